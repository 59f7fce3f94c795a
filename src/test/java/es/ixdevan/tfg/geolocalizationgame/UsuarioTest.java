/*
 * Checks the user endpoints through HTTP calls made as registered users. It covers which games a
 * profile shows, profile and password updates, the user search, and adding or removing friends.
 * The amistad helper wraps the friendship PUT together with its expected status code. That lets
 * the friendship tests read as a sequence of steps: 200 for a change made, 302 when the pair are
 * already friends, and 404 when there is nothing to remove or the user is unknown.
 */
package es.ixdevan.tfg.geolocalizationgame;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.empty;
import static org.hamcrest.Matchers.everyItem;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasItems;
import static org.hamcrest.Matchers.isEmptyString;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Test;

/**
 * J4 to J8: profiles, profile and password changes, the user search and friendships.
 */
public class UsuarioTest extends ApiTest {

	/**
	 * Acts as login on its own friends path; agregar true adds amigo and false removes it. estado
	 * is the raw HTTP status expected.
	 */
	private void amistad(String login, String amigo, boolean agregar, int estado) throws Exception {
		como(login, put("/usuarios/" + login + "/amigos/" + amigo + "?agregarAmigo=" + agregar))
				.andExpect(status().is(estado));
	}

	@Test
	public void elPerfilMuestraSoloLoVisible() throws Exception {
		String ana = registrar("Ana");
		Integer publico = crearJuego(ana, "Publico");
		crearJuego(ana, "Privado");
		// Only the game set to visibilidad=2 is listed when another user views Ana's profile; the
		// other game keeps its default and stays hidden.
		como(ana, put("/usuarios/" + ana + "/juegos/" + publico + "?visibilidad=2")).andExpect(status().isAccepted());
		como(registrar("Bea"), get("/usuarios/" + ana)).andExpect(status().isOk())
				.andExpect(jsonPath("$.juegos[*].nombre", contains("Publico")));
		// An unknown login gives 400 on the profile endpoint, while the friends endpoint answers
		// 404 for the same case.
		como(ana, get("/usuarios/nadie")).andExpect(status().isBadRequest());
	}

	@Test
	public void cambiaElPerfilYLaContrasena() throws Exception {
		String ana = registrar("Ana");
		como(ana, put("/usuarios/" + ana), "{\"nombre\":\"Ana Maria\",\"email\":\"am@correo.es\",\"avatar\":\"a.png\"}")
				.andExpect(status().isOk()).andExpect(jsonPath("$.nombre").value("Ana Maria"))
				.andExpect(jsonPath("$.avatar").value("a.png"));
		// A password change is rejected when the current password is wrong, the new one is empty,
		// or either field is missing. The login doubles as the current password here, matching the
		// password como uses when none is given.
		como(ana, put("/usuarios/" + ana), "{\"currentPassword\":\"mala\",\"newPassword\":\"nueva\"}")
				.andExpect(status().isBadRequest());
		como(ana, put("/usuarios/" + ana), "{\"currentPassword\":\"" + ana + "\",\"newPassword\":\"\"}")
				.andExpect(status().isBadRequest());
		como(ana, put("/usuarios/" + ana), "{\"currentPassword\":\"" + ana + "\"}").andExpect(status().isBadRequest());
		como(ana, put("/usuarios/" + ana), "{\"newPassword\":\"nueva\"}").andExpect(status().isBadRequest());
		// Another user editing Ana's profile is refused with 400.
		como(registrar("Bea"), put("/usuarios/" + ana), "{\"nombre\":\"Robado\",\"email\":\"r@correo.es\"}")
				.andExpect(status().isBadRequest());
		como(ana, put("/usuarios/" + ana), "{\"currentPassword\":\"" + ana + "\",\"newPassword\":\"nueva\"}")
				.andExpect(status().isOk());
		// Only the new password authenticates afterwards, and the response carries the email set
		// by the first update.
		como(ana, "nueva", get("/authentication")).andExpect(status().isOk())
				.andExpect(jsonPath("$.email").value("am@correo.es"));
		como(ana, get("/authentication")).andExpect(status().isUnauthorized());
	}

