/*
 * Repository for TipoVisibilidad, adding a lookup of a visibility type by its exact name.
 */
package es.ixdevan.tfg.geolocalizationgame.persistence;

import es.ixdevan.tfg.geolocalizationgame.resources.TipoVisibilidad;

import java.io.Serializable;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface TipoVisibilidadRepository extends JpaRepository<TipoVisibilidad, Serializable>{

	/**
	 * Exact match; the public search in JuegoRepository expects the literal name 'publico' in this
	 * column.
	 */
	@Query("select tipo from TipoVisibilidad tipo where tipo.tipoVisibilidad=:nombre")
	public TipoVisibilidad obtenerVisibilidadByNombre(@Param("nombre") String nombre);
	
}
