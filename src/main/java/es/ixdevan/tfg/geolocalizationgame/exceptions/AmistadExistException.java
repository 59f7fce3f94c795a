/*
 * Checked exception for a friendship that already exists; detail x gives the message "La relacion
 * de amistad ya existe. x. CODE: 118".
 */
package es.ixdevan.tfg.geolocalizationgame.exceptions;

public class AmistadExistException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final String DESCRIPTION = "La relacion de amistad ya existe";
	public static final int CODE = 118;

	public AmistadExistException() {
		this("");
	}

	public AmistadExistException(String detail) {
		super(DESCRIPTION + ". " + detail + ". CODE: " + CODE);
	}

}
