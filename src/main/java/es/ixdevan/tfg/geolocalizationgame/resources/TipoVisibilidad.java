/*
 * Maps the tipo_visibilidad table, a lookup of visibility kinds made of an id and a required name.
 * JuegoServiceImpl matches the name case-insensitively against "publico" and "amigos", and looks
 * up "privado" by name when it creates a game. Both fields use the DatosUser.PrivateProfile
 * Jackson view.
 */
package es.ixdevan.tfg.geolocalizationgame.resources;

import com.fasterxml.jackson.annotation.JsonView;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

@Entity
@Table(name = "tipo_visibilidad")
public class TipoVisibilidad implements Serializable {
    
	private static final long serialVersionUID = 1L;
	/**
	 * The id is not generated, and JuegoServiceImpl.actualizarVisibilidad receives it directly as
	 * the requested visibility.
	 */
	@Id
	@Column(name = "ID_TIPO_VISIBILIDAD", unique = true)
	@JsonView(DatosUser.PrivateProfile.class)
	private Integer idTipoVisibilidad;
	
	/**
	 * The name is what access checks compare against, so changing a stored name changes which
	 * games count as public or friends-only.
	 */
	@Column(name = "TIPO_VISIBILIDAD")
	@NotNull
	@JsonView(DatosUser.PrivateProfile.class)
	private String tipoVisibilidad;

	public TipoVisibilidad() {
		super();
	}
	
	public TipoVisibilidad(Integer idTipoVisibilidad, String tipoVisibilidad) {
		super();
		this.idTipoVisibilidad = idTipoVisibilidad;
		this.tipoVisibilidad = tipoVisibilidad;
	}

	public Integer getIdTipoVisibilidad() {
		return idTipoVisibilidad;
	}

	public void setIdTipoVisibilidad(Integer idTipoVisibilidad) {
		this.idTipoVisibilidad = idTipoVisibilidad;
	}

	public String getTipoVisibilidad() {
		return tipoVisibilidad;
	}

	public void setTipoVisibilidad(String tipoVisibilidad) {
		this.tipoVisibilidad = tipoVisibilidad;
	}

	/**
	 * The hash combines the id and the name as 31 * (31 + idHash) + nameHash, with null counting
	 * as 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((idTipoVisibilidad == null) ? 0 : idTipoVisibilidad.hashCode());
		result = prime * result + ((tipoVisibilidad == null) ? 0 : tipoVisibilidad.hashCode());
		return result;
	}

	/**
	 * Requires the exact same class and equal id and name. Null fields match only other nulls.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TipoVisibilidad other = (TipoVisibilidad) obj;
		if (idTipoVisibilidad == null) {
			if (other.idTipoVisibilidad != null)
				return false;
		} else if (!idTipoVisibilidad.equals(other.idTipoVisibilidad))
			return false;
		if (tipoVisibilidad == null) {
			if (other.tipoVisibilidad != null)
				return false;
		} else if (!tipoVisibilidad.equals(other.tipoVisibilidad))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "TipoVisibilidad [idTipoVisibilidad=" + idTipoVisibilidad + ", tipoVisibilidad=" + tipoVisibilidad
				+ "]";
	}
	
}
