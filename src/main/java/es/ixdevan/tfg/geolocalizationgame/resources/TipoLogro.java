/*
 * Maps the tipo_logro table: each row is an achievement type with a name, a description, a points
 * target, an optional continent and country, and a many-to-one link to a TipoPunto row. Every
 * persisted field carries the DatosUser.PrivateProfile Jackson view, so serializing with a view
 * that does not include it leaves these fields out. Equality and hashing cover all seven fields,
 * including the linked TipoPunto, so two instances with the same id but different text are not
 * equal.
 */
package es.ixdevan.tfg.geolocalizationgame.resources;

import com.fasterxml.jackson.annotation.JsonView;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

@Entity
@Table(name = "tipo_logro")
public class TipoLogro implements Serializable {
    
	private static final long serialVersionUID = 1L;
	/**
	 * No generator annotation is present, so the caller must set the id before the entity is
	 * persisted.
	 */
	@Id
	@Column(name = "ID_TIPO_LOGRO", unique = true)
	@JsonView(DatosUser.PrivateProfile.class)
	private Integer idTipoLogro;
	
	@Column(name = "LOGRO")
	@NotNull
	@JsonView(DatosUser.PrivateProfile.class)
	private String logro;
	
	@Column(name = "DESCRIPCION")
	@NotNull
	@JsonView(DatosUser.PrivateProfile.class)
	private String descripcion;
	
	/**
	 * Bean validation rejects a null points target. No range check exists, so zero or negative
	 * values pass.
	 */
	@Column(name = "PUNTOS_A_CONSEGUIR")
	@NotNull
	@JsonView(DatosUser.PrivateProfile.class)
	private Integer puntosAConseguir;
	
	@JoinColumn(name = "ID_TIPO_PUNTO", referencedColumnName = "ID_TIPO_PUNTO")
	@ManyToOne
	@JsonView(DatosUser.PrivateProfile.class)
	private TipoPunto idTipoPunto;
	
	/**
	 * Continent and country are optional. Both equals and hashCode treat null as a valid value.
	 */
	@Column(name = "CONTINENTE")
	@JsonView(DatosUser.PrivateProfile.class)
	private String continente;
	
	@Column(name = "PAIS")
	@JsonView(DatosUser.PrivateProfile.class)
	private String pais;
	
	/**
	 * JPA needs this no-argument constructor to build instances when loading rows.
	 */
	public TipoLogro() {
		super();
	}
	
	/**
	 * The first parameter, idLogro, fills idTipoLogro. The arguments must follow the field order
	 * shown.
	 */
	public TipoLogro(Integer idLogro, String logro, String descripcion, Integer puntosAConseguir,
			TipoPunto idTipoPunto, String continente, String pais) {
		super();
		this.idTipoLogro = idLogro;
		this.logro = logro;
		this.descripcion = descripcion;
		this.puntosAConseguir = puntosAConseguir;
		this.idTipoPunto = idTipoPunto;
		this.continente = continente;
		this.pais = pais;
	}

	/**
	 * The id accessors are named IdLogro, not IdTipoLogro, so callers reach the id through
	 * getIdLogro and setIdLogro.
	 */
	public Integer getIdLogro() {
		return idTipoLogro;
	}
	public void setIdLogro(Integer idLogro) {
		this.idTipoLogro = idLogro;
	}
	public String getLogro() {
		return logro;
	}
	public void setLogro(String logro) {
		this.logro = logro;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public Integer getPuntosAConseguir() {
		return puntosAConseguir;
	}
	public void setPuntosAConseguir(Integer puntosAConseguir) {
		this.puntosAConseguir = puntosAConseguir;
	}
	public TipoPunto getIdTipoPunto() {
		return idTipoPunto;
	}
	public void setIdTipoPunto(TipoPunto idTipoPunto) {
		this.idTipoPunto = idTipoPunto;
	}
	public String getContinente() {
		return continente;
	}
	public void setContinente(String continente) {
		this.continente = continente;
	}
	public String getPais() {
		return pais;
	}
	public void setPais(String pais) {
		this.pais = pais;
	}

	/**
	 * Folds the fields in a fixed order, each step computing 31 times the previous result plus the
	 * field hash, starting from 1. A null field adds 0. It includes TipoPunto.hashCode, which
	 * hashes that entity's id and name, so it stays consistent with equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((continente == null) ? 0 : continente.hashCode());
		result = prime * result + ((descripcion == null) ? 0 : descripcion.hashCode());
		result = prime * result + ((idTipoLogro == null) ? 0 : idTipoLogro.hashCode());
		result = prime * result + ((idTipoPunto == null) ? 0 : idTipoPunto.hashCode());
		result = prime * result + ((logro == null) ? 0 : logro.hashCode());
		result = prime * result + ((pais == null) ? 0 : pais.hashCode());
		result = prime * result + ((puntosAConseguir == null) ? 0 : puntosAConseguir.hashCode());
		return result;
	}

	/**
	 * Requires an exact class match, so an instance of a subclass never equals one of this class.
	 * Fields are then compared one by one, and two nulls count as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TipoLogro other = (TipoLogro) obj;
		if (continente == null) {
			if (other.continente != null)
				return false;
		} else if (!continente.equals(other.continente))
			return false;
		if (descripcion == null) {
			if (other.descripcion != null)
				return false;
		} else if (!descripcion.equals(other.descripcion))
			return false;
		if (idTipoLogro == null) {
			if (other.idTipoLogro != null)
				return false;
		} else if (!idTipoLogro.equals(other.idTipoLogro))
			return false;
		if (idTipoPunto == null) {
			if (other.idTipoPunto != null)
				return false;
		} else if (!idTipoPunto.equals(other.idTipoPunto))
			return false;
		if (logro == null) {
			if (other.logro != null)
				return false;
		} else if (!logro.equals(other.logro))
			return false;
		if (pais == null) {
			if (other.pais != null)
				return false;
		} else if (!pais.equals(other.pais))
			return false;
		if (puntosAConseguir == null) {
			if (other.puntosAConseguir != null)
				return false;
		} else if (!puntosAConseguir.equals(other.puntosAConseguir))
			return false;
		return true;
	}

	/**
	 * The text is labelled "Logro" and "idLogro", not with the class and field names.
	 */
	@Override
	public String toString() {
		return "Logro [idLogro=" + idTipoLogro + ", logro=" + logro + ", descripcion=" + descripcion
				+ ", puntosAConseguir=" + puntosAConseguir + ", idTipoPunto=" + idTipoPunto + ", continente="
				+ continente + ", pais=" + pais + "]";
	}

}
