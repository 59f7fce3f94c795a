/*
 * Checked exception for invalid request data; detail x gives "Los datos enviados son inválidos. x.
 * CODE: 112", and the no-argument constructor uses an empty detail.
 */
package es.ixdevan.tfg.geolocalizationgame.exceptions;

import es.ixdevan.tfg.geolocalizationgame.resources.ErrorMessage;

import java.util.List;

public class MalformedRequestException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final String DESCRIPTION = "Los datos enviados son inválidos";
	public static final int CODE = 112;

	public MalformedRequestException() {
		this("");
	}

	public MalformedRequestException(String detail) {
		super(DESCRIPTION + ". " + detail + ". CODE: " + CODE);
	}
	
	/**
	 * The error list takes the detail's place and is rendered by string concatenation, that is,
	 * through its toString.
	 */
	public MalformedRequestException(List<ErrorMessage> listaErrores) {
		super(DESCRIPTION + ". " + listaErrores + ". CODE: " + CODE);
	}

}
