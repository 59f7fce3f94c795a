/*
 * Checked exception for a missing game; detail x produces "El juego no existe. x. CODE: 123" as
 * its message.
 */
package es.ixdevan.tfg.geolocalizationgame.exceptions;

public class JuegoNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final String DESCRIPTION = "El juego no existe";
	public static final int CODE = 123;

	public JuegoNotFoundException() {
		this("");
	}

	public JuegoNotFoundException(String detail) {
		super(DESCRIPTION + ". " + detail + ". CODE: " + CODE);
	}

}
