/*
 * Spring Data JPA repository for Logro, exposing only the inherited CRUD and paging methods.
 */
package es.ixdevan.tfg.geolocalizationgame.persistence;

import es.ixdevan.tfg.geolocalizationgame.resources.Logro;

import java.io.Serializable;

import org.springframework.data.jpa.repository.JpaRepository;

public interface LogroRepository  extends JpaRepository<Logro, Serializable>{

}
