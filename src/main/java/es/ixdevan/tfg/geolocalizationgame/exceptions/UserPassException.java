/*
 * Checked exception for a current password that does not match the one received; detail x gives
 * its message "La password actual no es igual a la recibida. x. CODE: 114".
 */
package es.ixdevan.tfg.geolocalizationgame.exceptions;

public class UserPassException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final String DESCRIPTION = "La password actual no es igual a la recibida";
	public static final int CODE = 114;

	public UserPassException() {
		this("");
	}

	public UserPassException(String detail) {
		super(DESCRIPTION + ". " + detail + ". CODE: " + CODE);
	}

}
