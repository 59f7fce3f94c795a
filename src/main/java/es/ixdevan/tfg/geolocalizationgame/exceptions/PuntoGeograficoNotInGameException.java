/*
 * Checked exception for a point absent from the chosen game; detail x produces "El punto
 * geografico no existe en el juego seleccionado. x. CODE: 130".
 */
package es.ixdevan.tfg.geolocalizationgame.exceptions;

public class PuntoGeograficoNotInGameException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final String DESCRIPTION = "El punto geografico no existe en el juego seleccionado";
	public static final int CODE = 130;

	public PuntoGeograficoNotInGameException() {
		this("");
	}

	public PuntoGeograficoNotInGameException(String detail) {
		super(DESCRIPTION + ". " + detail + ". CODE: " + CODE);
	}

}
