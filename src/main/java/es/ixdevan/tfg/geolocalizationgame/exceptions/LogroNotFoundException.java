/*
 * Checked exception for an achievement missing for the user; detail x gives "El logro buscado para
 * el usuario no existe. x. CODE: 121".
 */
package es.ixdevan.tfg.geolocalizationgame.exceptions;

public class LogroNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final String DESCRIPTION = "El logro buscado para el usuario no existe";
	public static final int CODE = 121;

	public LogroNotFoundException() {
		this("");
	}

	public LogroNotFoundException(String detail) {
		super(DESCRIPTION + ". " + detail + ". CODE: " + CODE);
	}

}
