/*
 * Stores a Partida through PartidaRepository and flushes at once.
 */
package es.ixdevan.tfg.geolocalizationgame.services;

import es.ixdevan.tfg.geolocalizationgame.persistence.PartidaRepository;
import es.ixdevan.tfg.geolocalizationgame.resources.Partida;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PartidaServiceImpl implements PartidaService {

	@Autowired
	private PartidaRepository partidaRepository;
	
	@Override
	public void savePartida(Partida partida) {
		// saveAndFlush sends the write to the database at once, so errors from it surface in this
		// call rather than at commit.
		partidaRepository.saveAndFlush(partida);
	}

}
