/*
 * Tests the public pages and accounts: each front-end route is served without credentials, a
 * registered user can authenticate and sees a password stored as a hash, and duplicate or
 * incomplete registrations and bad or missing credentials are refused. Each test registers its own
 * user through the ApiTest helpers.
 */
package es.ixdevan.tfg.geolocalizationgame;

import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.startsWith;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Test;
import org.springframework.http.MediaType;

/**
 * J1 to J3: the pages, the registration and the authenticated user.
 */
public class CuentaTest extends ApiTest {

	@Test
	public void lasPaginasSeVenSinLogin() throws Exception {
		// Each route, including one with a nested id, forwards to the single-page /index.html.
		for (String pagina : new String[] { "/", "/portada", "/register", "/login", "/home", "/help", "/home/juego/3" }) {
			mvc.perform(get(pagina)).andExpect(status().isOk()).andExpect(forwardedUrl("/index.html"));
		}
	}

	@Test
	public void elUsuarioRegistradoSeAutentica() throws Exception {
		String login = registrar("Ana");
		// The "$2a$" prefix is the BCrypt format, so the password comes back hashed and not as
		// sent.
		como(login, get("/authentication")).andExpect(status().isOk()).andExpect(jsonPath("$.login").value(login))
				.andExpect(jsonPath("$.password", startsWith("$2a$")));
	}

	@Test
	public void registroYAutenticacionRechazados() throws Exception {
		String login = registrar("Ana");
		String repetido = "{\"login\":\"" + login + "\",\"password\":\"otra\",\"nombre\":\"Otra\",\"email\":\"o@correo.es\"}";
		// Registering an existing login answers 302 Found, not 201.
		mvc.perform(post("/usuarios/registro").contentType(MediaType.APPLICATION_JSON).content(repetido))
				.andExpect(status().isFound());
		// Without nombre the request is refused with 400.
		mvc.perform(post("/usuarios/registro").contentType(MediaType.APPLICATION_JSON)
				.content("{\"login\":\"sinNombre\",\"password\":\"clave\",\"email\":\"s@correo.es\"}"))
				.andExpect(status().isBadRequest());
		// Without a password the request is refused with 400.
		mvc.perform(post("/usuarios/registro").contentType(MediaType.APPLICATION_JSON)
				.content("{\"login\":\"sinClave\",\"nombre\":\"Sin\",\"email\":\"s@correo.es\"}"))
				.andExpect(status().isBadRequest());
		// The refused registration stored nothing, so its login cannot authenticate.
		como("sinNombre", get("/authentication")).andExpect(status().isUnauthorized());
		como(login, "otra", get("/authentication")).andExpect(status().isUnauthorized());
		mvc.perform(get("/authentication")).andExpect(status().isUnauthorized());
		// The duplicate registration did not overwrite the first user's name or password.
		como(login, get("/authentication")).andExpect(jsonPath("$.nombre").value("Ana"))
				.andExpect(jsonPath("$.password", not("otra")));
	}

}
