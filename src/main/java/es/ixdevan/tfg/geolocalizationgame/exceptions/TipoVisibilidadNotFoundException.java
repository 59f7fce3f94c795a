/*
 * Checked exception for an unknown visibility type, whose message is DESCRIPTION, the detail and
 * CODE 122 joined by ". ".
 */
package es.ixdevan.tfg.geolocalizationgame.exceptions;

public class TipoVisibilidadNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final String DESCRIPTION = "El tipo de visibilidad no existe";
	public static final int CODE = 122;

	public TipoVisibilidadNotFoundException() {
		this("");
	}

	public TipoVisibilidadNotFoundException(String detail) {
		super(DESCRIPTION + ". " + detail + ". CODE: " + CODE);
	}

}
