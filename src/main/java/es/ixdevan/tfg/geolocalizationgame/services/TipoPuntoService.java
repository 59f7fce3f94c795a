/*
 * Declares the lookup of a TipoPunto by its name.
 */
package es.ixdevan.tfg.geolocalizationgame.services;

import es.ixdevan.tfg.geolocalizationgame.resources.TipoPunto;

public interface TipoPuntoService {
	
	TipoPunto obtenerTipoPuntoByNombre(String nombre);

}
