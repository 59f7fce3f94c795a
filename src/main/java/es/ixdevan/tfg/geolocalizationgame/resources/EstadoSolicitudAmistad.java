/*
 * Maps a row of estado_solicitud, a lookup of friend-request states, for JPA and for the
 * private-profile JSON. equals and hashCode use both the id and the text.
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
 * Entity mapped to table estado_solicitud. SolicitudAmistadServiceImpl finds rows by names such as "Pendiente".
 */
@Entity
@Table(name = "estado_solicitud")
public class EstadoSolicitudAmistad implements Serializable {
    
	private static final long serialVersionUID = 1L;
	/**
	 * Has no generator, so the id comes from the table's existing rows or from whoever sets it
	 * before saving.
	 */
	@Id
	@Column(name = "ID_ESTADO_SOLICITUD", unique = true)
	@JsonView(DatosUser.PrivateProfile.class)
	private Integer idEstadoSolicitud;
	
	@Column(name = "ESTADO")
	@NotNull
	@JsonView(DatosUser.PrivateProfile.class)
	private String estado;
	
	/**
	 * JPA needs this no-argument constructor to build the rows it reads.
	 */
	public EstadoSolicitudAmistad() {
		super();
	}
	
	public Integer getIdEstadoSolicitud() {
		return idEstadoSolicitud;
	}
	public void setIdEstadoSolicitud(Integer idEstadoSolicitud) {
		this.idEstadoSolicitud = idEstadoSolicitud;
	}
	public String getEstado() {
		return estado;
	}
	public void setEstado(String estado) {
		this.estado = estado;
	}

	@Override
	public int hashCode() {
		// Example: id 1 and estado null give 31*1+1 = 32, then 31*32+0 = 992.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((idEstadoSolicitud == null) ? 0 : idEstadoSolicitud.hashCode());
		result = prime * result + ((estado == null) ? 0 : estado.hashCode());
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
		EstadoSolicitudAmistad other = (EstadoSolicitudAmistad) obj;
		// The same id with different estado text compares unequal, since both fields must match.
		if (idEstadoSolicitud == null) {
			if (other.idEstadoSolicitud != null)
				return false;
		} else if (!idEstadoSolicitud.equals(other.idEstadoSolicitud))
			return false;
		if (estado == null) {
			if (other.estado != null)
				return false;
		} else if (!estado.equals(other.estado))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "EstadoSolicitudAmistad [idEstadoSolicitud=" + idEstadoSolicitud + ", estado=" + estado + "]";
	}

}
