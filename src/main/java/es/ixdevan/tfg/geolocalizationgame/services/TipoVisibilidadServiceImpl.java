/*
 * Resolves TipoVisibilidad entries by name through a repository query and by id through findOne.
 */
package es.ixdevan.tfg.geolocalizationgame.services;

import es.ixdevan.tfg.geolocalizationgame.persistence.TipoVisibilidadRepository;
import es.ixdevan.tfg.geolocalizationgame.resources.TipoVisibilidad;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TipoVisibilidadServiceImpl implements TipoVisibilidadService {

	@Autowired
	private TipoVisibilidadRepository tipoVisibilidadRepository;
	
	@Override
	public TipoVisibilidad obtenerVisibilidadByNombre(String nombre) {
		// The name is passed as given; LogroServiceImpl asks for "privado" and treats null as
		// missing.
		return tipoVisibilidadRepository.obtenerVisibilidadByNombre(nombre);
	}
	
	@Override
	public TipoVisibilidad obtenerVisibilidadById(Integer idVisibilidad) {
		// findOne gives null for an unknown id, and actualizarVisibilidad in LogroServiceImpl
		// turns that into a false result.
		return tipoVisibilidadRepository.findOne(idVisibilidad);
	}

}
