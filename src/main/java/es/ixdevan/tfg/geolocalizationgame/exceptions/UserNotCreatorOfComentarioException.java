/*
 * Checked exception for a user who did not create the comment; its message joins DESCRIPTION, the
 * detail and CODE 127 with ". ".
 */
package es.ixdevan.tfg.geolocalizationgame.exceptions;

public class UserNotCreatorOfComentarioException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final String DESCRIPTION = "El usuario no es el creador del comentario";
	public static final int CODE = 127;

	public UserNotCreatorOfComentarioException() {
		this("");
	}

	public UserNotCreatorOfComentarioException(String detail) {
		super(DESCRIPTION + ". " + detail + ". CODE: " + CODE);
	}

}
