/*
 * Checked exception for an unknown game mode, with a message that joins DESCRIPTION, the detail
 * and CODE 134 using ". " separators.
 */
package es.ixdevan.tfg.geolocalizationgame.exceptions;

public class ModalidadDeJuegoNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final String DESCRIPTION = "La modalidad de juego no existe";
	public static final int CODE = 134;

	public ModalidadDeJuegoNotFoundException() {
		this("");
	}

	public ModalidadDeJuegoNotFoundException(String detail) {
		super(DESCRIPTION + ". " + detail + ". CODE: " + CODE);
	}

}
