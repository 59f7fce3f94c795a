/*
 * Tests games through the API: creating them with points, refusing malformed requests, listing and
 * searching, access by visibility, renaming, deleting with every dependent row, and adding and
 * removing points. As the tests show, a new game is "privado", visibility code 3 gives "amigos",
 * code 2 lets any user see the game and find it in a search, and an unknown code answers 404.
 * Requests on another user's game answer 404, while reading a game without access answers 401. Row
 * counts through filas check the tables that the API does not return.
 */
package es.ixdevan.tfg.geolocalizationgame;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.not;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * J9 to J17: games, their visibility and their points.
 */
public class JuegoTest extends ApiTest {

	/**
	 * A point body in the nested idTipoPunto form, unlike punto's plain tipoPunto string, because
	 * this is the form the points endpoint reads and echoes back.
	 */
	private static final String ALHAMBRA = "{\"nombre\":\"Alhambra\",\"latitud\":37.17,\"longitud\":2.5,\"pais\":\"España\","
			+ "\"continente\":\"Europa\",\"idTipoPunto\":{\"tipoPunto\":\"Monumento\"}}";

	/**
	 * A visibility change answers 202 Accepted, not 200.
	 */
	private void visibilidad(String login, Integer juego, int visibilidad) throws Exception {
		como(login, put("/usuarios/" + login + "/juegos/" + juego + "?visibilidad=" + visibilidad))
				.andExpect(status().isAccepted());
	}

	@Test
	public void creaUnJuegoPrivadoConSusPuntos() throws Exception {
		String ana = registrar("Ana");
		Integer juego = crearJuego(ana, "Costa Brava", punto("Cadaques", 42.28, "España", "Europa", "Ciudad"),
				punto("Tossa", 41.72, "España", "Europa", "Ciudad"));
		// The points come back in the order they were sent.
		como(ana, get("/juegos/" + juego)).andExpect(status().isOk())
				.andExpect(jsonPath("$.puntos[*].nombre", contains("Cadaques", "Tossa")));
		// ana was just registered, so her only game is at $[0].
		como(ana, get("/usuarios/" + ana + "/juegos")).andExpect(jsonPath("$[0].visibilidad.tipoVisibilidad").value("privado"));
	}

	@Test
	public void rechazaJuegosMalFormados() throws Exception {
		String ana = registrar("Ana");
		String punto = punto("Tossa", 41.72, "España", "Europa", "Ciudad");
		// Truncated JSON is refused with 400.
		como(ana, post("/usuarios/" + ana + "/juegos"), "{\"nombre\":\"Roto\",\"puntos\":[").andExpect(status().isBadRequest());
		// An unknown point type such as "Volcan" answers 404.
		como(ana, post("/usuarios/" + ana + "/juegos"),
				"{\"nombre\":\"Raro\",\"puntos\":[" + punto("Otro", 1, "X", "Y", "Volcan") + "]}")
				.andExpect(status().isNotFound());
		// This name together with a valid point is refused with 400.
		como(ana, post("/usuarios/" + ana + "/juegos"), "{\"nombre\":\"Juego 2\",\"puntos\":[" + punto + "]}")
				.andExpect(status().isBadRequest());
		// A different user posting on Ana's path gets 404.
		como(registrar("Bea"), post("/usuarios/" + ana + "/juegos"), "{\"nombre\":\"Ajeno\",\"puntos\":[" + punto + "]}")
				.andExpect(status().isNotFound());
		// None of the four requests left a game behind.
		como(ana, get("/usuarios/" + ana + "/juegos")).andExpect(jsonPath("$", hasSize(0)));
	}

	@Test
	public void listaLosJuegosDelUsuario() throws Exception {
		String ana = registrar("Ana");
		crearJuego(ana, "Uno");
		crearJuego(ana, "Dos");
		como(ana, get("/usuarios/" + ana + "/juegos")).andExpect(status().isOk())
				.andExpect(jsonPath("$[*].nombre", contains("Uno", "Dos")));
		// An unknown user's list answers 404.
		como(ana, get("/usuarios/nadie/juegos")).andExpect(status().isNotFound());
	}

