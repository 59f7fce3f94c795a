/*
 * Declares work on PuntoGeografico entities: building one from JSON for a Juego, fetching by id or
 * by Juego, saving, deleting, and checking whether a Juego already has a point at the same
 * coordinates.
 */
package es.ixdevan.tfg.geolocalizationgame.services;

import es.ixdevan.tfg.geolocalizationgame.exceptions.TipoPuntoNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.resources.Juego;
import es.ixdevan.tfg.geolocalizationgame.resources.PuntoGeografico;

import java.util.List;

import javax.validation.Valid;

import org.json.JSONException;
import org.json.JSONObject;

public interface PuntoGeograficoService {

	/**
	 * Throws JSONException for a missing or mistyped field, and TipoPuntoNotFoundException when
	 * tipoPunto names no known type.
	 */
	PuntoGeografico crearPunto(JSONObject json, @Valid Juego juego) throws JSONException, TipoPuntoNotFoundException;

	PuntoGeografico obtenerPuntoGeograficoById(Integer idPunto);

	void eliminarPuntoGeografico(@Valid PuntoGeografico punto);

	List<PuntoGeografico> obtenerPuntosGeograficosByJuego(@Valid Juego juego);

	void savePunto(@Valid PuntoGeografico nuevoPunto);

	boolean existPuntoGeografico(@Valid Juego juego, @Valid PuntoGeografico puntoGeografico);	

}
