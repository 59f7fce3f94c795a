/*
 * Repository for friend requests that queries by receiver login, by the two users in either
 * direction plus a state id, and by sender or receiver plus a state entity. The native queries
 * take raw logins and a numeric state id, while the JPQL ones take Usuario and
 * EstadoSolicitudAmistad entities.
 */
package es.ixdevan.tfg.geolocalizationgame.persistence;

import es.ixdevan.tfg.geolocalizationgame.resources.EstadoSolicitudAmistad;
import es.ixdevan.tfg.geolocalizationgame.resources.SolicitudAmistad;
import es.ixdevan.tfg.geolocalizationgame.resources.Usuario;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface SolicitudAmistadRepository extends JpaRepository<SolicitudAmistad, Serializable>{
	
	/**
	 * Returns every request whose RECEPTOR column equals login, in any state.
	 */
	@Query(value = "select * from solicitud_amistad solicitud where solicitud.RECEPTOR=:login",nativeQuery = true)
	public List<SolicitudAmistad> getSolicitudes(@Param("login") String login);
	
	/**
	 * The pair is tried both ways, so a request from A to B is found with (A,B) or with (B,A); if
	 * both directions exist in that state, the single result throws.
	 */
	@Query(value = "select * from solicitud_amistad solicitud where ((solicitud.RECEPTOR=:receptor and solicitud.EMISOR=:emisor) "
			+ "OR (solicitud.RECEPTOR=:emisor and solicitud.EMISOR=:receptor)) AND solicitud.ID_ESTADO_SOLICITUD=:estado",nativeQuery = true)
	public SolicitudAmistad obtenerSolicitudByEmisorReceptorEstado
	(@Param("emisor")String emisor,@Param("receptor") String receptor, @Param("estado") Integer estado);
	
	@Query("select solicitud from SolicitudAmistad solicitud where solicitud.emisor=:usuario and solicitud.estadoSolicitud=:estado")
	public List<SolicitudAmistad> obtenerSolicitudesEnviadasByEstado(@Param("usuario") Usuario usuario,@Param("estado") EstadoSolicitudAmistad estado);
	
	@Query("select solicitud from SolicitudAmistad solicitud where solicitud.receptor=:usuario and solicitud.estadoSolicitud=:estado")
	public List<SolicitudAmistad> obtenerSolicitudesRecibidasByEstado(@Param("usuario") Usuario usuario,@Param("estado") EstadoSolicitudAmistad estado);
	
}