	@Test
	public void buscaJuegosPublicos() throws Exception {
		String ana = registrar("Ana");
		// Code 2 makes the game findable, while the second game stays private.
		visibilidad(ana, crearJuego(ana, "Ruta Romanica"), 2);
		crearJuego(ana, "Ruta Secreta");
		// The search matches a substring without regard to case: "romANICA" finds "Ruta Romanica".
		como(ana, get("/juegos?text=romANICA")).andExpect(status().isOk())
				.andExpect(jsonPath("$[*].nombre", contains("Ruta Romanica")));
		// hasItem, not contains, because public games from other tests in the same database may
		// also be listed.
		como(ana, get("/juegos")).andExpect(status().isOk()).andExpect(jsonPath("$[*].nombre", hasItem("Ruta Romanica")))
				.andExpect(jsonPath("$[*].nombre", not(hasItem("Ruta Secreta"))));
	}

	@Test
	public void cadaVisibilidadDejaVerElJuegoASusUsuarios() throws Exception {
		String ana = registrar("Ana");
		String amiga = registrar("Amiga");
		String otra = registrar("Otra");
		Integer juego = crearJuego(ana, "Visible");
		// amiga adds ana as a friend, which is what lets amiga see the game once its visibility is
		// 3.
		como(amiga, put("/usuarios/" + amiga + "/amigos/" + ana + "?agregarAmigo=true")).andExpect(status().isOk());
		// The creator is serialized without a password.
		como(ana, get("/juegos/" + juego)).andExpect(status().isOk()).andExpect(jsonPath("$.creador.login").value(ana))
				.andExpect(jsonPath("$.puntos", hasSize(2))).andExpect(jsonPath("$.creador.password").doesNotExist());
		// A private game is refused to anyone but its creator with 401, not 404.
		como(amiga, get("/juegos/" + juego)).andExpect(status().isUnauthorized());
		visibilidad(ana, juego, 3);
		como(amiga, get("/juegos/" + juego)).andExpect(status().isOk());
		como(otra, get("/juegos/" + juego)).andExpect(status().isUnauthorized());
		visibilidad(ana, juego, 2);
		como(otra, get("/juegos/" + juego)).andExpect(status().isOk());
		// Game id 0 does not exist and answers 404.
		como(otra, get("/juegos/0")).andExpect(status().isNotFound());
	}

	@Test
	public void modificaNombreYVisibilidad() throws Exception {
		String ana = registrar("Ana");
		String bea = registrar("Bea");
		Integer juego = crearJuego(ana, "Antiguo");
		String ruta = "/usuarios/" + ana + "/juegos/" + juego;
		// A rename answers 202 with the updated game in the body.
		como(ana, put(ruta + "?nombre=Nuevo")).andExpect(status().isAccepted()).andExpect(jsonPath("$.nombre").value("Nuevo"));
		como(ana, put(ruta + "?visibilidad=3")).andExpect(status().isAccepted())
				.andExpect(jsonPath("$.visibilidad.tipoVisibilidad").value("amigos"));
		// Sending both parameters, or neither, is refused with 400.
		como(ana, put(ruta + "?visibilidad=2&nombre=Otro")).andExpect(status().isBadRequest());
		como(ana, put(ruta)).andExpect(status().isBadRequest());
		// Code 9 matches no visibility and answers 404.
		como(ana, put(ruta + "?visibilidad=9")).andExpect(status().isNotFound());
		// Whether Bea uses her own path or Ana's, she cannot reach Ana's game: both answer 404.
		como(bea, put("/usuarios/" + bea + "/juegos/" + juego + "?nombre=Robado")).andExpect(status().isNotFound());
		como(bea, put(ruta + "?nombre=Robado")).andExpect(status().isNotFound());
		como(ana, get("/usuarios/" + ana + "/juegos")).andExpect(jsonPath("$[0].nombre").value("Nuevo"));
	}

