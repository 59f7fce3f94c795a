/*
 * Checked exception for a missing comment; detail x yields the message "El comentario no existe.
 * x. CODE: 126", and the no-argument constructor uses an empty detail.
 */
package es.ixdevan.tfg.geolocalizationgame.exceptions;

public class ComentarioNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final String DESCRIPTION = "El comentario no existe";
	public static final int CODE = 126;

	public ComentarioNotFoundException() {
		this("");
	}

	public ComentarioNotFoundException(String detail) {
		super(DESCRIPTION + ". " + detail + ". CODE: " + CODE);
	}

}
