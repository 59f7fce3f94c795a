/*
 * Repository for PuntoGeografico that lists a game's points and natively deletes the acierto,
 * fallo and punto_conseguido rows that reference one point by id.
 */
package es.ixdevan.tfg.geolocalizationgame.persistence;

import es.ixdevan.tfg.geolocalizationgame.resources.Juego;
import es.ixdevan.tfg.geolocalizationgame.resources.PuntoGeografico;

import java.io.Serializable;
import java.util.List;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface PuntoGeograficoRepository extends JpaRepository<PuntoGeografico, Serializable>{

	/**
	 * Returns all points whose juego is the given game, or an empty list when it has none.
	 */
	@Query("SELECT puntoGeografico FROM PuntoGeografico puntoGeografico WHERE puntoGeografico.juego=:juego")
	public List<PuntoGeografico> getPuntosGeograficosByJuego(@Param("juego") Juego juego);
	
	/**
	 * Per-point counterparts of the game-wide deletes in JuegoRepository; each is transactional
	 * and bypasses the persistence context, leaving loaded entities stale.
	 */
	@Transactional
	@Modifying
	@Query(value = "DELETE FROM acierto where acierto.id_punto=:idPunto", nativeQuery = true)
	public void deleteAciertos(@Param("idPunto") Integer idPunto);
	
	@Transactional
	@Modifying
	@Query(value = "DELETE FROM fallo where fallo.id_punto=:idPunto", nativeQuery = true)
	public void deleteFallos(@Param("idPunto") Integer idPunto);
	
	@Transactional
	@Modifying
	@Query(value = "DELETE FROM punto_conseguido where punto_conseguido.id_punto=:idPunto", nativeQuery = true)
	public void deleteConseguidos(@Param("idPunto") Integer idPunto);
	
}
