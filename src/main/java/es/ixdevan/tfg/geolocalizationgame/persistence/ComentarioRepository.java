/*
 * Spring Data JPA repository for Comentario, adding a JPQL lookup of one game's comments.
 */
package es.ixdevan.tfg.geolocalizationgame.persistence;

import es.ixdevan.tfg.geolocalizationgame.resources.Comentario;
import es.ixdevan.tfg.geolocalizationgame.resources.Juego;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface ComentarioRepository extends JpaRepository<Comentario, Serializable>{
	
	/**
	 * Matches on the juego association and yields an empty list, not null, when no comment points
	 * at that game.
	 */
	@Query("SELECT comentario FROM Comentario comentario WHERE comentario.juego=:juego")
	public List<Comentario> getComentariosByJuego(@Param("juego") Juego juego);
	
}
