/*
 * Checked exception for an already registered user; detail x gives the message "El usuario ya
 * existe. x. CODE: 113".
 */
package es.ixdevan.tfg.geolocalizationgame.exceptions;

public class UserExistException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final String DESCRIPTION = "El usuario ya existe";
	public static final int CODE = 113;

	public UserExistException() {
		this("");
	}

	public UserExistException(String detail) {
		super(DESCRIPTION + ". " + detail + ". CODE: " + CODE);
	}

}
