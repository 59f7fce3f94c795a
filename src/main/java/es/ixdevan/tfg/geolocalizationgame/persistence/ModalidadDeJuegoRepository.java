/*
 * Repository resolving a game mode from a fragment of its name.
 */
package es.ixdevan.tfg.geolocalizationgame.persistence;

import es.ixdevan.tfg.geolocalizationgame.resources.ModalidadDeJuego;

import java.io.Serializable;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface ModalidadDeJuegoRepository extends JpaRepository<ModalidadDeJuego, Serializable>{

	/**
	 * Only the stored name is upper-cased, so nombreModo must be upper case; no match gives null,
	 * and several matches make the single-result query throw.
	 */
	@Query("select modo from ModalidadDeJuego modo where (UPPER(modo.modalidad) LIKE CONCAT('%',:nombreModo,'%'))")
	public ModalidadDeJuego obtenerModalidadDeJuegoByNombre(@Param("nombreModo") String nombreModo);
}
