/*
 * Looks up, creates and saves Logro rows for a Usuario, each keyed by a LogroPK built from the
 * user and a TipoLogro. obtenerLogrosNuevos drives the main path. obtenerLogrosAComprobar keeps
 * only the TipoLogro entries the user holds no Logro for, comprobarLogro counts the user's
 * PuntoGeografico entries against each one, and crearLogro builds a Logro that saveLogro writes at
 * once. actualizarVisibilidad changes the entity in memory and never calls the repository;
 * updateLogro is the shown way to write that change.
 */
package es.ixdevan.tfg.geolocalizationgame.services;

import es.ixdevan.tfg.geolocalizationgame.exceptions.TipoVisibilidadNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.persistence.LogroRepository;
import es.ixdevan.tfg.geolocalizationgame.resources.Logro;
import es.ixdevan.tfg.geolocalizationgame.resources.LogroPK;
import es.ixdevan.tfg.geolocalizationgame.resources.PuntoGeografico;
import es.ixdevan.tfg.geolocalizationgame.resources.TipoLogro;
import es.ixdevan.tfg.geolocalizationgame.resources.TipoPunto;
import es.ixdevan.tfg.geolocalizationgame.resources.TipoVisibilidad;
import es.ixdevan.tfg.geolocalizationgame.resources.Usuario;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LogroServiceImpl implements LogroService{
	
	@Autowired
	private LogroRepository logroRepository;

	/**
	 * Supplies the full TipoLogro list that obtenerLogrosAComprobar filters.
	 */
	@Autowired
	private TipoLogroService tipoLogroService;
	
	/**
	 * Resolves visibilities by id for actualizarVisibilidad and by name for crearLogro.
	 */
	@Autowired 
	private TipoVisibilidadService tipoVisibilidadService;
	
	@Override
	public Logro obtenerLogroById(Usuario usuario, TipoLogro tipoLogro) {
		// The key pairs the user with the tipoLogro, so there is at most one Logro per user and
		// TipoLogro.
		LogroPK idLogro = new LogroPK(usuario, tipoLogro);
		return logroRepository.findOne(idLogro);
	}

	@Override
	public boolean actualizarVisibilidad(Logro logro, Integer visibilidad) {
		boolean update = false;
		// When no TipoVisibilidad has this id, logro is left untouched and false is returned;
		// otherwise it gets the visibility and a new fechaModificacion, without being saved.
		TipoVisibilidad tipoVisibilidad = tipoVisibilidadService.obtenerVisibilidadById(visibilidad);
		if(tipoVisibilidad != null) {
			logro.setTipoVisibilidad(tipoVisibilidad);
			logro.setFechaModificacion(new Date());
			update = true;
		}
		
		return update;
	}

	@Override
	public Logro updateLogro(Logro logro) {
		// Returns the entity that saveAndFlush hands back, which callers should keep in place of
		// the argument.
		return logroRepository.saveAndFlush(logro);
	}
	
	@Override
	public List<Logro> obtenerLogrosNuevos(Usuario usuario) throws TipoVisibilidadNotFoundException {
		List<Logro> logrosNuevos = new ArrayList<Logro>();
		// Only TipoLogro entries the user has not yet got are checked, so a Logro the user already
		// holds is not built again.
		List<TipoLogro> logrosAComprobar = obtenerLogrosAComprobar(usuario.getLogros());
		List<PuntoGeografico> puntosConseguidos = usuario.getPuntosConseguidos();
		
		for(int i = 0; i < logrosAComprobar.size(); i++) {
			// Each match is saved at once, before the next TipoLogro is checked; if the "privado"
			// visibility is missing, crearLogro throws TipoVisibilidadNotFoundException out of
			// this method and the loop ends.
			if(comprobarLogro(logrosAComprobar.get(i), puntosConseguidos)) {
				Logro logroConseguido = crearLogro(usuario, logrosAComprobar.get(i));
				if(logroConseguido != null) {
					saveLogro(logroConseguido);
					logrosNuevos.add(logroConseguido);					
				}
			}
		}	
		
		return logrosNuevos;
	}
	
	/**
	 * Comprueba si el logro que se le pasa por parametro se ha conseguido a partir de
	 * los puntos que se consideran obtenidos
	 */
	private boolean comprobarLogro(TipoLogro logro, List<PuntoGeografico> puntosConseguidos) {
		boolean conseguido = false;
		
		String continente = logro.getContinente();
		String pais = logro.getPais();
		Integer numPuntos = logro.getPuntosAConseguir();
		TipoPunto tipoPunto = logro.getIdTipoPunto();
		
		Integer numPuntosConseguidos = 0;
		// If the user holds fewer points in total than the target, no filter can reach it, so
		// false is returned without looping.
		if(puntosConseguidos.size() >= numPuntos) {
			for(int j = 0; j < puntosConseguidos.size(); j++) {
				// Each point adds at most one: the continent test runs first, then the country,
				// then the TipoPunto, and the first non-null criterion that matches counts it.
				// Text is compared ignoring case. Example: target 3, continente "Europa", points
				// in France, Italy and Japan: two match, 2 < 3, false.
				if(continente != null && puntosConseguidos.get(j).getContinente().equalsIgnoreCase(continente)) {
					numPuntosConseguidos = numPuntosConseguidos + 1;
				} else {
					if(pais != null && puntosConseguidos.get(j).getPais().equalsIgnoreCase(pais)) {
						numPuntosConseguidos = numPuntosConseguidos + 1;
					} else { 
						if(tipoPunto != null && puntosConseguidos.get(j).getIdTipoPunto().equals(tipoPunto)) {
							numPuntosConseguidos = numPuntosConseguidos + 1;
						}
					}
				}
			}
				
			// Example: numPuntos 2 with two matching points gives 2 >= 2, so the logro counts as
			// reached.
			if(numPuntosConseguidos >= numPuntos) {
				conseguido = true;
			} 
		}
		
		return conseguido;
	}
	
	/**
	 * Builds an unsaved Logro for the pair, with both dates set to now and the "privado"
	 * visibility. When no visibility has that name it throws TipoVisibilidadNotFoundException, so
	 * no Logro is built without one.
	 */
	private Logro crearLogro(Usuario usuario, TipoLogro tipoLogro) throws TipoVisibilidadNotFoundException {
		TipoVisibilidad visibilidad = tipoVisibilidadService.obtenerVisibilidadByNombre("privado");
		if(visibilidad == null) {
			throw new TipoVisibilidadNotFoundException();
		}
		Logro logro = new Logro();
		LogroPK idLogro = new LogroPK();
		idLogro.setUsuario(usuario);
		idLogro.setTipoLogro(tipoLogro);
		
		logro.setId(idLogro);
		logro.setFechaConseguido(new Date());
		logro.setFechaModificacion(new Date());
		logro.setTipoVisibilidad(visibilidad);
		
		return logro;
	}

	/**
	 * Método que devuelve los logros que el usuario no ha conseguido
	 */
	public List<TipoLogro> obtenerLogrosAComprobar(List<Logro> logrosConseguidos){
		boolean conseguido = false;
		List<TipoLogro> logrosAComprobar = new ArrayList<TipoLogro>();
		List<TipoLogro> logros = tipoLogroService.obtenerLogros();
		
		for(int i = 0; i < logros.size(); i++){
			// Reset for each TipoLogro so that a match found for an earlier one does not carry
			// over.
			conseguido = false;
			for(int j = 0; j < logrosConseguidos.size(); j++) {
				// Compares by getIdLogro, not by object identity, so separate instances with the
				// same id count as one. With an empty logrosConseguidos, every TipoLogro is
				// returned.
				if(logros.get(i).getIdLogro().equals(logrosConseguidos.get(j).getId().getTipoLogro().getIdLogro())) {
					conseguido = true;
					break;
				}
			}
			if(!conseguido) {
				logrosAComprobar.add(logros.get(i));
			}
		}
		
		return logrosAComprobar;
	}
	
	@Override
	public void saveLogro(Logro logro) {
		// Flushes at once, so the row is written before obtenerLogrosNuevos adds it to the list it
		// returns.
		logroRepository.saveAndFlush(logro);
	}

	
	
}