	@Test
	public void eliminaElJuegoConTodoLoQueDependeDeEl() throws Exception {
		String ana = registrar("Ana");
		String bea = registrar("Bea");
		Integer juego = crearJuego(ana, "Efimero");
		// The point ids are read before the delete, so the rows left behind can still be counted
		// afterwards.
		List<Integer> puntos = puntos(ana, juego);
		como(bea, post("/juegos/" + juego + "/comentarios"), "{\"descripcion\":\"Bonito\"}").andExpect(status().isCreated());
		// Bea hits the first point and misses the second, so acierto, fallo and punto_conseguido
		// all get rows.
		como(bea, post("/juegos/" + juego + "/partidas"), partida("Clasico", "Facil", puntos.subList(0, 1), puntos.subList(1, 2)))
				.andExpect(status().isCreated());
		como(bea, delete("/usuarios/" + bea + "/juegos/" + juego)).andExpect(status().isNotFound());
		como(bea, delete("/usuarios/" + ana + "/juegos/" + juego)).andExpect(status().isNotFound());
		como(ana, delete("/usuarios/" + ana + "/juegos/" + juego)).andExpect(status().isOk());
		como(ana, get("/juegos/" + juego)).andExpect(status().isNotFound());
		// The array fills the two placeholders of each IN list, which matches the two points of
		// the default game.
		Object[] dePuntos = puntos.toArray();
		// A sum of zero means every dependent table lost all of the game's rows.
		assertEquals(0, filas("select count(*) from punto_geografico where ID_JUEGO = ?", juego)
				+ filas("select count(*) from comentario where ID_JUEGO = ?", juego)
				+ filas("select count(*) from partida where ID_JUEGO = ?", juego)
				+ filas("select count(*) from acierto where ID_PUNTO in (?, ?)", dePuntos)
				+ filas("select count(*) from fallo where ID_PUNTO in (?, ?)", dePuntos)
				+ filas("select count(*) from punto_conseguido where ID_PUNTO in (?, ?)", dePuntos));
	}

	@Test
	public void anadeYListaPuntos() throws Exception {
		String ana = registrar("Ana");
		Integer juego = crearJuego(ana, "Con puntos", punto("Tossa", 41.72, "España", "Europa", "Ciudad"));
		// The new point is added after Tossa.
		como(ana, post("/juegos/" + juego + "/puntos"), ALHAMBRA).andExpect(status().isCreated());
		como(ana, get("/juegos/" + juego + "/puntos")).andExpect(status().isOk())
				.andExpect(jsonPath("$[*].nombre", contains("Tossa", "Alhambra")))
				.andExpect(jsonPath("$[1].idTipoPunto.tipoPunto").value("Monumento"));
		// Posting the same point again answers 302 Found and adds nothing.
		como(ana, post("/juegos/" + juego + "/puntos"), ALHAMBRA).andExpect(status().isFound());
		// The latitude is changed so that this is not a repeat, which isolates the owner check
		// that answers 404.
		como(registrar("Bea"), post("/juegos/" + juego + "/puntos"), ALHAMBRA.replace("37.17", "30"))
				.andExpect(status().isNotFound());
		// An unknown type answers 404.
		como(ana, post("/juegos/" + juego + "/puntos"), ALHAMBRA.replace("Monumento", "Volcan").replace("37.17", "30"))
				.andExpect(status().isNotFound());
		// Only Tossa and the first Alhambra remain.
		assertEquals(2, puntos(ana, juego).size());
	}

	@Test
	public void eliminaPuntosConSusFilasPeroNoElUltimo() throws Exception {
		String ana = registrar("Ana");
		Integer juego = crearJuego(ana, "Dos puntos");
		Integer otroJuego = crearJuego(ana, "Otro");
		List<Integer> puntos = puntos(ana, juego);
		// The first partida hits both points and the second misses both, so the first point has
		// rows in acierto, fallo and punto_conseguido.
		como(ana, post("/juegos/" + juego + "/partidas"),
				partida("Clasico", "Facil", puntos, Collections.<Integer>emptyList())).andExpect(status().isCreated());
		como(ana, post("/juegos/" + juego + "/partidas"),
				partida("Clasico", "Facil", Collections.<Integer>emptyList(), puntos)).andExpect(status().isCreated());
		// A point addressed through a game it does not belong to answers 404.
		como(ana, delete("/juegos/" + otroJuego + "/puntos/" + puntos.get(0))).andExpect(status().isNotFound());
		como(ana, delete("/juegos/" + juego + "/puntos/" + puntos.get(0))).andExpect(status().isOk());
		// Deleting the point also deleted its hit, miss and won rows.
		assertEquals(0, filas("select count(*) from acierto where ID_PUNTO = ?", puntos.get(0))
				+ filas("select count(*) from fallo where ID_PUNTO = ?", puntos.get(0))
				+ filas("select count(*) from punto_conseguido where ID_PUNTO = ?", puntos.get(0)));
		// A game's last point cannot be deleted: the request answers 406 Not Acceptable.
		como(ana, delete("/juegos/" + juego + "/puntos/" + puntos.get(1))).andExpect(status().isNotAcceptable());
		// Only the second point is left.
		assertEquals(puntos.subList(1, 2), puntos(ana, juego));
	}

}
