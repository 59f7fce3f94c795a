/*
 * Tests partidas and the logros they unlock. Posting a partida stores its hits and misses, records
 * each hit point once per user in punto_conseguido, and creates the logros whose counts are
 * reached. logrosNuevos returns those logros only once: a second read is empty. The tests also
 * check unknown modes and levels and how the visibility of a logro gates the profile. Progress is
 * checked through the API and through row counts taken with filas.
 */
package es.ixdevan.tfg.geolocalizationgame;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.empty;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * J22 to J24: partidas, the points they win and the logros those points reach. The shipped
 * tipo_logro rows: 1 three points of Europa, 2 two of España, 3 two Monumentos, 4 three of Asia.
 */
public class PartidaLogroTest extends ApiTest {

	/**
	 * One shared empty list, used for partidas with no misses or no hits.
	 */
	private static final List<Integer> NINGUNO = Collections.<Integer>emptyList();

	private void jugar(String login, Integer juego, List<Integer> acertados) throws Exception {
		// Always plays mode Clasico at level Medio with no misses, and expects 201.
		como(login, post("/juegos/" + juego + "/partidas"), partida("Clasico", "Medio", acertados, NINGUNO))
				.andExpect(status().isCreated());
	}

	private int conseguidos(String login) {
		// Counts this user's rows in punto_conseguido, one per point won.
		return filas("select count(*) from punto_conseguido where LOGIN_USUARIO = ?", login);
	}

	@Test
	public void laPartidaGuardaAciertosFallosYPuntosConseguidosUnaVez() throws Exception {
		String ana = registrar("Ana");
		Integer juego = crearJuego(ana, "Tres puntos", punto("Uno", 1, "España", "Europa", "Ciudad"),
				punto("Dos", 2, "España", "Europa", "Ciudad"), punto("Tres", 3, "España", "Europa", "Ciudad"));
		List<Integer> puntos = puntos(ana, juego);
		// "cLASICO" and "dificil" are accepted, so mode and level match without regard to case.
		como(ana, post("/juegos/" + juego + "/partidas"), partida("cLASICO", "dificil", puntos.subList(0, 2), puntos.subList(2, 3)))
				.andExpect(status().isCreated());
		// Only one partida exists for this game at this point, so queryForObject gets exactly one
		// row.
		Integer idPartida = jdbc.queryForObject("select ID_PARTIDA from partida where ID_JUEGO = ?", Integer.class, juego);
		assertEquals(2, filas("select count(*) from acierto where ID_PARTIDA = ?", idPartida));
		assertEquals(puntos.get(2), jdbc.queryForObject("select ID_PUNTO from fallo where ID_PARTIDA = ?", Integer.class, idPartida));
		// Only the two hits count as points won; the miss does not.
		assertEquals(2, conseguidos(ana));
		jugar(ana, juego, puntos);
		// Replaying all three points adds only the third, 2 + 1 = 3, so a point is won only once
		// per user.
		assertEquals(3, conseguidos(ana));
		// The level comes back in its stored form, "Dificil", not as it was sent.
		como(ana, get("/juegos/" + juego)).andExpect(jsonPath("$.partidas[0].nivelDificultad.nivelDificultad").value("Dificil"));
	}

	@Test
	public void rechazaModalidadesYNivelesDesconocidos() throws Exception {
		String ana = registrar("Ana");
		Integer juego = crearJuego(ana, "Sin jugar");
		// An unknown mode answers 404, and so does an unknown level.
		como(ana, post("/juegos/" + juego + "/partidas"), partida("Rapida", "Facil", NINGUNO, NINGUNO))
				.andExpect(status().isNotFound());
		como(ana, post("/juegos/" + juego + "/partidas"), partida("Clasico", "Imposible", NINGUNO, NINGUNO))
				.andExpect(status().isNotFound());
		// Neither refused partida was stored.
		assertEquals(0, filas("select count(*) from partida where ID_JUEGO = ?", juego));
	}

