/*
 * Checked exception for a friend request that cannot be found; detail x gives "No se ha encontrado
 * la solicitud. x. CODE: 116".
 */
package es.ixdevan.tfg.geolocalizationgame.exceptions;

public class SolicitudAmistadNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final String DESCRIPTION = "No se ha encontrado la solicitud";
	public static final int CODE = 116;

	public SolicitudAmistadNotFoundException() {
		this("");
	}

	public SolicitudAmistadNotFoundException(String detail) {
		super(DESCRIPTION + ". " + detail + ". CODE: " + CODE);
	}

}
