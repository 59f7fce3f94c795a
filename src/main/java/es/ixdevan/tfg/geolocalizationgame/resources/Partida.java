/*
 * Maps a row of table partida, one play of a game, for JPA and for the GameView JSON. Besides its
 * links to the creator, game, mode and difficulty, it holds two many-to-many lists of
 * PuntoGeografico stored in the join tables acierto and fallo, so many partidas can link the same
 * point. equals and hashCode cover the id, the creator, the date, the mode, the level and both
 * lists.
 */
package es.ixdevan.tfg.geolocalizationgame.resources;

import com.fasterxml.jackson.annotation.JsonView;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.NotNull;

/**
 * A game played by a user, with the points hit (table acierto) and missed (table fallo). The game
 * is left out of the JSON views, of equals, hashCode and toString, since the game lists its
 * partidas.
 */
@Entity
@Table(name = "partida")
public class Partida implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Null until persisted, when the provider assigns it.
	 */
	@JsonView(DatosUser.GameView.class)
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "ID_PARTIDA", unique = true)
	private Integer idPartida;

	/**
	 * Joined on LOGIN_CREADOR; validation rejects a partida without a player.
	 */
	@JsonView(DatosUser.GameView.class)
	@NotNull
	@JoinColumn(name = "LOGIN_CREADOR")
	@ManyToOne
	private Usuario creador;

	/**
	 * Required even though it is hidden from JSON, so the game must be set before saving.
	 */
	@NotNull
	@JoinColumn(name = "ID_JUEGO")
	@ManyToOne
	private Juego juego;

	/**
	 * Points ID_MODALIDAD at the row with the same column in modalidad_juego; required.
	 */
	@JsonView(DatosUser.GameView.class)
	@NotNull
	@JoinColumn(name = "ID_MODALIDAD", referencedColumnName = "ID_MODALIDAD")
	@ManyToOne
	private ModalidadDeJuego modalidadJuego;

	/**
	 * Follows the same pattern for the difficulty, joined by ID_NIVEL_DIFICULTAD.
	 */
	@JsonView(DatosUser.GameView.class)
	@NotNull
	@JoinColumn(name = "ID_NIVEL_DIFICULTAD", referencedColumnName = "ID_NIVEL_DIFICULTAD")
	@ManyToOne
	private NivelDificultad nivelDificultad;

	@JsonView(DatosUser.GameView.class)
	@NotNull
	@Column(name = "FECHA_CREACION")
	@Temporal(TemporalType.TIMESTAMP)
	private Date fechaCreacion;

	@JsonView(DatosUser.GameView.class)
	@ManyToMany
	@JoinTable(name = "acierto", joinColumns = @JoinColumn(name = "ID_PARTIDA"), inverseJoinColumns = @JoinColumn(name = "ID_PUNTO"))
	private List<PuntoGeografico> puntosAcertados;

	/**
	 * Misses mirror the hits in table fallo; nothing in this class keeps a point out of both
	 * lists.
	 */
	@JsonView(DatosUser.GameView.class)
	@ManyToMany
	@JoinTable(name = "fallo", joinColumns = @JoinColumn(name = "ID_PARTIDA"), inverseJoinColumns = @JoinColumn(name = "ID_PUNTO"))
	private List<PuntoGeografico> puntosFallados;

	/**
	 * Leaves both lists null, not empty, until a setter or JPA fills them.
	 */
	public Partida() {

	}

	public Integer getIdPartida() {
		return idPartida;
	}

	public void setIdPartida(Integer idPartida) {
		this.idPartida = idPartida;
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

	public ModalidadDeJuego getModalidadJuego() {
		return modalidadJuego;
	}

	public void setModalidadJuego(ModalidadDeJuego modalidadJuego) {
		this.modalidadJuego = modalidadJuego;
	}

	public NivelDificultad getNivelDificultad() {
		return nivelDificultad;
	}

	public void setNivelDificultad(NivelDificultad nivelDificultad) {
		this.nivelDificultad = nivelDificultad;
	}

	public Date getFechaCreacion() {
		return fechaCreacion;
	}

	public void setFechaCreacion(Date fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	public List<PuntoGeografico> getPuntosAcertados() {
		return puntosAcertados;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list change this
	 * partida.
	 */
	public void setPuntosAcertados(List<PuntoGeografico> puntosAcertados) {
		this.puntosAcertados = puntosAcertados;
	}

	public List<PuntoGeografico> getPuntosFallados() {
		return puntosFallados;
	}

	public void setPuntosFallados(List<PuntoGeografico> puntosFallados) {
		this.puntosFallados = puntosFallados;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Folds seven fields with 31; with all of them null, 31^7 = 27512614111 wraps in int
		// arithmetic to 1742810335.
		int result = 1;
		result = prime * result + ((creador == null) ? 0 : creador.hashCode());
		result = prime * result + ((fechaCreacion == null) ? 0 : fechaCreacion.hashCode());
		result = prime * result + ((idPartida == null) ? 0 : idPartida.hashCode());
		result = prime * result + ((modalidadJuego == null) ? 0 : modalidadJuego.hashCode());
		result = prime * result + ((nivelDificultad == null) ? 0 : nivelDificultad.hashCode());
		// Uses the list's own hashCode, so every point's hashCode enters the result.
		result = prime * result + ((puntosAcertados == null) ? 0 : puntosAcertados.hashCode());
		result = prime * result + ((puntosFallados == null) ? 0 : puntosFallados.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses an exact class match, so an instance of any subclass never compares equal to a
		// plain Partida.
		if (getClass() != obj.getClass())
			return false;
		Partida other = (Partida) obj;
		if (creador == null) {
			if (other.creador != null)
				return false;
		} else if (!creador.equals(other.creador))
			return false;
		if (fechaCreacion == null) {
			if (other.fechaCreacion != null)
				return false;
		} else if (!fechaCreacion.equals(other.fechaCreacion))
			return false;
		if (idPartida == null) {
			if (other.idPartida != null)
				return false;
		} else if (!idPartida.equals(other.idPartida))
			return false;
		if (modalidadJuego == null) {
			if (other.modalidadJuego != null)
				return false;
		} else if (!modalidadJuego.equals(other.modalidadJuego))
			return false;
		if (nivelDificultad == null) {
			if (other.nivelDificultad != null)
				return false;
		} else if (!nivelDificultad.equals(other.nivelDificultad))
			return false;
		// Compares the lists with their own equals; for plain java.util lists that means the same
		// points in the same order.
		if (puntosAcertados == null) {
			if (other.puntosAcertados != null)
				return false;
		} else if (!puntosAcertados.equals(other.puntosAcertados))
			return false;
		if (puntosFallados == null) {
			if (other.puntosFallados != null)
				return false;
		} else if (!puntosFallados.equals(other.puntosFallados))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Prints both point lists in full through PuntoGeografico.toString.
		return "Partida [idPartida=" + idPartida + ", creador=" + creador + ", modalidadJuego=" + modalidadJuego
				+ ", nivelDificultad=" + nivelDificultad + ", fechaCreacion=" + fechaCreacion + ", puntosAcertados="
				+ puntosAcertados + ", puntosFallados=" + puntosFallados + "]";
	}

}
