/*
 * Declares reads of TipoLogro entries, one by id or all of them.
 */
package es.ixdevan.tfg.geolocalizationgame.services;

import es.ixdevan.tfg.geolocalizationgame.resources.TipoLogro;

import java.util.List;

public interface TipoLogroService {

	TipoLogro obtenerTipoLogroById(Integer idLogro);

	List<TipoLogro> obtenerLogros();

}
