/*
 * Looks up a friend-request state by its name.
 */
package es.ixdevan.tfg.geolocalizationgame.services;

import es.ixdevan.tfg.geolocalizationgame.resources.EstadoSolicitudAmistad;

public interface EstadoSolicitudAmistadService {

	EstadoSolicitudAmistad obtenerEstadoByNombre(String nombre);
	
}
