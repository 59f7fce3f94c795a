/*
 * Implements comment operations over ComentarioRepository. crearComentario and updateComentario
 * only change objects in memory, while the save and delete methods reach the database. The
 * expected order is create or update, then saveComentario.
 */
package es.ixdevan.tfg.geolocalizationgame.services;

import es.ixdevan.tfg.geolocalizationgame.persistence.ComentarioRepository;
import es.ixdevan.tfg.geolocalizationgame.resources.Comentario;
import es.ixdevan.tfg.geolocalizationgame.resources.Juego;
import es.ixdevan.tfg.geolocalizationgame.resources.Usuario;

import java.util.Date;
import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ComentarioServiceImpl implements ComentarioService {

	@Autowired
	private ComentarioRepository comentarioRepository;

	@Override
	public Comentario crearComentario(String descripcion, @Valid Usuario usuario, @Valid Juego juego) {
		// The new comment has no id until saveAndFlush assigns or stores one.
		Comentario comentario = new Comentario();
		comentario.setCreador(usuario);
		comentario.setDescripcion(descripcion);
		// Two separate Date objects are created, so the creation and modification times can differ
		// by a few milliseconds.
		comentario.setFechaCreacion(new Date());
		comentario.setFechaModificacion(new Date());
		comentario.setJuego(juego);
		return comentario;
	}
	
	@Override
	public void saveComentario(@Valid Comentario comentario) {
		// saveAndFlush writes to the database immediately instead of waiting for the transaction
		// to end.
		comentarioRepository.saveAndFlush(comentario);
	}

	@Override
	public List<Comentario> obtenerComentariosByJuego(@Valid Juego juego) {
		return comentarioRepository.getComentariosByJuego(juego);
	}

	@Override
	public Comentario obtenerComentarioById(Integer idComentario) {
		// In Spring Data's findOne, an unknown id yields null, so callers must check for it.
		return comentarioRepository.findOne(idComentario);
	}

	@Override
	public void deleteComentario(Comentario comentario) {
		comentarioRepository.delete(comentario);
	}

	@Override
	public void updateComentario(Comentario comentario, String descripcion) {
		// Nothing is saved here. Unless the entity is managed, the caller must call saveComentario
		// afterwards.
		comentario.setFechaModificacion(new Date());
		comentario.setDescripcion(descripcion);
	}

}
