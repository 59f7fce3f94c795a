/*
 * Maps one row of table comentario to an object that JPA loads and saves and that Jackson writes
 * as JSON. Each field maps a column, and the marked ones also appear in the DatosUser.GameView
 * output. creador and juego are many-to-one links to other entities. equals and hashCode compare
 * the id, the text, the creator and both timestamps, so their result changes whenever any of those
 * is set.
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
import javax.validation.constraints.Size;

/**
 * Comment of a user on a game. The game is left out of the JSON views, of equals, hashCode and
 * toString, since the game lists its comments.
 */
@Entity
@Table(name = "comentario")
public class Comentario implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Null until the entity is first persisted; the provider then assigns the value with its
	 * default strategy.
	 */
	@JsonView(DatosUser.GameView.class)
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "ID_COMENTARIO", unique = true)
	private Integer idComentario;

	/**
	 * Validation rejects null, an empty string and any text longer than 255 characters, for
	 * example one of 256.
	 */
	@JsonView(DatosUser.GameView.class)
	@NotNull
	@Size(min = 1, max = 255)
	@Column(name = "DESCRIPCION")
	private String descripcion;

	/**
	 * Joined through column LOGIN_CREADOR; a comment cannot pass validation without its author.
	 */
	@JsonView(DatosUser.GameView.class)
	@NotNull
	@JoinColumn(name = "LOGIN_CREADOR")
	@ManyToOne
	private Usuario creador;

	/**
	 * Required by validation even though it is hidden from JSON, so every comment must be attached
	 * to a game before saving.
	 */
	@NotNull
	@JoinColumn(name = "ID_JUEGO")
	@ManyToOne
	private Juego juego;

	/**
	 * Stored with both date and time; both timestamps must be set by the caller, since nothing in
	 * this class fills them.
	 */
	@JsonView(DatosUser.GameView.class)
	@NotNull
	@Column(name = "FECHA_CREACION")
	@Temporal(TemporalType.TIMESTAMP)
	private Date fechaCreacion;

	@JsonView(DatosUser.GameView.class)
	@NotNull
	@Column(name = "FECHA_MODIFICACION")
	@Temporal(TemporalType.TIMESTAMP)
	private Date fechaModificacion;

	/**
	 * JPA fills the fields directly, as its annotations sit on fields; Jackson uses the setters.
	 */
	public Comentario() {

	}

	public Integer getIdComentario() {
		return idComentario;
	}

	public void setIdComentario(Integer idComentario) {
		this.idComentario = idComentario;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public Usuario getCreador() {
		return creador;
	}

	public void setCreador(Usuario creador) {
		this.creador = creador;
	}

	public Juego getJuego() {
		return juego;
	}

	public void setJuego(Juego juego) {
		this.juego = juego;
	}

	public Date getFechaCreacion() {
		return fechaCreacion;
	}

	public void setFechaCreacion(Date fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	public Date getFechaModificacion() {
		return fechaModificacion;
	}

	public void setFechaModificacion(Date fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}

	@Override
	public int hashCode() {
		// Folds the fields in a fixed order with multiplier 31; with every field null the result
		// is 31^5 = 28629151.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((creador == null) ? 0 : creador.hashCode());
		result = prime * result + ((descripcion == null) ? 0 : descripcion.hashCode());
		result = prime * result + ((fechaCreacion == null) ? 0 : fechaCreacion.hashCode());
		result = prime * result + ((fechaModificacion == null) ? 0 : fechaModificacion.hashCode());
		result = prime * result + ((idComentario == null) ? 0 : idComentario.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Uses an exact class match, not instanceof, so an instance of any subclass never equals a
		// plain Comentario.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Comentario other = (Comentario) obj;
		// Each field is compared null-safely: two nulls match, and null against a value does not.
		if (creador == null) {
			if (other.creador != null)
				return false;
		} else if (!creador.equals(other.creador))
			return false;
		if (descripcion == null) {
			if (other.descripcion != null)
				return false;
		} else if (!descripcion.equals(other.descripcion))
			return false;
		if (fechaCreacion == null) {
			if (other.fechaCreacion != null)
				return false;
		} else if (!fechaCreacion.equals(other.fechaCreacion))
			return false;
		if (fechaModificacion == null) {
			if (other.fechaModificacion != null)
				return false;
		} else if (!fechaModificacion.equals(other.fechaModificacion))
			return false;
		if (idComentario == null) {
			if (other.idComentario != null)
				return false;
		} else if (!idComentario.equals(other.idComentario))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "Comentario [idComentario=" + idComentario + ", descripcion=" + descripcion + ", creador=" + creador
				+ ", fechaCreacion=" + fechaCreacion + ", fechaModificacion=" + fechaModificacion + "]";
	}

}
