/*
 * Defines achievement operations for a user: lookup by user and achievement type, changing
 * visibility, updating, saving, and listing new achievements.
 */
package es.ixdevan.tfg.geolocalizationgame.services;

import es.ixdevan.tfg.geolocalizationgame.exceptions.TipoVisibilidadNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.resources.Logro;
import es.ixdevan.tfg.geolocalizationgame.resources.TipoLogro;
import es.ixdevan.tfg.geolocalizationgame.resources.Usuario;

import java.util.List;

import javax.validation.Valid;

public interface LogroService {

	/**
	 * Locates a user's achievement by the pair of user and TipoLogro, not by a single id.
	 */
	Logro obtenerLogroById(@Valid Usuario usuario, @Valid TipoLogro tipoLogro);

	boolean actualizarVisibilidad(@Valid Logro logro, Integer visibilidad);

	Logro updateLogro(Logro logro);

	/**
	 * Can throw TipoVisibilidadNotFoundException when a needed visibility type is missing.
	 */
	List<Logro> obtenerLogrosNuevos(@Valid Usuario usuario) throws TipoVisibilidadNotFoundException;

	void saveLogro(@Valid Logro logro);

}
