/*
 * Reads TipoLogro rows from TipoLogroRepository, either by id or all at once.
 */
package es.ixdevan.tfg.geolocalizationgame.services;

import es.ixdevan.tfg.geolocalizationgame.persistence.TipoLogroRepository;
import es.ixdevan.tfg.geolocalizationgame.resources.TipoLogro;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TipoLogroServiceImpl implements TipoLogroService {
	
	@Autowired
	private TipoLogroRepository tipoLogroRepository;

	@Override
	public TipoLogro obtenerTipoLogroById(Integer idLogro) {
		return tipoLogroRepository.findOne(idLogro);
	}

	@Override
	public List<TipoLogro> obtenerLogros() {
		// Returns every TipoLogro; LogroServiceImpl filters this list against a user's Logros, so
		// it is read in full on each check.
		return tipoLogroRepository.findAll();
	}
	
	

}
