/*
 * Checked exception raised for the last geographic point of a game; detail x yields "Es el ultimo
 * punto geografico del juego. x. CODE: 131".
 */
package es.ixdevan.tfg.geolocalizationgame.exceptions;

public class PuntoGeograficoIsLastException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final String DESCRIPTION = "Es el ultimo punto geografico del juego";
	public static final int CODE = 131;

	public PuntoGeograficoIsLastException() {
		this("");
	}

	public PuntoGeograficoIsLastException(String detail) {
		super(DESCRIPTION + ". " + detail + ". CODE: " + CODE);
	}

}
