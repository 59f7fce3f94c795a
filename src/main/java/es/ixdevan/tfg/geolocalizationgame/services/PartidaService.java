/*
 * Declares a single operation that stores a Partida.
 */
package es.ixdevan.tfg.geolocalizationgame.services;

import es.ixdevan.tfg.geolocalizationgame.resources.Partida;

import javax.validation.Valid;

public interface PartidaService {

	void savePartida(@Valid Partida partida);
	
}
