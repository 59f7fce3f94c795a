/*
 * Checked exception for an unknown friend request state, with a message built from DESCRIPTION,
 * the detail and CODE 117 in that order.
 */
package es.ixdevan.tfg.geolocalizationgame.exceptions;

public class EstadoSolicitudNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final String DESCRIPTION = "El estado de solicitud no existe";
	public static final int CODE = 117;

	public EstadoSolicitudNotFoundException() {
		this("");
	}

	public EstadoSolicitudNotFoundException(String detail) {
		super(DESCRIPTION + ". " + detail + ". CODE: " + CODE);
	}

}
