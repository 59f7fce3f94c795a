/*
 * Checked exception for a game the user may not see; its message is DESCRIPTION, then the detail,
 * then "CODE: 125", separated by ". ".
 */
package es.ixdevan.tfg.geolocalizationgame.exceptions;

public class JuegoNotVisibleForUserException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final String DESCRIPTION = "El juego no está disponible para este usuario";
	public static final int CODE = 125;

	public JuegoNotVisibleForUserException() {
		this("");
	}

	public JuegoNotVisibleForUserException(String detail) {
		super(DESCRIPTION + ". " + detail + ". CODE: " + CODE);
	}

}
