/*
 * Resolves a ModalidadDeJuego by name through its repository, after upper-casing the name.
 */
package es.ixdevan.tfg.geolocalizationgame.services;

import es.ixdevan.tfg.geolocalizationgame.persistence.ModalidadDeJuegoRepository;
import es.ixdevan.tfg.geolocalizationgame.resources.ModalidadDeJuego;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ModalidadDeJuegoServiceImpl implements ModalidadDeJuegoService {

	@Autowired
	private ModalidadDeJuegoRepository modoJuegoRepository;
	
	@Override
	public ModalidadDeJuego obtenerModalidadDeJuegoByName(String nombre) {
		// Upper-casing first makes "abc" and "ABC" run the same query; a null nombre throws
		// NullPointerException before any query.
		return modoJuegoRepository.obtenerModalidadDeJuegoByNombre(nombre.toUpperCase());
	}

}
