package es.ixdevan.tfg.geolocalizationgame.resources;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.validation.ConstraintViolation;

/**
 * JSON body of every error answer: what failed (the exception, or the field of a violated
 * constraint) and its message.
 */
public class ErrorMessage {

	private String error;

	private String message;

	public ErrorMessage(Exception exception) {
		this(exception.getClass().getSimpleName(), exception.getMessage());
	}

	public ErrorMessage(String error, String message) {
		this.error = error;
		this.message = message;
	}

	/**
	 * One error for each violated constraint, naming its field.
	 */
	public static List<ErrorMessage> getErrores(Set<ConstraintViolation<?>> violaciones) {
		List<ErrorMessage> errores = new ArrayList<ErrorMessage>();
		for (ConstraintViolation<?> violacion : violaciones) {
			errores.add(new ErrorMessage(violacion.getPropertyPath().toString(), violacion.getMessage()));
		}
		return errores;
	}

	public String getError() {
		return error;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		return "ErrorMessage [error=" + error + ", message=" + message + "]";
	}

}
