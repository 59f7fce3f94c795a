/*
 * Implements game operations over JuegoRepository and TipoVisibilidadService. A new game starts as
 * "privado". Access is granted to the creator, to anyone for "publico" games, and to the creator's
 * friends for "amigos" games. Methods that set fields (renaming, visibility, creation) only change
 * objects in memory, and updateJuego or saveJuego must persist them.
 */
package es.ixdevan.tfg.geolocalizationgame.services;

import es.ixdevan.tfg.geolocalizationgame.exceptions.TipoVisibilidadNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.persistence.JuegoRepository;
import es.ixdevan.tfg.geolocalizationgame.resources.Juego;
import es.ixdevan.tfg.geolocalizationgame.resources.TipoVisibilidad;
import es.ixdevan.tfg.geolocalizationgame.resources.Usuario;

import java.util.Date;
import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class JuegoServiceImpl implements JuegoService {
	
	@Autowired
	private JuegoRepository juegoRepository;
	
	@Autowired
	private TipoVisibilidadService tipoVisibilidadService;

	@Override
	public Juego obtenerJuegoById(Integer idJuego) {
		return juegoRepository.findOne(idJuego);
	}

	@Override
	public void eliminarJuego(@Valid Juego juego) {
		// The hits, misses and achieved-record rows tied to the game are deleted before the game
		// itself, so those dependent rows are gone first.
		juegoRepository.deleteAciertos(juego.getIdJuego());
		juegoRepository.deleteFallos(juego.getIdJuego());
		juegoRepository.deleteConseguidos(juego.getIdJuego());
		juegoRepository.delete(juego);
	}

	@Override
	public List<Juego> obtenerJuegosByLogin(@Valid Usuario usuario) {
		return juegoRepository.obtenerJuegosUser(usuario);
	}

	@Override
	public List<Juego> obtenerJuegosPublicosByText(String texto) {
		// The text is upper-cased first, so the query must compare against upper-cased values. A
		// null texto searches with the empty text, which lists every public game.
		return juegoRepository.obtenerJuegosPublicosByTexto(texto == null ? "" : texto.toUpperCase());
	}

	@Override
	public boolean compruebaJuegoPermitido(@Valid Usuario usuario, @Valid Juego juego) {
		boolean permitido = false;
		// The creator always has access, whatever the visibility. This relies on Usuario.equals.
		if (juego.getCreador().equals(usuario)) {
			permitido = true;
		} else if (juego.getVisibilidad().getTipoVisibilidad().equalsIgnoreCase("publico")) {
			permitido = true;
		} else if (juego.getVisibilidad().getTipoVisibilidad().equalsIgnoreCase("amigos") && comprobarAmigo(usuario, juego)) {
			permitido = true;
		}
		return permitido;
	}
	
	/**
	 * Scans the requesting user's friend list linearly for the game's creator and stops at the
	 * first match. An empty list gives false.
	 */
	private boolean comprobarAmigo(@Valid Usuario usuario, @Valid Juego juego) {
		boolean amigo = false;
		Usuario creador = juego.getCreador();
		List<Usuario> amigos = usuario.getAmigos();
		for (int i = 0; i < amigos.size(); i++) {
			if (amigos.get(i).equals(creador)) {
				amigo = true;
				break;
			}
		}
		return amigo;
	}

	@Override
	public void actualizarNombre(@Valid Juego juego, String nombre) {
		// Sets the name in memory only. Unlike the visibility change, it does not touch
		// fechaModificacion.
		juego.setNombre(nombre);
	}

	@Override
	public Juego updateJuego(@Valid Juego juego) {
		return juegoRepository.saveAndFlush(juego);
	}

	@Override
	public Juego crearJuego(@Valid Usuario usuario, String nombreJuego) throws TipoVisibilidadNotFoundException {
		// Every new game starts with the visibility named "privado". If that row is missing,
		// creation fails with an exception.
		TipoVisibilidad visibilidad = tipoVisibilidadService.obtenerVisibilidadByNombre("privado");
		if (visibilidad == null) {
			throw new TipoVisibilidadNotFoundException();
		}
		// The game is returned unsaved. Call saveJuego to persist it.
		Juego juego = new Juego();
		juego.setNombre(nombreJuego);
		juego.setCreador(usuario);
		juego.setFechaCreacion(new Date());
		juego.setFechaModificacion(new Date());
		juego.setVisibilidad(visibilidad);
		return juego;
	}

	@Override
	public void saveJuego(@Valid Juego juegoCreado) {
		juegoRepository.saveAndFlush(juegoCreado);
	}

	@Override
	public boolean actualizarVisibilidad(Juego juego, Integer visibilidad) {
		boolean update = false;
		// An id with no matching type returns false and leaves the game and its modification date
		// unchanged.
		TipoVisibilidad tipoVisibilidad = tipoVisibilidadService.obtenerVisibilidadById(visibilidad);
		if (tipoVisibilidad != null) {
			juego.setVisibilidad(tipoVisibilidad);
			juego.setFechaModificacion(new Date());
			update = true;
		}
		return update;
	}

}
