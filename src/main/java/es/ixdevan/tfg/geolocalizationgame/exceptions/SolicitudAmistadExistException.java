/*
 * Checked exception for a friend request that is already pending, with a message of DESCRIPTION,
 * the detail and CODE 115 joined by ". ".
 */
package es.ixdevan.tfg.geolocalizationgame.exceptions;

public class SolicitudAmistadExistException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final String DESCRIPTION = "Ya existe una solicitud de amistad pendiente";
	public static final int CODE = 115;

	public SolicitudAmistadExistException() {
		this("");
	}

	public SolicitudAmistadExistException(String detail) {
		super(DESCRIPTION + ". " + detail + ". CODE: " + CODE);
	}

}
