/*
 * Declares the lookup of a NivelDificultad by its name.
 */
package es.ixdevan.tfg.geolocalizationgame.services;

import es.ixdevan.tfg.geolocalizationgame.resources.NivelDificultad;

public interface NivelDificultadService {
	
	NivelDificultad obtenerNivelDificultadByNombre(String nombre);

}
