/*
 * Checked exception for a user that cannot be found; its message is DESCRIPTION, the detail and
 * CODE 111 joined by ". ".
 */
package es.ixdevan.tfg.geolocalizationgame.exceptions;

public class UserNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final String DESCRIPTION = "Usuario no encontrado";
	public static final int CODE = 111;

	public UserNotFoundException() {
		this("");
	}

	public UserNotFoundException(String detail) {
		super(DESCRIPTION + ". " + detail + ". CODE: " + CODE);
	}

}
