/*
 * Composite key class embedded into Logro rows, pairing a user with a TipoLogro, each joined by
 * its own column. JPA requires such a key to be Serializable and to define equals and hashCode,
 * which here compare both references.
 */
package es.ixdevan.tfg.geolocalizationgame.resources;

import com.fasterxml.jackson.annotation.JsonView;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * Key of a Logro: the user who earned it and its type. The user is left out of the JSON views,
 * since the user lists its logros.
 */
@Embeddable
public class LogroPK implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Joined through LOGIN_USUARIO; as part of the primary key it must not change once the Logro
	 * is saved.
	 */
	@JoinColumn(name = "LOGIN_USUARIO")
	@ManyToOne
	private Usuario usuario;

	@JsonView(DatosUser.PrivateProfile.class)
	@JoinColumn(name = "ID_TIPO_LOGRO", referencedColumnName = "ID_TIPO_LOGRO")
	@ManyToOne
	private TipoLogro tipoLogro;

	/**
	 * No-argument constructor that JPA needs for an embeddable.
	 */
	public LogroPK() {

	}

	public LogroPK(Usuario usuario, TipoLogro tipoLogro) {
		this.usuario = usuario;
		this.tipoLogro = tipoLogro;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public TipoLogro getTipoLogro() {
		return tipoLogro;
	}

	public void setTipoLogro(TipoLogro tipoLogro) {
		this.tipoLogro = tipoLogro;
	}

	@Override
	public int hashCode() {
		// Folds two fields with 31; with both null the result is 31^2 = 961.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((tipoLogro == null) ? 0 : tipoLogro.hashCode());
		result = prime * result + ((usuario == null) ? 0 : usuario.hashCode());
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
		LogroPK other = (LogroPK) obj;
		// Both parts must match, each by its own equals, for two keys to name the same Logro.
		if (tipoLogro == null) {
			if (other.tipoLogro != null)
				return false;
		} else if (!tipoLogro.equals(other.tipoLogro))
			return false;
		if (usuario == null) {
			if (other.usuario != null)
				return false;
		} else if (!usuario.equals(other.usuario))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "LogroPK [usuario=" + usuario + ", tipoLogro=" + tipoLogro + "]";
	}

}
