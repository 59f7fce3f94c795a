/*
 * Repository resolving a difficulty level from a fragment of its name.
 */
package es.ixdevan.tfg.geolocalizationgame.persistence;

import es.ixdevan.tfg.geolocalizationgame.resources.NivelDificultad;

import java.io.Serializable;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface NivelDificultadRepository extends JpaRepository<NivelDificultad, Serializable>{

	/**
	 * nivel must be upper case, as only the stored name is upper-cased; a fragment such as "A"
	 * that hits several levels makes the query throw, and no match gives null.
	 */
	@Query("select nivelDificultad from NivelDificultad nivelDificultad where (UPPER(nivelDificultad.nivelDificultad) LIKE CONCAT('%',:nivel,'%'))")
	public NivelDificultad obtenerNivelDificultadByNombre(@Param("nivel") String nivel);
}
