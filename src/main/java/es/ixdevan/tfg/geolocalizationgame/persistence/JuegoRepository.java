/*
 * Repository for Juego that finds games by creator or by public name, and natively deletes the
 * acierto, fallo and punto_conseguido rows of a game's points by joining through punto_geografico,
 * so these deletes must run while those points still exist.
 */
package es.ixdevan.tfg.geolocalizationgame.persistence;

import es.ixdevan.tfg.geolocalizationgame.resources.Juego;
import es.ixdevan.tfg.geolocalizationgame.resources.Usuario;

import java.io.Serializable;
import java.util.List;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface JuegoRepository extends JpaRepository<Juego, Serializable>{
	
	@Query("SELECT juego from Juego juego WHERE juego.creador=:usuario")
	public List<Juego> obtenerJuegosUser(@Param("usuario") Usuario usuario);
	
	/**
	 * Only the stored name is upper-cased, so texto must arrive in upper case: "MAD" matches
	 * "Madrid" but "mad" does not, and only games whose visibility is 'publico' qualify.
	 */
	@Query("SELECT juego from Juego juego WHERE juego.visibilidad.tipoVisibilidad='publico'"
			+ " and (UPPER(juego.nombre) LIKE CONCAT('%',:texto,'%'))")
	public List<Juego> obtenerJuegosPublicosByTexto(@Param("texto") String texto);
	
	/**
	 * Each bulk delete runs in a transaction and bypasses the persistence context, so entities
	 * already loaded keep stale state.
	 */
	@Transactional
	@Modifying
	@Query(value = "DELETE a FROM acierto a inner join punto_geografico p on p.ID_PUNTO=a.ID_PUNTO where p.ID_JUEGO=:idJuego", nativeQuery = true)
	public void deleteAciertos(@Param("idJuego") Integer idJuego);
	
	@Transactional
	@Modifying
	@Query(value = "DELETE f FROM fallo f inner join punto_geografico p on p.ID_PUNTO=f.ID_PUNTO where p.ID_JUEGO=:idJuego", nativeQuery = true)
	public void deleteFallos(@Param("idJuego") Integer idJuego);
	
	@Transactional
	@Modifying
	@Query(value = "DELETE pc FROM punto_conseguido pc inner join punto_geografico p on p.ID_PUNTO=pc.ID_PUNTO where p.ID_JUEGO=:idJuego", nativeQuery = true)
	public void deleteConseguidos(@Param("idJuego") Integer idJuego);
	
}
