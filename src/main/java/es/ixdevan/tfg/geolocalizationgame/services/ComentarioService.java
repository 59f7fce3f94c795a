/*
 * Defines the comment operations on a game: building a new comment, persisting it, listing
 * comments by game, fetching by id, deleting, and changing the text.
 */
package es.ixdevan.tfg.geolocalizationgame.services;

import es.ixdevan.tfg.geolocalizationgame.resources.Comentario;
import es.ixdevan.tfg.geolocalizationgame.resources.Juego;
import es.ixdevan.tfg.geolocalizationgame.resources.Usuario;

import java.util.List;

import javax.validation.Valid;

public interface ComentarioService {
	
	/**
	 * Returns a comment that has not been persisted yet. Call saveComentario to store it.
	 */
	public Comentario crearComentario(String descripcion, @Valid Usuario usuario, @Valid Juego juego);
	
	public void saveComentario(@Valid Comentario comentario);
	
	public List<Comentario> obtenerComentariosByJuego(@Valid Juego juego);
	
	public Comentario obtenerComentarioById(Integer idComentario);
	
	public void deleteComentario(@Valid Comentario comentario);
	
	/**
	 * Changes the text only. Persisting the change is left to the caller.
	 */
	public void updateComentario(@Valid Comentario comentario, String descripcion);

}
