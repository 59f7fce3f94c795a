/*
 * Maps the tipo_punto table, a lookup of point types made of an id and a required name. TipoLogro
 * references it. Both fields use the DatosUser.GameView Jackson view. Equality and hashing use the
 * id and the name together.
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
@Table(name = "tipo_punto")
public class TipoPunto implements Serializable {
    
	private static final long serialVersionUID = 1L;
	/**
	 * The id has no generator, so it must be assigned before the row is saved.
	 */
	@Id
	@Column(name = "ID_TIPO_PUNTO", unique = true)
	@JsonView(DatosUser.GameView.class)
	private Integer idTipoPunto;
	
	@Column(name = "TIPO_PUNTO")
	@NotNull
	@JsonView(DatosUser.GameView.class)
	private String tipoPunto;
	
	public TipoPunto() {
		super();
	}

	public TipoPunto(Integer idTipoPunto, String tipoPunto) {
		super();
		this.idTipoPunto = idTipoPunto;
		this.tipoPunto = tipoPunto;
	}
	
	public Integer getIdTipoPunto() {
		return idTipoPunto;
	}
	public void setIdTipoPunto(Integer idTipoPunto) {
		this.idTipoPunto = idTipoPunto;
	}
	public String getTipoPunto() {
		return tipoPunto;
	}
	public void setTipoPunto(String tipoPunto) {
		this.tipoPunto = tipoPunto;
	}

	/**
	 * Starting from 1, the id hash is multiplied by 31 and then the name hash is added. A null
	 * field contributes 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((idTipoPunto == null) ? 0 : idTipoPunto.hashCode());
		result = prime * result + ((tipoPunto == null) ? 0 : tipoPunto.hashCode());
		return result;
	}

	/**
	 * Equal only for the exact same class with an equal id and name. Two nulls match.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TipoPunto other = (TipoPunto) obj;
		if (idTipoPunto == null) {
			if (other.idTipoPunto != null)
				return false;
		} else if (!idTipoPunto.equals(other.idTipoPunto))
			return false;
		if (tipoPunto == null) {
			if (other.tipoPunto != null)
				return false;
		} else if (!tipoPunto.equals(other.tipoPunto))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "TipoPunto [idTipoPunto=" + idTipoPunto + ", tipoPunto=" + tipoPunto + "]";
	}

}
