/*
 * Spring Data JPA repository for Partida, exposing only the inherited CRUD and paging methods.
 */
package es.ixdevan.tfg.geolocalizationgame.persistence;

import es.ixdevan.tfg.geolocalizationgame.resources.Partida;

import java.io.Serializable;

import org.springframework.data.jpa.repository.JpaRepository;

public interface PartidaRepository extends JpaRepository<Partida, Serializable>{

}
