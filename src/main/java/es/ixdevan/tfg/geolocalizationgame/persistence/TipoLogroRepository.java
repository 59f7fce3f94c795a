/*
 * Spring Data JPA repository for TipoLogro, exposing only the inherited CRUD and paging methods.
 */
package es.ixdevan.tfg.geolocalizationgame.persistence;

import es.ixdevan.tfg.geolocalizationgame.resources.TipoLogro;

import java.io.Serializable;

import org.springframework.data.jpa.repository.JpaRepository;

public interface TipoLogroRepository extends JpaRepository<TipoLogro, Serializable>{

}
