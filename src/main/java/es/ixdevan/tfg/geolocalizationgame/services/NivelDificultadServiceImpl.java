/*
 * Fetches a NivelDificultad by name from its repository, after converting the name to upper case.
 */
package es.ixdevan.tfg.geolocalizationgame.services;

import es.ixdevan.tfg.geolocalizationgame.persistence.NivelDificultadRepository;
import es.ixdevan.tfg.geolocalizationgame.resources.NivelDificultad;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class NivelDificultadServiceImpl implements NivelDificultadService {

	@Autowired
	private NivelDificultadRepository nivelDificultadRepository;
	
	@Override
	public NivelDificultad obtenerNivelDificultadByNombre(String nombre) {
		// The name is upper-cased with the default locale before the query, so the caller's case
		// does not matter; a null nombre throws NullPointerException here.
		return nivelDificultadRepository.obtenerNivelDificultadByNombre(nombre.toUpperCase());
	}

}
