/*
 * Defines game operations: lookup, deletion, listing by owner, public text search, access checks,
 * renaming, creation with a default visibility, saving, and changing visibility.
 */
package es.ixdevan.tfg.geolocalizationgame.services;

import es.ixdevan.tfg.geolocalizationgame.exceptions.TipoVisibilidadNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.resources.Juego;
import es.ixdevan.tfg.geolocalizationgame.resources.Usuario;

import java.util.List;

import javax.validation.Valid;

public interface JuegoService {
	
	public Juego obtenerJuegoById(Integer idJuego);

	public void eliminarJuego(@Valid Juego juego);

	public List<Juego> obtenerJuegosByLogin(@Valid Usuario usuario);
	
	public List<Juego> obtenerJuegosPublicosByText(String texto);

	public boolean compruebaJuegoPermitido(@Valid Usuario usuario, @Valid Juego juego);

	public void actualizarNombre(@Valid Juego juego, String nombre);

	public Juego updateJuego(@Valid Juego juego);

	/**
	 * Throws when the default visibility type cannot be found, so no game is built without a
	 * visibility.
	 */
	public Juego crearJuego(@Valid Usuario usuario, String nombreJuego) throws TipoVisibilidadNotFoundException;

	public void saveJuego(@Valid Juego juegoCreado);

	/**
	 * Returns false, leaving the game unchanged, when the visibility id does not exist.
	 */
	public boolean actualizarVisibilidad(@Valid Juego juego, Integer visibilidad);

}