	@Test
	public void losLogrosNuevosSeConsiguenPorContinentePaisYTipo() throws Exception {
		String ana = registrar("Ana");
		Integer juego = crearJuego(ana, "Logros", punto("Sevilla", 1, "España", "Europa", "Ciudad"),
				punto("Madrid", 2, "España", "Europa", "Ciudad"), punto("Paris", 3, "Francia", "Europa", "Monumento"),
				punto("Roma", 4, "Italia", "Europa", "Monumento"));
		List<Integer> puntos = puntos(ana, juego);
		String nuevos = "/usuarios/" + ana + "/logros/logrosNuevos";
		como(ana, get(nuevos)).andExpect(status().isOk()).andExpect(jsonPath("$", empty()));
		// Sevilla and Madrid give two points in Spain and two in Europe, enough only for logro 2,
		// since logro 1 needs three.
		jugar(ana, juego, puntos.subList(0, 2));
		como(ana, get(nuevos)).andExpect(jsonPath("$[*].id.tipoLogro.idTipoLogro", contains(2)))
				.andExpect(jsonPath("$[0].tipoVisibilidad.tipoVisibilidad").value("privado"));
		// Paris brings Europe to three points, giving logro 1. Logro 2 was already read, so it is
		// not listed again.
		jugar(ana, juego, puntos.subList(2, 3));
		como(ana, get(nuevos)).andExpect(jsonPath("$[*].id.tipoLogro.idTipoLogro", contains(1)));
		// Roma is the second monument, giving logro 3.
		jugar(ana, juego, puntos.subList(3, 4));
		como(ana, get(nuevos)).andExpect(jsonPath("$[*].id.tipoLogro.idTipoLogro", contains(3)));
		// The previous read used up the new logros, so this one is empty.
		como(ana, get(nuevos)).andExpect(jsonPath("$", empty()));
		// Three logros were won; logro 4 needs points in Asia, and there were none.
		assertEquals(3, filas("select count(*) from logro where LOGIN_USUARIO = ?", ana));
	}

	@Test
	public void cambiaLaVisibilidadDeUnLogroConseguido() throws Exception {
		String ana = registrar("Ana");
		Integer juego = crearJuego(ana, "Monumentos", punto("Paris", 3, "Francia", "Europa", "Monumento"),
				punto("Roma", 4, "Italia", "Europa", "Monumento"));
		// Paris and Roma are two monuments but neither is in Spain and Europe reaches only two, so
		// only logro 3 is earned.
		jugar(ana, juego, puntos(ana, juego));
		como(ana, get("/usuarios/" + ana + "/logros/logrosNuevos")).andExpect(status().isOk());
		// While it is private, the logro is left out of even the owner's own profile.
		como(ana, get("/usuarios/" + ana)).andExpect(jsonPath("$.logros", empty()));
		// Code 2 sets the logro to "publico" and answers 202.
		como(ana, put("/usuarios/" + ana + "/logros/3?visibilidad=2")).andExpect(status().isAccepted())
				.andExpect(jsonPath("$.tipoVisibilidad.tipoVisibilidad").value("publico"));
		String bea = registrar("Bea");
		// Another user cannot change Ana's logro: the request answers 404.
		como(bea, put("/usuarios/" + ana + "/logros/3?visibilidad=1")).andExpect(status().isNotFound());
		// Once the logro is public, another user sees it in Ana's profile.
		como(bea, get("/usuarios/" + ana)).andExpect(jsonPath("$.logros[*].id.tipoLogro.logro",
				contains("Amante de los monumentos")));
		como(ana, put("/usuarios/" + ana + "/logros/3?visibilidad=9")).andExpect(status().isNotFound());
		// Logro 4 was never earned, so changing it answers 404, just as the unknown code 9 does.
		como(ana, put("/usuarios/" + ana + "/logros/4?visibilidad=2")).andExpect(status().isNotFound());
	}

}
