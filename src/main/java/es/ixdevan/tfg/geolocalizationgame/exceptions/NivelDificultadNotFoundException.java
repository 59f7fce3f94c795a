/*
 * Checked exception for a difficulty level that does not exist; detail x gives "El nivel de
 * dificultad seleccionado no existe. x. CODE: 133".
 */
package es.ixdevan.tfg.geolocalizationgame.exceptions;

public class NivelDificultadNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final String DESCRIPTION = "El nivel de dificultad seleccionado no existe";
	public static final int CODE = 133;

	public NivelDificultadNotFoundException() {
		this("");
	}

	public NivelDificultadNotFoundException(String detail) {
		super(DESCRIPTION + ". " + detail + ". CODE: " + CODE);
	}

}
