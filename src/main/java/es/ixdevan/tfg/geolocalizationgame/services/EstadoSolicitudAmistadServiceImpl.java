/*
 * Resolves friend-request states by name by delegating to EstadoSolicitudRepository, with no extra
 * logic.
 */
package es.ixdevan.tfg.geolocalizationgame.services;

import es.ixdevan.tfg.geolocalizationgame.persistence.EstadoSolicitudRepository;
import es.ixdevan.tfg.geolocalizationgame.resources.EstadoSolicitudAmistad;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EstadoSolicitudAmistadServiceImpl implements EstadoSolicitudAmistadService {
	
	@Autowired
	private EstadoSolicitudRepository estadoSolicitudRepository;

	@Override
	public EstadoSolicitudAmistad obtenerEstadoByNombre(String nombre) {
		// The repository query defines what is returned when the name is unknown.
		return estadoSolicitudRepository.obtenerEstadoPorNombre(nombre);
	}
}
