/*
 * Checked exception for a point already present in a game; its message is DESCRIPTION, the detail
 * and CODE 132 joined with ". ".
 */
package es.ixdevan.tfg.geolocalizationgame.exceptions;

public class PuntoGeograficoExistException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final String DESCRIPTION = "El punto ya existe en el juego";
	public static final int CODE = 132;

	public PuntoGeograficoExistException() {
		this("");
	}

	public PuntoGeograficoExistException(String detail) {
		super(DESCRIPTION + ". " + detail + ". CODE: " + CODE);
	}

}
