/*
 * Manages SolicitudAmistad records between an emisor and a receptor, both found by login through
 * UserService, with states resolved by name through EstadoSolicitudAmistadService. A new request
 * starts in "Pendiente" and is saved when it is created. actualizarEstado changes the state and
 * fechaModificacion in memory, and updateSolicitud writes them with saveAndFlush. The by-state
 * queries pass the resolved Usuario and EstadoSolicitudAmistad straight to the repository.
 */
package es.ixdevan.tfg.geolocalizationgame.services;

import es.ixdevan.tfg.geolocalizationgame.persistence.SolicitudAmistadRepository;
import es.ixdevan.tfg.geolocalizationgame.resources.EstadoSolicitudAmistad;
import es.ixdevan.tfg.geolocalizationgame.resources.SolicitudAmistad;
import es.ixdevan.tfg.geolocalizationgame.resources.Usuario;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SolicitudAmistadServiceImpl implements SolicitudAmistadService {
	
	@Autowired
	public SolicitudAmistadRepository solicitudRepository;
	@Autowired
	public UserService userService;
	@Autowired
	public EstadoSolicitudAmistadService estadoService;

	@Override
	public boolean createSolicitudAmistad(String emisor, String receptor) {
		boolean creado = false;
		SolicitudAmistad solicitudAmistad = new SolicitudAmistad();
		Usuario usuarioEmisor = userService.obtenerUsuarioByLogin(emisor);
		Usuario usuarioReceptor = userService.obtenerUsuarioByLogin(receptor);
		// All three lookups run first; if either user or the "Pendiente" state is missing, nothing
		// is saved and false is returned. No check for an existing request is made here;
		// exitsSolicitud does that.
		EstadoSolicitudAmistad estado = estadoService.obtenerEstadoByNombre("Pendiente");

		if(usuarioEmisor != null && usuarioReceptor != null && estado != null) {
			solicitudAmistad.setEmisor(usuarioEmisor);
			solicitudAmistad.setReceptor(usuarioReceptor);
			solicitudAmistad.setEstadoSolicitud(estado);
			solicitudAmistad.setFecha(new Date());
			solicitudAmistad.setFechaModificacion(new Date());
			// save rather than saveAndFlush, so the insert may reach the database only at the next
			// flush or commit.
			solicitudRepository.save(solicitudAmistad);
			
			creado = true;
		}
			
		return creado;
	}

	@Override
	public List<SolicitudAmistad> obtenerSolicitudByReceptor(String login) {
		return solicitudRepository.getSolicitudes(login);
	}

	@Override
	public boolean exitsSolicitud(String usuario, String amigo) {
		boolean existSolicitud = false;
		EstadoSolicitudAmistad estado = estadoService.obtenerEstadoByNombre("Pendiente");
		
		if(estado != null) {
			// Only a request in the Pendiente state is found, with usuario passed as the first,
			// emisor, argument and amigo as the second, receptor. If "Pendiente" is not found the
			// query is skipped and false is returned.
			SolicitudAmistad solicitud = solicitudRepository.obtenerSolicitudByEmisorReceptorEstado(usuario, amigo, estado.getIdEstadoSolicitud());
			if(solicitud != null) {
				existSolicitud = true;
			}
		}
		
		return existSolicitud;
	}

	@Override
	public List<SolicitudAmistad> obtenerSolicitudesEnviadasByEstado(String login, String estado) {
		// An unknown login or state name gives null here, and that null is passed to the
		// repository query as it is.
		return solicitudRepository.obtenerSolicitudesEnviadasByEstado(
				userService.obtenerUsuarioByLogin(login), 
				estadoService.obtenerEstadoByNombre(estado));
	}
	
	@Override
	public List<SolicitudAmistad> obtenerSolicitudesRecibidasByEstado(String login, String estado) {
		return solicitudRepository.obtenerSolicitudesRecibidasByEstado(
				userService.obtenerUsuarioByLogin(login), 
				estadoService.obtenerEstadoByNombre(estado));
	}

	@Override
	public SolicitudAmistad obtenerSolicitudById(Integer idSolicitud) {
		return solicitudRepository.findOne(idSolicitud);
	}

	@Override
	public boolean actualizarEstado(SolicitudAmistad solicitud, String estado) {
		boolean update = false;
		EstadoSolicitudAmistad estadoSolicitud = estadoService.obtenerEstadoByNombre(estado);
		// An unknown state name leaves the request unchanged and returns false.
		if(estadoSolicitud != null) {
			solicitud.setEstadoSolicitud(estadoSolicitud);
			solicitud.setFechaModificacion(new Date());
			update = true;
		}
		
		return update;
	}

	@Override
	public SolicitudAmistad updateSolicitud(SolicitudAmistad solicitud) {
		return solicitudRepository.saveAndFlush(solicitud);
	}	
		
}
