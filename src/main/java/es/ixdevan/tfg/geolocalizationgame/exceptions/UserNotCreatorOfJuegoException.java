/*
 * Checked exception for a user who did not create the game; detail x yields "El usuario no es el
 * creado del juego. x. CODE: 124".
 */
package es.ixdevan.tfg.geolocalizationgame.exceptions;

public class UserNotCreatorOfJuegoException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final String DESCRIPTION = "El usuario no es el creado del juego";
	public static final int CODE = 124;

	public UserNotCreatorOfJuegoException() {
		this("");
	}

	public UserNotCreatorOfJuegoException(String detail) {
		super(DESCRIPTION + ". " + detail + ". CODE: " + CODE);
	}

}
