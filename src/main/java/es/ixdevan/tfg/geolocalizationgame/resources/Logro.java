/*
 * Maps a row of table logro, an earned achievement, for JPA and for the private-profile JSON. Its
 * key is a LogroPK embedded in the same row, so one user holds at most one Logro per TipoLogro.
 * The row also links a TipoVisibilidad and carries two timestamps. equals and hashCode compare the
 * key, the visibility and both dates.
 */
package es.ixdevan.tfg.geolocalizationgame.resources;

import com.fasterxml.jackson.annotation.JsonView;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.NotNull;

/**
 * Achievement earned by a user, keyed by the user and the achievement type.
 */
@Entity
@Table(name = "logro")
public class Logro implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Embedded, so the key's columns LOGIN_USUARIO and ID_TIPO_LOGRO live in this row; in JSON the
	 * key shows only its tipoLogro.
	 */
	@JsonView(DatosUser.PrivateProfile.class)
	@EmbeddedId
	private LogroPK id;

	@JsonView(DatosUser.PrivateProfile.class)
	@NotNull
	@JoinColumn(name = "ID_TIPO_VISIBILIDAD", referencedColumnName = "ID_TIPO_VISIBILIDAD", nullable = false)
	@ManyToOne(optional = false)
	private TipoVisibilidad tipoVisibilidad;

	/**
	 * Set by the caller; if either date is null, validation fails before saving.
	 */
	@JsonView(DatosUser.PrivateProfile.class)
	@NotNull
	@Column(name = "FECHA_CONSEGUIDO")
	@Temporal(TemporalType.TIMESTAMP)
	private Date fechaConseguido;

	@JsonView(DatosUser.PrivateProfile.class)
	@NotNull
	@Column(name = "FECHA_MODIFICACION")
	@Temporal(TemporalType.TIMESTAMP)
	private Date fechaModificacion;

	/**
	 * JPA creates the entity through this constructor before it fills the fields.
	 */
	public Logro() {

	}

	public LogroPK getId() {
		return id;
	}

	public void setId(LogroPK id) {
		this.id = id;
	}

	public TipoVisibilidad getTipoVisibilidad() {
		return tipoVisibilidad;
	}

	public void setTipoVisibilidad(TipoVisibilidad tipoVisibilidad) {
		this.tipoVisibilidad = tipoVisibilidad;
	}

	public Date getFechaConseguido() {
		return fechaConseguido;
	}

	public void setFechaConseguido(Date fechaConseguido) {
		this.fechaConseguido = fechaConseguido;
	}

	public Date getFechaModificacion() {
		return fechaModificacion;
	}

	public void setFechaModificacion(Date fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}

	@Override
	public int hashCode() {
		// Folds four fields with 31; with all of them null the result is 31^4 = 923521.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((fechaConseguido == null) ? 0 : fechaConseguido.hashCode());
		result = prime * result + ((fechaModificacion == null) ? 0 : fechaModificacion.hashCode());
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((tipoVisibilidad == null) ? 0 : tipoVisibilidad.hashCode());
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
		Logro other = (Logro) obj;
		if (fechaConseguido == null) {
			if (other.fechaConseguido != null)
				return false;
		} else if (!fechaConseguido.equals(other.fechaConseguido))
			return false;
		if (fechaModificacion == null) {
			if (other.fechaModificacion != null)
				return false;
		} else if (!fechaModificacion.equals(other.fechaModificacion))
			return false;
		// Key equality rests on LogroPK.equals, which compares the user and the achievement type.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (tipoVisibilidad == null) {
			if (other.tipoVisibilidad != null)
				return false;
		} else if (!tipoVisibilidad.equals(other.tipoVisibilidad))
			return false;
		return true;
	}

	/**
	 * Prints the key through LogroPK.toString, which includes the user.
	 */
	@Override
	public String toString() {
		return "Logro [id=" + id + ", tipoVisibilidad=" + tipoVisibilidad + ", fechaConseguido=" + fechaConseguido
				+ ", fechaModificacion=" + fechaModificacion + "]";
	}

}
