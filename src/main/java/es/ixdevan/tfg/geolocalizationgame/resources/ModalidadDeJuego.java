/*
 * Maps a row of modalidad_juego, a lookup of game modes, for JPA and for the GameView JSON. equals
 * and hashCode use both the id and the name.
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
 * Entity mapped to table modalidad_juego. Partidas find their mode by a part of its name, in any case.
 */
@Entity
@Table(name = "modalidad_juego")
public class ModalidadDeJuego implements Serializable {
    
	private static final long serialVersionUID = 1L;
	/**
	 * Has no generator, so the id must be set before saving or come from existing rows.
	 */
	@Id
	@Column(name = "ID_MODALIDAD", unique = true)
	@JsonView(DatosUser.GameView.class)
	private Integer idModalidad;
	
	@Column(name = "MODALIDAD")
	@NotNull
	@JsonView(DatosUser.GameView.class)
	private String modalidad;
	
	/**
	 * Kept for JPA, which builds instances through it.
	 */
	public ModalidadDeJuego() {
		super();
	}
	
	public Integer getIdModalidad() {
		return idModalidad;
	}
	public void setIdModalidad(Integer idModalidad) {
		this.idModalidad = idModalidad;
	}
	public String getModalidad() {
		return modalidad;
	}
	public void setModalidad(String modalidad) {
		this.modalidad = modalidad;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Example: id 2 and modalidad null give 31*1+2 = 33, then 31*33+0 = 1023.
		result = prime * result + ((idModalidad == null) ? 0 : idModalidad.hashCode());
		result = prime * result + ((modalidad == null) ? 0 : modalidad.hashCode());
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
		ModalidadDeJuego other = (ModalidadDeJuego) obj;
		// Compares the fields null-safely, so two instances that differ only in name are unequal.
		if (idModalidad == null) {
			if (other.idModalidad != null)
				return false;
		} else if (!idModalidad.equals(other.idModalidad))
			return false;
		if (modalidad == null) {
			if (other.modalidad != null)
				return false;
		} else if (!modalidad.equals(other.modalidad))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "ModalidadDeJuego [idModalidad=" + idModalidad + ", modalidad=" + modalidad + "]";
	}

}
