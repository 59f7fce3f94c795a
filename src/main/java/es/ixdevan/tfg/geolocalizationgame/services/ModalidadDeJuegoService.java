/*
 * Declares the lookup of a ModalidadDeJuego by its name.
 */
package es.ixdevan.tfg.geolocalizationgame.services;

import es.ixdevan.tfg.geolocalizationgame.resources.ModalidadDeJuego;

public interface ModalidadDeJuegoService {
	
	public ModalidadDeJuego obtenerModalidadDeJuegoByName(String nombre);

}
