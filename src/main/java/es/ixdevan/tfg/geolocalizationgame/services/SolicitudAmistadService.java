/*
 * Declares creation, lookup and state changes of SolicitudAmistad records between users identified
 * by login, with states named by strings such as "Pendiente".
 */
package es.ixdevan.tfg.geolocalizationgame.services;

import es.ixdevan.tfg.geolocalizationgame.resources.SolicitudAmistad;

import java.util.List;

import javax.validation.Valid;

public interface SolicitudAmistadService {
	
	boolean createSolicitudAmistad(String login, String receptor);

	List<SolicitudAmistad> obtenerSolicitudByReceptor(String login);

	boolean exitsSolicitud(String usuario, String amigo);

	List<SolicitudAmistad> obtenerSolicitudesEnviadasByEstado(String login, String estado);

	List<SolicitudAmistad> obtenerSolicitudesRecibidasByEstado(String login, String estado);

	SolicitudAmistad obtenerSolicitudById(Integer idSolicitud);

	/**
	 * Changes the object only; updateSolicitud is the call that saves it.
	 */
	boolean actualizarEstado(@Valid SolicitudAmistad solicitud, String estado);

	SolicitudAmistad updateSolicitud(@Valid SolicitudAmistad solicitud);

}
