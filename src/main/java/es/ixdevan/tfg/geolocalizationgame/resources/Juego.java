/*
 * JPA entity for the juego table, holding a game's name, visibility, creator and timestamps plus
 * its lazily loaded matches, comments and points. Bean Validation rules constrain the name and the
 * required references, and Jackson views choose the output: PrivateProfile shows the id, name,
 * visibility and creation date, while GameView shows every field except the id. equals, hashCode
 * and toString each read every field, child lists included.
 */
package es.ixdevan.tfg.geolocalizationgame.resources;

import com.fasterxml.jackson.annotation.JsonView;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

@Entity
@Table(name = "juego")
public class Juego implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the provider on insert (AUTO strategy), so it stays null on a new instance until
	 * persisted; views extending PrivateProfile, such as Basic, also serialize it.
	 */
	@JsonView(DatosUser.PrivateProfile.class)
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "ID_JUEGO", unique = true)
	private Integer idJuego;

	/**
	 * Required, 3 to 30 characters, and limited to spaces and the letters in the pattern, accented
	 * vowels and ñ included; "Ruta 1" fails because digits are not in the class.
	 */
	@JsonView({ DatosUser.PrivateProfile.class, DatosUser.GameView.class })
	@NotNull
	@Size(min = 3, max = 30)
	@Pattern(regexp = "[ A-Za-zäÄëËïÏöÖüÜáéíóúáéíóúÁÉÍÓÚÂÊÎÔÛâêîôûàèìòùÀÈÌÒÙñÑ]+", message = "El nombre solo puede tener letrar, numeros y espacios")
	@Column(name = "NOMBRE")
	private String nombre;

	/**
	 * Required twice over, by NotNull validation and by a non-nullable, non-optional join; the
	 * public search in JuegoRepository keys on this reference's tipoVisibilidad being 'publico'.
	 */
	@JsonView({ DatosUser.PrivateProfile.class, DatosUser.GameView.class })
	@NotNull
	@JoinColumn(name = "ID_TIPO_VISIBILIDAD", referencedColumnName = "ID_TIPO_VISIBILIDAD", nullable = false)
	@ManyToOne(optional = false)
	private TipoVisibilidad visibilidad;

	/**
	 * Joined through LOGIN_CREADOR and required; left out of PrivateProfile output.
	 */
	@JsonView(DatosUser.GameView.class)
	@NotNull
	@JoinColumn(name = "LOGIN_CREADOR")
	@ManyToOne
	private Usuario creador;

	/**
	 * Stored as a full date-and-time TIMESTAMP and must be set before validation passes.
	 */
	@JsonView({ DatosUser.PrivateProfile.class, DatosUser.GameView.class })
	@NotNull
	@Column(name = "FECHA_CREACION")
	@Temporal(TemporalType.TIMESTAMP)
	private Date fechaCreacion;

	/**
	 * Required like fechaCreacion, even on a new game; only GameView serializes it.
	 */
	@JsonView(DatosUser.GameView.class)
	@NotNull
	@Column(name = "FECHA_MODIFICACION")
	@Temporal(TemporalType.TIMESTAMP)
	private Date fechaModificacion;

	/**
	 * This list and the next two are owned by the juego field of each child, loaded on first
	 * access and cascaded for every operation, so saving or deleting a Juego also saves or deletes
	 * its matches, comments and points.
	 */
	@JsonView(DatosUser.GameView.class)
	@OneToMany(mappedBy = "juego", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private List<Partida> partidas;

	@JsonView(DatosUser.GameView.class)
	@OneToMany(mappedBy = "juego", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private List<Comentario> comentarios;

	@JsonView(DatosUser.GameView.class)
	@OneToMany(mappedBy = "juego", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private List<PuntoGeografico> puntos;

	/**
	 * No-argument constructor that JPA uses to instantiate loaded rows.
	 */
	public Juego() {

	}

	/**
	 * Sets only the scalar fields and references; the three child lists stay null until they are
	 * set or loaded.
	 */
	public Juego(Integer idJuego, String nombre, TipoVisibilidad visibilidad, Usuario creador, Date fechaCreacion,
			Date fechaModificacion) {
		super();
		this.idJuego = idJuego;
		this.nombre = nombre;
		this.visibilidad = visibilidad;
		this.creador = creador;
		this.fechaCreacion = fechaCreacion;
		this.fechaModificacion = fechaModificacion;
	}

	public Integer getIdJuego() {
		return idJuego;
	}

	public void setIdJuego(Integer idJuego) {
		this.idJuego = idJuego;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public TipoVisibilidad getVisibilidad() {
		return visibilidad;
	}

	public void setVisibilidad(TipoVisibilidad visibilidad) {
		this.visibilidad = visibilidad;
	}

	public Usuario getCreador() {
		return creador;
	}

	public void setCreador(Usuario creador) {
		this.creador = creador;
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

	public List<Partida> getPartidas() {
		return partidas;
	}

	public void setPartidas(List<Partida> partidas) {
		this.partidas = partidas;
	}

	public List<Comentario> getComentarios() {
		return comentarios;
	}

	public void setComentarios(List<Comentario> comentarios) {
		this.comentarios = comentarios;
	}

	public List<PuntoGeografico> getPuntos() {
		return puntos;
	}

	public void setPuntos(List<PuntoGeografico> puntos) {
		this.puntos = puntos;
	}

	/**
	 * Folds every field with the usual 31 multiplier, a null field adding 0; because it reads the
	 * generated id and the child lists, the hash changes after persisting or editing children, so
	 * a Juego kept in a HashSet across those moments can no longer be found.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((comentarios == null) ? 0 : comentarios.hashCode());
		result = prime * result + ((creador == null) ? 0 : creador.hashCode());
		result = prime * result + ((fechaCreacion == null) ? 0 : fechaCreacion.hashCode());
		result = prime * result + ((fechaModificacion == null) ? 0 : fechaModificacion.hashCode());
		result = prime * result + ((idJuego == null) ? 0 : idJuego.hashCode());
		result = prime * result + ((nombre == null) ? 0 : nombre.hashCode());
		result = prime * result + ((partidas == null) ? 0 : partidas.hashCode());
		result = prime * result + ((puntos == null) ? 0 : puntos.hashCode());
		result = prime * result + ((visibilidad == null) ? 0 : visibilidad.hashCode());
		return result;
	}

	/**
	 * Compares field by field in the same order as hashCode, counting two nulls as equal; a
	 * subclass instance is never equal because the classes must match exactly, and child lists are
	 * compared element by element through their own equals.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Juego other = (Juego) obj;
		if (comentarios == null) {
			if (other.comentarios != null)
				return false;
		} else if (!comentarios.equals(other.comentarios))
			return false;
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
		if (fechaModificacion == null) {
			if (other.fechaModificacion != null)
				return false;
		} else if (!fechaModificacion.equals(other.fechaModificacion))
			return false;
		if (idJuego == null) {
			if (other.idJuego != null)
				return false;
		} else if (!idJuego.equals(other.idJuego))
			return false;
		if (nombre == null) {
			if (other.nombre != null)
				return false;
		} else if (!nombre.equals(other.nombre))
			return false;
		if (partidas == null) {
			if (other.partidas != null)
				return false;
		} else if (!partidas.equals(other.partidas))
			return false;
		if (puntos == null) {
			if (other.puntos != null)
				return false;
		} else if (!puntos.equals(other.puntos))
			return false;
		if (visibilidad == null) {
			if (other.visibilidad != null)
				return false;
		} else if (!visibilidad.equals(other.visibilidad))
			return false;
		return true;
	}

	/**
	 * Includes the child lists, so the lazy lists are read and each child's toString output is
	 * embedded.
	 */
	@Override
	public String toString() {
		return new StringBuilder("Juego [idJuego=").append(idJuego).append(", nombre=").append(nombre)
				.append(", visibilidad=").append(visibilidad).append(", creador=").append(creador)
				.append(", fechaCreacion=").append(fechaCreacion).append(", fechaModificacion=").append(fechaModificacion)
				.append(", partidas=").append(partidas).append(", comentarios=").append(comentarios).append(", puntos=")
				.append(puntos).append("]").toString();
	}

}
