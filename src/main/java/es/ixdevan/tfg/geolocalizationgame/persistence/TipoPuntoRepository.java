/*
 * Repository for TipoPunto, adding a lookup of a point type by its exact name.
 */
package es.ixdevan.tfg.geolocalizationgame.persistence;

import es.ixdevan.tfg.geolocalizationgame.resources.TipoPunto;

import java.io.Serializable;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface TipoPuntoRepository extends JpaRepository<TipoPunto, Serializable>{
	
	/**
	 * Exact equality on tipoPunto; returns null when no type has that name.
	 */
	@Query("select tipo from TipoPunto tipo where tipo.tipoPunto=:nombreTipo")
	public TipoPunto obtenerTipoPuntoByNombre(@Param("nombreTipo") String nombreTipo);
	
}
