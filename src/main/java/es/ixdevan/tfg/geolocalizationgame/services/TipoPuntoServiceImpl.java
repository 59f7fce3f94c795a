/*
 * Looks up a TipoPunto by name in TipoPuntoRepository.
 */
package es.ixdevan.tfg.geolocalizationgame.services;

import es.ixdevan.tfg.geolocalizationgame.persistence.TipoPuntoRepository;
import es.ixdevan.tfg.geolocalizationgame.resources.TipoPunto;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TipoPuntoServiceImpl implements TipoPuntoService {

	@Autowired
	private TipoPuntoRepository tipoPuntoRepository;
	
	@Override
	public TipoPunto obtenerTipoPuntoByNombre(String tipoPunto) {
		// The name is passed unchanged, with no upper-casing, and PuntoGeograficoServiceImpl
		// treats a null result as an unknown type.
		return tipoPuntoRepository.obtenerTipoPuntoByNombre(tipoPunto);
	}

}
