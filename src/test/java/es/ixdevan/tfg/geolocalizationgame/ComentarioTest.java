/*
 * Before each test Ana creates a game and then she and Bea each post one comment on it, so every
 * test starts from two comments in a known order. The tests check the listing, editing and
 * deleting by the author, and the answers to other users' comments and to malformed requests. All
 * requests use the comentarios path set up in @Before.
 */
package es.ixdevan.tfg.geolocalizationgame;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * J18 to J21: the comments of a game.
 */
public class ComentarioTest extends ApiTest {

	private String ana;
	private String bea;
	private String comentarios;

	@Before
	public void comentarLoDosUsuarios() throws Exception {
		ana = registrar("Ana");
		bea = registrar("Bea");
		comentarios = "/juegos/" + crearJuego(ana, "Comentado") + "/comentarios";
		// Ana posts before Bea, and the listing checks depend on that order: Primero, then
		// Segundo.
		como(ana, post(comentarios), "{\"descripcion\":\"Primero\"}").andExpect(status().isCreated());
		como(bea, post(comentarios), "{\"descripcion\":\"Segundo\"}").andExpect(status().isCreated());
	}

	private Integer comentarioDe(String login) throws Exception {
		// Each user here owns exactly one comment, so the filter matches one id, which is taken.
		List<Integer> ids = leer(como(login, get(comentarios)), "$[?(@.creador.login=='" + login + "')].idComentario");
		return ids.get(0);
	}

	@Test
	public void listaLosComentariosConSusCreadores() throws Exception {
		como(bea, get(comentarios)).andExpect(status().isOk())
				.andExpect(jsonPath("$[*].descripcion", contains("Primero", "Segundo")))
				.andExpect(jsonPath("$[*].creador.login", contains(ana, bea)))
				.andExpect(jsonPath("$[0].juego").doesNotExist());
	}

	@Test
	public void elAutorModificaYEliminaSuComentario() throws Exception {
		Integer suyo = comentarioDe(bea);
		como(bea, put(comentarios + "/" + suyo), "{\"descripcion\":\"Cambiado\"}").andExpect(status().isOk());
		como(ana, get(comentarios)).andExpect(jsonPath("$[*].descripcion", contains("Primero", "Cambiado")));
		como(bea, delete(comentarios + "/" + suyo)).andExpect(status().isOk());
		como(ana, get(comentarios)).andExpect(jsonPath("$[*].descripcion", contains("Primero")));
	}

	@Test
	public void rechazaComentariosAjenosOMalFormados() throws Exception {
		Integer deAna = comentarioDe(ana);
		// Another user's comment answers 404 rather than 403, for both edit and delete.
		como(bea, put(comentarios + "/" + deAna), "{\"descripcion\":\"Ajeno\"}").andExpect(status().isNotFound());
		como(bea, delete(comentarios + "/" + deAna)).andExpect(status().isNotFound());
		// Truncated JSON is refused with 400.
		como(bea, post(comentarios), "{\"descripcion\":").andExpect(status().isBadRequest());
		// Game id 0 is treated as not found.
		como(bea, post("/juegos/0/comentarios"), "{\"descripcion\":\"Nada\"}").andExpect(status().isNotFound());
		// None of the refused requests changed the two comments.
		como(ana, get(comentarios)).andExpect(jsonPath("$[*].descripcion", contains("Primero", "Segundo")));
	}

}
