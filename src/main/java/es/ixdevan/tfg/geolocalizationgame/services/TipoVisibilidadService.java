/*
 * Declares lookups of a TipoVisibilidad by name or by numeric id.
 */
package es.ixdevan.tfg.geolocalizationgame.services;

import es.ixdevan.tfg.geolocalizationgame.resources.TipoVisibilidad;

public interface TipoVisibilidadService {
	
	public TipoVisibilidad obtenerVisibilidadByNombre(String nombre);

	public TipoVisibilidad obtenerVisibilidadById(Integer idVisibilidad);
	
}
