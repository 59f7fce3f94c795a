/*
 * Builds, stores, lists and deletes PuntoGeografico entities that belong to a Juego. crearPunto
 * only builds an unsaved object from a JSON payload, resolving its TipoPunto by name; savePunto is
 * the call that writes it. Deletion removes rows tied to the point's id before the point itself.
 * existPuntoGeografico loads every point of the Juego and compares coordinates in memory.
 */
package es.ixdevan.tfg.geolocalizationgame.services;

import es.ixdevan.tfg.geolocalizationgame.exceptions.TipoPuntoNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.persistence.PuntoGeograficoRepository;
import es.ixdevan.tfg.geolocalizationgame.resources.Juego;
import es.ixdevan.tfg.geolocalizationgame.resources.PuntoGeografico;
import es.ixdevan.tfg.geolocalizationgame.resources.TipoPunto;

import java.util.List;

import javax.validation.Valid;

import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PuntoGeograficoServiceImpl implements PuntoGeograficoService {

	@Autowired
	private TipoPuntoService tipoPuntoService;

	@Autowired
	private PuntoGeograficoRepository puntoRepository;
	
	@Override
	public PuntoGeografico crearPunto(JSONObject punto, @Valid Juego juego) throws JSONException, TipoPuntoNotFoundException {
		// Extraemos los datos del punto geografico
		String nombre = punto.getString("nombre");
		// getDouble throws JSONException when the key is missing or not numeric; the values are
		// boxed so existPuntoGeografico can compare them with equals.
		Double latitud = punto.getDouble("latitud");
		Double longitud = punto.getDouble("longitud");
		String pais = punto.getString("pais");
		String continente = punto.getString("continente");
		String tipoPunto = punto.getString("tipoPunto");
		
		// Obtenemos el tipo de punto geografico a traves del nombre
		TipoPunto tipo = tipoPuntoService.obtenerTipoPuntoByNombre(tipoPunto);
		
		// An unknown type name stops creation with TipoPuntoNotFoundException, so no point is
		// built without a TipoPunto.
		if(tipo == null) {
			throw new TipoPuntoNotFoundException();
		}
		
		// Creamos nuestro punto geografico con todos los datos obtenidos
		PuntoGeografico puntoGeografico = new PuntoGeografico();
		puntoGeografico.setNombre(nombre);
		puntoGeografico.setLatitud(latitud);
		puntoGeografico.setLongitud(longitud);
		puntoGeografico.setPais(pais);
		puntoGeografico.setContinente(continente);
		puntoGeografico.setIdTipoPunto(tipo);
		// Nothing is written here; the point reaches the repository only through savePunto.
		puntoGeografico.setJuego(juego);
		
		return puntoGeografico;
	}

	@Override
	public PuntoGeografico obtenerPuntoGeograficoById(Integer idPunto) {
		return puntoRepository.findOne(idPunto);
	}

	@Override
	public void eliminarPuntoGeografico(@Valid PuntoGeografico punto) {
		// The aciertos, fallos and conseguidos rows for this id are deleted first and the point
		// last, so none of them are left referring to a deleted point.
		puntoRepository.deleteAciertos(punto.getIdPunto());
		puntoRepository.deleteFallos(punto.getIdPunto());
		puntoRepository.deleteConseguidos(punto.getIdPunto());
		puntoRepository.delete(punto);
	}

	@Override
	public List<PuntoGeografico> obtenerPuntosGeograficosByJuego(@Valid Juego juego) {
		return puntoRepository.getPuntosGeograficosByJuego(juego);
	}

	@Override
	public void savePunto(@Valid PuntoGeografico punto) {
		puntoRepository.saveAndFlush(punto);
	}
	
	@Override
	public boolean existPuntoGeografico(@Valid Juego juego, @Valid PuntoGeografico punto) {	
		boolean exist = false;
		// Matches on exact equality of both latitude and longitude, so 40.0 and 40.0000001 count
		// as different places; the name is ignored. With no points in the Juego the result is
		// false.
		List<PuntoGeografico> puntos = obtenerPuntosGeograficosByJuego(juego);
		for(int i = 0; i < puntos.size(); i++) {
			if(puntos.get(i).getLatitud().equals(punto.getLatitud()) && puntos.get(i).getLongitud().equals(punto.getLongitud())) {
				exist = true;
			}
		}
		
		return exist;
	}

}
