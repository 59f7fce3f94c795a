/*
 * Checked exception for a missing geographic point; its message joins DESCRIPTION, the given
 * detail and CODE 129 with ". " separators.
 */
package es.ixdevan.tfg.geolocalizationgame.exceptions;

public class PuntoGeograficoNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final String DESCRIPTION = "El punto geografico no existe";
	public static final int CODE = 129;

	public PuntoGeograficoNotFoundException() {
		this("");
	}

	public PuntoGeograficoNotFoundException(String detail) {
		super(DESCRIPTION + ". " + detail + ". CODE: " + CODE);
	}

}
