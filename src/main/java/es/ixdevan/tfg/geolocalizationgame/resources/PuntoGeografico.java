/*
 * Maps a row of table punto_geografico for JPA and the GameView JSON: a named place with
 * coordinates, country, continent and point type. Partida refers to these rows from its hit and
 * miss lists, and Partida's equals and hashCode call the ones here for each point.
 */
package es.ixdevan.tfg.geolocalizationgame.resources;

import com.fasterxml.jackson.annotation.JsonView;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Geographic point of a game. The game it belongs to is left out of the JSON views, of equals,
 * hashCode and toString, since the game lists its points.
 */
@Entity
@Table(name = "punto_geografico")
public class PuntoGeografico implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Generated on persist, so it is null on a point not yet saved.
	 */
	@JsonView(DatosUser.GameView.class)
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "ID_PUNTO", unique = true)
	private Integer idPunto;

	/**
	 * Must be 1 to 100 characters long; a name of 101 characters fails validation, as does an
	 * empty one.
	 */
	@JsonView(DatosUser.GameView.class)
	@NotNull
	@Size(min = 1, max = 100)
	@Column(name = "NOMBRE")
	private String nombre;

	@JsonView(DatosUser.GameView.class)
	@NotNull
	@Column(name = "LATITUD")
	private Double latitud;

	/**
	 * Follows the same rule as latitud: required, with no bounds set here.
	 */
	@JsonView(DatosUser.GameView.class)
	@NotNull
	@Column(name = "LONGITUD")
	private Double longitud;

	/**
	 * Plain text columns, required but not limited in length by validation.
	 */
	@JsonView(DatosUser.GameView.class)
	@NotNull
	@Column(name = "PAIS")
	private String pais;

	@JsonView(DatosUser.GameView.class)
	@NotNull
	@Column(name = "CONTINENTE")
	private String continente;

	/**
	 * A many-to-one link to TipoPunto through ID_TIPO_PUNTO; required.
	 */
	@JsonView(DatosUser.GameView.class)
	@NotNull
	@JoinColumn(name = "ID_TIPO_PUNTO", referencedColumnName = "ID_TIPO_PUNTO")
	@ManyToOne
	private TipoPunto idTipoPunto;

	/**
	 * Each point belongs to exactly one game through ID_JUEGO and cannot pass validation without
	 * it.
	 */
	@NotNull
	@JoinColumn(name = "ID_JUEGO")
	@ManyToOne
	private Juego juego;

	/**
	 * Empty constructor for JPA; Jackson fills a posted point through the setters.
	 */
	public PuntoGeografico() {

	}

	public Integer getIdPunto() {
		return idPunto;
	}

	public void setIdPunto(Integer idPunto) {
		this.idPunto = idPunto;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public Double getLatitud() {
		return latitud;
	}

	public void setLatitud(Double latitud) {
		this.latitud = latitud;
	}

	public Double getLongitud() {
		return longitud;
	}

	public void setLongitud(Double longitud) {
		this.longitud = longitud;
	}

	public String getPais() {
		return pais;
	}

	public void setPais(String pais) {
		this.pais = pais;
	}

	public String getContinente() {
		return continente;
	}

	public void setContinente(String continente) {
		this.continente = continente;
	}

	public TipoPunto getIdTipoPunto() {
		return idTipoPunto;
	}

	/**
	 * Stores the given reference; passing null fails only later, at validation.
	 */
	public void setIdTipoPunto(TipoPunto idTipoPunto) {
		this.idTipoPunto = idTipoPunto;
	}

	public Juego getJuego() {
		return juego;
	}

	public void setJuego(Juego juego) {
		this.juego = juego;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds seven fields with 31; with all of them null, 31^7 wraps in int arithmetic to
		// 1742810335.
		result = prime * result + ((continente == null) ? 0 : continente.hashCode());
		result = prime * result + ((idPunto == null) ? 0 : idPunto.hashCode());
		result = prime * result + ((idTipoPunto == null) ? 0 : idTipoPunto.hashCode());
		// Double.hashCode mixes the bits of the value, so 0.0 and -0.0 hash differently.
		result = prime * result + ((latitud == null) ? 0 : latitud.hashCode());
		result = prime * result + ((longitud == null) ? 0 : longitud.hashCode());
		result = prime * result + ((nombre == null) ? 0 : nombre.hashCode());
		result = prime * result + ((pais == null) ? 0 : pais.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses an exact class match, so a subclass instance is never equal to a plain point.
		if (getClass() != obj.getClass())
			return false;
		PuntoGeografico other = (PuntoGeografico) obj;
		if (continente == null) {
			if (other.continente != null)
				return false;
		} else if (!continente.equals(other.continente))
			return false;
		if (idPunto == null) {
			if (other.idPunto != null)
				return false;
		} else if (!idPunto.equals(other.idPunto))
			return false;
		if (idTipoPunto == null) {
			if (other.idTipoPunto != null)
				return false;
		} else if (!idTipoPunto.equals(other.idTipoPunto))
			return false;
		// Double.equals compares bit patterns: 0.0 and -0.0 are unequal, while NaN equals NaN.
		if (latitud == null) {
			if (other.latitud != null)
				return false;
		} else if (!latitud.equals(other.latitud))
			return false;
		if (longitud == null) {
			if (other.longitud != null)
				return false;
		} else if (!longitud.equals(other.longitud))
			return false;
		if (nombre == null) {
			if (other.nombre != null)
				return false;
		} else if (!nombre.equals(other.nombre))
			return false;
		if (pais == null) {
			if (other.pais != null)
				return false;
		} else if (!pais.equals(other.pais))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Prints the point type through TipoPunto.toString.
		return "PuntoGeografico [idPunto=" + idPunto + ", nombre=" + nombre + ", latitud=" + latitud + ", longitud="
				+ longitud + ", pais=" + pais + ", continente=" + continente + ", idTipoPunto=" + idTipoPunto + "]";
	}

}
