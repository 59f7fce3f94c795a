/*
 * Checked exception for an unknown point type; detail x yields "El tipo de punto no existe. x.
 * CODE: 128" as the message.
 */
package es.ixdevan.tfg.geolocalizationgame.exceptions;

public class TipoPuntoNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final String DESCRIPTION = "El tipo de punto no existe";
	public static final int CODE = 128;

	public TipoPuntoNotFoundException() {
		this("");
	}

	public TipoPuntoNotFoundException(String detail) {
		super(DESCRIPTION + ". " + detail + ". CODE: " + CODE);
	}

}
