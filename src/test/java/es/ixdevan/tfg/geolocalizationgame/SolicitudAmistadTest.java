/*
 * Exercises the friend-request endpoints through HTTP calls made as a chosen user. Before every
 * test, Ana and Bea are registered and Ana sends Bea one request, which must be answered with 201.
 * Each test therefore starts from exactly one pending request between them. Tests that change that
 * request first look up its id through recibida.
 */
package es.ixdevan.tfg.geolocalizationgame;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.empty;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Before;
import org.junit.Test;

/**
 * J25 to J28: friend requests.
 */
public class SolicitudAmistadTest extends ApiTest {

	private String ana;
	private String bea;

	@Before
	public void anaPideAmistadABea() throws Exception {
		ana = registrar("Ana");
		bea = registrar("Bea");
		como(ana, post("/solicitudes"), solicitud(ana, bea)).andExpect(status().isCreated());
	}

	/**
	 * Builds the request body by joining the sender and receiver logins into the emisor and
	 * receptor JSON fields.
	 */
	private static String solicitud(String emisor, String receptor) {
		return "{\"emisor\":\"" + emisor + "\",\"receptor\":\"" + receptor + "\"}";
	}

	/**
	 * Reads idSolicitud from the first element of Bea's received list in the given state; with
	 * "Pendiente" that is the request made in the setup, since it is the only one.
	 */
	private Integer recibida(String estado) throws Exception {
		return leer(como(bea, get("/solicitudes/" + bea + "/solicitudesRecibidas?estado=" + estado)), "$[0].idSolicitud");
	}

	@Test
	public void laSolicitudEnviadaNombraAlReceptor() throws Exception {
		// The sent list identifies the other side through receptor and leaves emisor out, because
		// the sender is already fixed by the path.
		como(ana, get("/solicitudes/" + ana + "/solicitudesEnviadas?estado=Pendiente")).andExpect(status().isOk())
				.andExpect(jsonPath("$[*].receptor.login", contains(bea))).andExpect(jsonPath("$[0].emisor").doesNotExist())
				.andExpect(jsonPath("$[0].estadoSolicitud.estado").value("Pendiente"));
	}

	@Test
	public void laSolicitudRecibidaNombraAlEmisor() throws Exception {
		como(bea, get("/solicitudes/" + bea + "/solicitudesRecibidas?estado=Pendiente")).andExpect(status().isOk())
				.andExpect(jsonPath("$[*].emisor.login", contains(ana))).andExpect(jsonPath("$[0].receptor").doesNotExist());
	}

	@Test
	public void elReceptorAceptaLaSolicitud() throws Exception {
		Integer id = recibida("Pendiente");
		// Accepting answers 202. The same id then leaves Bea's pending list and appears in Ana's
		// accepted list, so the state change is seen from both ends.
		como(bea, put("/solicitudes/" + id + "?estado=Aceptada")).andExpect(status().isAccepted());
		como(bea, get("/solicitudes/" + bea + "/solicitudesRecibidas?estado=Pendiente")).andExpect(jsonPath("$", empty()));
		como(ana, get("/solicitudes/" + ana + "/solicitudesEnviadas?estado=Aceptada"))
				.andExpect(jsonPath("$[*].idSolicitud", contains(id)));
	}

	@Test
	public void rechazaSolicitudesRepetidasODesconocidas() throws Exception {
		// A second request between the same pair answers 302 in either direction. An unknown
		// receiver gives 400, and an unknown state name or id gives 404.
		como(ana, post("/solicitudes"), solicitud(ana, bea)).andExpect(status().isFound());
		como(bea, post("/solicitudes"), solicitud(bea, ana)).andExpect(status().isFound());
		como(ana, post("/solicitudes"), solicitud(ana, "nadie")).andExpect(status().isBadRequest());
		Integer id = recibida("Pendiente");
		como(bea, put("/solicitudes/" + id + "?estado=Olvidada")).andExpect(status().isNotFound());
		como(bea, put("/solicitudes/0?estado=Aceptada")).andExpect(status().isNotFound());
		// After all the rejected calls, the original request is still the only pending one, so
		// none of them changed it.
		como(bea, get("/solicitudes/" + bea + "/solicitudesRecibidas?estado=Pendiente"))
				.andExpect(jsonPath("$[*].idSolicitud", contains(id)));
	}

}
