/*
 * Helpers for API tests that send every request through MockMvc. registrar creates a user with a
 * unique login, como signs a request with HTTP Basic credentials, and leer picks values out of the
 * JSON reply with JsonPath. punto and partida build request bodies, crearJuego posts a game and
 * finds its id by listing the user's games, and filas counts table rows over JDBC so that tests
 * can check what the API stored. A test registers its users first and then makes its requests with
 * como under those logins.
 */
package es.ixdevan.tfg.geolocalizationgame;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.TestPropertySource;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Base of the tests: the whole server (security, controllers, services) on a test database of
 * MariaDB that is made anew on each run. Every user it registers has its login as password.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
@TestPropertySource(properties = { "spring.datasource.url=jdbc:mariadb://localhost:3306/geolocalizationgame_test",
		"spring.jpa.hibernate.ddl-auto=create-drop" })
public abstract class ApiTest {

	// Static and never reset, so every login has its own numeric suffix for the whole JVM run and
	// tests do not clash over rows that earlier tests left in the same database.
	private static int usuarios = 0;

	@Autowired
	protected MockMvc mvc;

	@Autowired
	protected JdbcTemplate jdbc;

	protected String registrar(String nombre) throws Exception {
		// For example, a first call registrar("Ana") returns "Ana1" and a second call
		// registrar("Bea") returns "Bea2". The values go into the JSON unescaped, so nombre must
		// not contain a double quote or a backslash.
		String login = nombre + (++usuarios);
		// The test fails at once unless the registration answers 201 Created.
		mvc.perform(post("/usuarios/registro").contentType(MediaType.APPLICATION_JSON).content("{\"login\":\"" + login
				+ "\",\"password\":\"" + login + "\",\"nombre\":\"" + nombre + "\",\"email\":\"" + login + "@correo.es\"}"))
				.andExpect(status().isCreated());
		return login;
	}

	protected ResultActions como(String login, String password, MockHttpServletRequestBuilder peticion) throws Exception {
		// Basic scheme: the text "login:password" is encoded as UTF-8 bytes and then as Base64.
		String credenciales = Base64.getEncoder()
				.encodeToString((login + ":" + password).getBytes(StandardCharsets.UTF_8));
		return mvc.perform(peticion.header("Authorization", "Basic " + credenciales));
	}

	protected ResultActions como(String login, MockHttpServletRequestBuilder peticion) throws Exception {
		// Uses the login as the password, which matches what registrar stores.
		return como(login, login, peticion);
	}

	protected ResultActions como(String login, MockHttpServletRequestBuilder peticion, String json) throws Exception {
		// Sets the JSON content type and body before signing, so the body reaches the controller
		// as JSON.
		return como(login, peticion.contentType(MediaType.APPLICATION_JSON).content(json));
	}

	protected static <T> T leer(ResultActions resultado, String ruta) throws Exception {
		// The type T is inferred from the caller's target. A filter or wildcard path yields a
		// List, and a wrong target type fails with a ClassCastException at the caller.
		return JsonPath.read(resultado.andReturn().getResponse().getContentAsString(), ruta);
	}

	protected static String punto(String nombre, double latitud, String pais, String continente, String tipo) {
		// longitud is always 2.5, so the points built here differ only in name, latitude, place
		// and type, and the type is sent as a plain tipoPunto string.
		return "{\"nombre\":\"" + nombre + "\",\"latitud\":" + latitud + ",\"longitud\":2.5,\"pais\":\"" + pais
				+ "\",\"continente\":\"" + continente + "\",\"tipoPunto\":\"" + tipo + "\"}";
	}

	/**
	 * Creates the game through the API and returns its id.
	 */
	protected Integer crearJuego(String login, String nombre, String... puntos) throws Exception {
		como(login, post("/usuarios/" + login + "/juegos"),
				"{\"nombre\":\"" + nombre + "\",\"puntos\":[" + String.join(",", puntos) + "]}")
				.andExpect(status().isCreated());
		// A filter path always returns a list. The first game with the given name is taken, so
		// names must be unique per user, and a name with no match throws
		// IndexOutOfBoundsException.
		List<Integer> ids = leer(como(login, get("/usuarios/" + login + "/juegos")),
				"$[?(@.nombre=='" + nombre + "')].idJuego");
		return ids.get(0);
	}

	protected Integer crearJuego(String login, String nombre) throws Exception {
		// The default game has exactly two points in Spain, which tests that count two ids rely
		// on.
		return crearJuego(login, nombre, punto("Alhambra", 37.17, "España", "Europa", "Monumento"),
				punto("Teide", 28.27, "España", "Europa", "Paraje natural"));
	}

	protected List<Integer> puntos(String login, Integer idJuego) throws Exception {
		// The ids come back in the order the endpoint lists the points.
		return leer(como(login, get("/juegos/" + idJuego + "/puntos")), "$[*].idPunto");
	}

	protected static String partida(String modalidad, String nivel, List<Integer> acertados, List<Integer> fallados) {
		// modalidad and nivel are each wrapped in an object, and each list of ids becomes an array
		// of objects holding idPunto.
		return "{\"modalidadJuego\":{\"modalidad\":\"" + modalidad + "\"},\"nivelDificultad\":{\"nivelDificultad\":\""
				+ nivel + "\"},\"puntosAcertados\":" + ids(acertados) + ",\"puntosFallados\":" + ids(fallados) + "}";
	}

	private static String ids(List<Integer> ids) {
		StringBuilder json = new StringBuilder("[");
		for (Integer id : ids) {
			// A comma goes in only once the builder holds more than "[". For example, [4, 7] gives
			// [{"idPunto":4},{"idPunto":7}], and an empty list gives [].
			json.append(json.length() > 1 ? "," : "").append("{\"idPunto\":").append(id).append("}");
		}
		return json.append("]").toString();
	}

	protected int filas(String sql, Object... valores) {
		// queryForObject needs exactly one row, which a count(*) query always returns. The Integer
		// result is then unboxed to int.
		return jdbc.queryForObject(sql, Integer.class, valores);
	}

}
