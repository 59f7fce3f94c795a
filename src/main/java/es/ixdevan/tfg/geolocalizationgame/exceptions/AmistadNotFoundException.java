/*
 * Checked exception for a friendship that does not exist; its message joins DESCRIPTION, the given
 * detail and CODE 119 with ". ".
 */
package es.ixdevan.tfg.geolocalizationgame.exceptions;

public class AmistadNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final String DESCRIPTION = "La relacion de amistad no existe";
	public static final int CODE = 119;

	public AmistadNotFoundException() {
		this("");
	}

	public AmistadNotFoundException(String detail) {
		super(DESCRIPTION + ". " + detail + ". CODE: " + CODE);
	}

}
