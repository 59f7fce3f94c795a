/*
 * Maps a row of nivel_dificultad, a lookup of difficulty levels, for JPA and for the GameView
 * JSON; Partida joins it through ID_NIVEL_DIFICULTAD. equals and hashCode use both the id and the
 * level name.
 */
package es.ixdevan.tfg.geolocalizationgame.resources;

import com.fasterxml.jackson.annotation.JsonView;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

/**
 * Entity mapped to table nivel_dificultad. Partidas find their level by a part of its name, in any case.
 */
@Entity
@Table(name = "nivel_dificultad")
public class NivelDificultad implements Serializable {
    
	private static final long serialVersionUID = 1L;
	/**
	 * Carries no generator, so the value comes from the stored rows or must be set before
	 * persisting.
	 */
	@Id
	@Column(name = "ID_NIVEL_DIFICULTAD", unique = true)
	@JsonView(DatosUser.GameView.class)
	private Integer idNivelDificultad;
	
	/**
	 * Validated only as non-null, so an empty name is accepted.
	 */
	@Column(name = "NIVEL_DIFICULTAD")
	@NotNull
	@JsonView(DatosUser.GameView.class)
	private String nivelDificultad;
	
	/**
	 * JPA instantiates the class through this no-argument constructor.
	 */
	public NivelDificultad() {
		super();
	}
	
	public Integer getIdNivelDificultad() {
		return idNivelDificultad;
	}
	public void setIdNivelDificultad(Integer idNivelDificultad) {
		this.idNivelDificultad = idNivelDificultad;
	}
	public String getNivelDificultad() {
		return nivelDificultad;
	}
	public void setNivelDificultad(String nivelDificultad) {
		this.nivelDificultad = nivelDificultad;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Example: id 3 with the name null yields 31*1+3 = 34, then 31*34+0 = 1054.
		result = prime * result + ((idNivelDificultad == null) ? 0 : idNivelDificultad.hashCode());
		result = prime * result + ((nivelDificultad == null) ? 0 : nivelDificultad.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		NivelDificultad other = (NivelDificultad) obj;
		// Two nulls match and a null against a value fails; the name is then compared the same
		// way.
		if (idNivelDificultad == null) {
			if (other.idNivelDificultad != null)
				return false;
		} else if (!idNivelDificultad.equals(other.idNivelDificultad))
			return false;
		if (nivelDificultad == null) {
			if (other.nivelDificultad != null)
				return false;
		} else if (!nivelDificultad.equals(other.nivelDificultad))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "NivelDificultad [idNivelDificultad=" + idNivelDificultad + ", nivelDificultad=" + nivelDificultad + "]";
	}

}