	@Test
	public void buscaUsuariosSinElQueBuscaNiContrasenas() throws Exception {
		String buscador = registrar("Buscador");
		String otro = registrar("Buscado");
		String tercero = registrar("Tercero");
		// The mixed-case text matches both "Buscador" and "Buscado", yet only otro is returned.
		// Matching therefore ignores case and leaves out the caller, and every password field
		// comes back empty.
		como(buscador, get("/usuarios?text=bUSCA")).andExpect(status().isOk())
				.andExpect(jsonPath("$[*].login", contains(otro)))
				.andExpect(jsonPath("$[*].password", everyItem(isEmptyString())));
		// With no text, every other user is listed and the caller still is not.
		como(buscador, get("/usuarios")).andExpect(jsonPath("$[*].login", hasItems(otro, tercero)))
				.andExpect(jsonPath("$[*].login", not(hasItem(buscador))));
	}

	@Test
	public void laAmistadValeEnLosDosSentidos() throws Exception {
		String ana = registrar("Ana");
		String bea = registrar("Bea");
		// One add by Ana makes each user appear in the other's list.
		amistad(ana, bea, true, 200);
		como(bea, get("/usuarios/" + bea + "/amigos")).andExpect(jsonPath("$[*].login", contains(ana)));
		como(ana, get("/usuarios/" + ana + "/amigos")).andExpect(jsonPath("$[*].login", contains(bea)));
		amistad(ana, bea, true, 302);
		amistad(bea, ana, true, 302);
		// Bea can remove a friendship Ana created. A second removal then finds nothing and gives
		// 404.
		amistad(bea, ana, false, 200);
		como(ana, get("/usuarios/" + ana + "/amigos")).andExpect(jsonPath("$", empty()));
		amistad(ana, bea, false, 404);
		amistad(ana, "nadie", true, 404);
		// Bea acting on Ana's path is refused with 404, and Ana's list stays empty.
		como(bea, put("/usuarios/" + ana + "/amigos/" + bea + "?agregarAmigo=true")).andExpect(status().isNotFound());
		como(ana, get("/usuarios/" + ana + "/amigos")).andExpect(jsonPath("$", empty()));
	}

	@Test
	public void quitarUnAmigoDejaLosDemas() throws Exception {
		String ana = registrar("Ana");
		String zoe = registrar("Zoe");
		String bea = registrar("Bea");
		amistad(ana, zoe, true, 200);
		amistad(ana, bea, true, 200);
		// Removing Zoe drops her from both sides and leaves the friendship with Bea intact for
		// both users.
		amistad(ana, zoe, false, 200);
		como(ana, get("/usuarios/" + ana + "/amigos")).andExpect(jsonPath("$[*].login", contains(bea)));
		como(bea, get("/usuarios/" + bea + "/amigos")).andExpect(jsonPath("$[*].login", contains(ana)));
		como(zoe, get("/usuarios/" + zoe + "/amigos")).andExpect(jsonPath("$", empty()));
	}

	@Test
	public void losAmigosMuestranSoloLoVisible() throws Exception {
		String ana = registrar("Ana");
		String bea = registrar("Bea");
		Integer deAmigos = crearJuego(bea, "De amigos");
		crearJuego(bea, "Privado");
		como(bea, put("/usuarios/" + bea + "/juegos/" + deAmigos + "?visibilidad=3")).andExpect(status().isAccepted());
		amistad(ana, bea, true, 200);
		// A friend entry lists only the game set to visibilidad=3 and omits the friend's own
		// amigos list.
		como(ana, get("/usuarios/" + ana + "/amigos")).andExpect(status().isOk())
				.andExpect(jsonPath("$[0].juegos[*].nombre", contains("De amigos")))
				.andExpect(jsonPath("$[0].amigos").doesNotExist());
		como(ana, get("/usuarios/nadie/amigos")).andExpect(status().isNotFound());
	}

}
