/*
 * Maps a row of table solicitud_amistad for JPA and for the private-profile JSON. Both users join
 * on the LOGIN column of the user table, the state joins on a row of estado_solicitud, and two
 * timestamps record creation and the last change. equals and hashCode compare every field, so
 * changing the state or the modification date changes both.
 */
package es.ixdevan.tfg.geolocalizationgame.resources;

import com.fasterxml.jackson.annotation.JsonView;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.NotNull;

/**
 * Friend request from emisor to receptor. The list of sent requests shows the receptor, the list
 * of received ones the emisor.
 */
@Entity
@Table(name = "solicitud_amistad")
public class SolicitudAmistad implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Null until persisted, when the provider assigns it.
	 */
	@JsonView(DatosUser.PrivateProfile.class)
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "ID_SOLICITUD", unique = true)
	private Integer idSolicitud;

	/**
	 * Column EMISOR stores the sender's LOGIN value, not a generated id; Jackson writes the field
	 * only under WithSolicitudesRecibidas or a view extending it.
	 */
	@JsonView(DatosUser.WithSolicitudesRecibidas.class)
	@NotNull
	@JoinColumn(name = "EMISOR", referencedColumnName = "LOGIN")
	@ManyToOne
	private Usuario emisor;

	/**
	 * Mirrors emisor: column RECEPTOR holds the receiver's LOGIN, written only under
	 * WithSolicitudesEnviadas or its subviews.
	 */
	@JsonView(DatosUser.WithSolicitudesEnviadas.class)
	@NotNull
	@JoinColumn(name = "RECEPTOR", referencedColumnName = "LOGIN")
	@ManyToOne
	private Usuario receptor;

	/**
	 * Points at one estado_solicitud row; moving a request to another state means setting a
	 * different EstadoSolicitudAmistad here.
	 */
	@JsonView(DatosUser.PrivateProfile.class)
	@NotNull
	@JoinColumn(name = "ID_ESTADO_SOLICITUD", referencedColumnName = "ID_ESTADO_SOLICITUD")
	@ManyToOne
	private EstadoSolicitudAmistad estadoSolicitud;

	/**
	 * Creation time; both dates are required and nothing in this class sets them, so the caller
	 * fills them before saving.
	 */
	@JsonView(DatosUser.PrivateProfile.class)
	@NotNull
	@Column(name = "FECHA")
	@Temporal(TemporalType.TIMESTAMP)
	private Date fecha;

	@JsonView(DatosUser.PrivateProfile.class)
	@NotNull
	@Column(name = "FECHA_MODIFICACION")
	@Temporal(TemporalType.TIMESTAMP)
	private Date fechaModificacion;

	/**
	 * No-argument constructor used by JPA.
	 */
	public SolicitudAmistad() {

	}

	public Integer getIdSolicitud() {
		return idSolicitud;
	}

	public void setIdSolicitud(Integer idSolicitud) {
		this.idSolicitud = idSolicitud;
	}

	public Usuario getEmisor() {
		return emisor;
	}

	public void setEmisor(Usuario emisor) {
		this.emisor = emisor;
	}

	public Usuario getReceptor() {
		return receptor;
	}

	public void setReceptor(Usuario receptor) {
		this.receptor = receptor;
	}

	public EstadoSolicitudAmistad getEstadoSolicitud() {
		return estadoSolicitud;
	}

	public void setEstadoSolicitud(EstadoSolicitudAmistad estadoSolicitud) {
		this.estadoSolicitud = estadoSolicitud;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public Date getFechaModificacion() {
		return fechaModificacion;
	}

	public void setFechaModificacion(Date fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}

	@Override
	public int hashCode() {
		// Folds six fields with 31; with all of them null the result is 31^6 = 887503681, still
		// inside int range.
		final int prime = 31;
		int result = 1;
		// Includes both users' hashCode, so the result depends on Usuario's own hashCode.
		result = prime * result + ((emisor == null) ? 0 : emisor.hashCode());
		result = prime * result + ((estadoSolicitud == null) ? 0 : estadoSolicitud.hashCode());
		result = prime * result + ((fecha == null) ? 0 : fecha.hashCode());
		result = prime * result + ((fechaModificacion == null) ? 0 : fechaModificacion.hashCode());
		result = prime * result + ((idSolicitud == null) ? 0 : idSolicitud.hashCode());
		result = prime * result + ((receptor == null) ? 0 : receptor.hashCode());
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
		// Compares each field null-safely in turn and stops at the first mismatch.
		SolicitudAmistad other = (SolicitudAmistad) obj;
		if (emisor == null) {
			if (other.emisor != null)
				return false;
		} else if (!emisor.equals(other.emisor))
			return false;
		// A request compared before and after a state change is unequal, since estadoSolicitud
		// takes part in the comparison.
		if (estadoSolicitud == null) {
			if (other.estadoSolicitud != null)
				return false;
		} else if (!estadoSolicitud.equals(other.estadoSolicitud))
			return false;
		if (fecha == null) {
			if (other.fecha != null)
				return false;
		} else if (!fecha.equals(other.fecha))
			return false;
		if (fechaModificacion == null) {
			if (other.fechaModificacion != null)
				return false;
		} else if (!fechaModificacion.equals(other.fechaModificacion))
			return false;
		if (idSolicitud == null) {
			if (other.idSolicitud != null)
				return false;
		} else if (!idSolicitud.equals(other.idSolicitud))
			return false;
		if (receptor == null) {
			if (other.receptor != null)
				return false;
		} else if (!receptor.equals(other.receptor))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Prints both users in full through Usuario.toString.
		return "SolicitudAmistad [idSolicitud=" + idSolicitud + ", emisor=" + emisor + ", receptor=" + receptor
				+ ", estadoSolicitud=" + estadoSolicitud + ", fecha=" + fecha + ", fechaModificacion="
				+ fechaModificacion + "]";
	}

}
