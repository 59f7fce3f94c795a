/*
 * Checked exception for an unknown achievement type; its message joins DESCRIPTION, the detail and
 * CODE 120 with ". " separators.
 */
package es.ixdevan.tfg.geolocalizationgame.exceptions;

public class TipoLogroNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final String DESCRIPTION = "El tipo de logro no existe";
	public static final int CODE = 120;

	public TipoLogroNotFoundException() {
		this("");
	}

	public TipoLogroNotFoundException(String detail) {
		super(DESCRIPTION + ". " + detail + ". CODE: " + CODE);
	}

}
