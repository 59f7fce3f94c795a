/*
 * Repository for friend-request states, adding a lookup of a state row by its name rather than its
 * key.
 */
package es.ixdevan.tfg.geolocalizationgame.persistence;

import es.ixdevan.tfg.geolocalizationgame.resources.EstadoSolicitudAmistad;

import java.io.Serializable;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface EstadoSolicitudRepository extends JpaRepository<EstadoSolicitudAmistad, Serializable>{

	/**
	 * Exact match on estado; returns null when absent and throws if several rows share the name.
	 */
	@Query("SELECT estadosol FROM EstadoSolicitudAmistad estadosol WHERE estadosol.estado=:nombre")
	public EstadoSolicitudAmistad obtenerEstadoPorNombre(@Param("nombre") String nombre);
	
}
