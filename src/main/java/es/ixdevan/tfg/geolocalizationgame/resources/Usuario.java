/*
 * JPA entity for the usuario table, keyed by login, whose Jackson views choose the fields each
 * response shows: login, nombre and avatar go into both PrivateProfile and GameView, while email,
 * logros and juegos go only into PrivateProfile. amigos, amigosDe and puntosConseguidos carry no
 * view annotation, so whether a view includes them depends on the mapper's default-view setting.
 * logros and juegos are the inverse sides of relations that Logro and Juego own. equals and
 * hashCode read nothing but the login.
 */
package es.ixdevan.tfg.geolocalizationgame.resources;

import com.fasterxml.jackson.annotation.JsonView;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * User entity, identified by its login.
 */
@Entity
@Table(name = "usuario")
public class Usuario implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Primary key and the only state that equals and hashCode read, so it must be set before a
	 * Usuario goes into a hash set and must not change while it is there.
	 */
	@JsonView({ DatosUser.PrivateProfile.class, DatosUser.GameView.class })
	@Id
	@NotNull
	@Size(min = 1, max = 50)
	@Column(name = "LOGIN", unique = true)
	private String login;

	/**
	 * Stored encoded. Only the Basic view and its subclasses show it.
	 */
	@JsonView(DatosUser.Basic.class)
	@NotNull
	@Size(min = 1)
	@Column(name = "PASSWORD")
	private String password;

	@JsonView({ DatosUser.PrivateProfile.class, DatosUser.GameView.class })
	@NotNull
	@Size(min = 1, max = 100)
	@Column(name = "NOMBRE")
	private String nombre;

	/**
	 * Only PrivateProfile shows the email, so a GameView of a creator leaves it out.
	 */
	@JsonView(DatosUser.PrivateProfile.class)
	@NotNull
	@Size(min = 1, max = 100)
	@Column(name = "EMAIL")
	private String email;

	@JsonView({ DatosUser.PrivateProfile.class, DatosUser.GameView.class })
	@Column(name = "AVATAR")
	private String avatar;

	/**
	 * amigos and amigosDe own the same join table with their columns swapped, so a friend added to
	 * both lists holds the friendship both ways. Both are ordered alike, because eliminarAmigo
	 * removes the same position from each.
	 */
	@ManyToMany
	@JoinTable(name = "amistad", joinColumns = @JoinColumn(name = "LOGIN_USUARIO"), inverseJoinColumns = @JoinColumn(name = "LOGIN_AMIGO"))
	@OrderBy("login")
	private List<Usuario> amigos;

	/**
	 * Holds the users whose amigos list contains this one: the amistad rows where this login is
	 * LOGIN_AMIGO.
	 */
	@ManyToMany
	@JoinTable(name = "amistad", joinColumns = @JoinColumn(name = "LOGIN_AMIGO"), inverseJoinColumns = @JoinColumn(name = "LOGIN_USUARIO"))
	@OrderBy("login")
	private List<Usuario> amigosDe;

	/**
	 * Inverse side mapped by the usuario inside Logro's composite id: JPA persists changes only
	 * from the Logro side, not from this list.
	 */
	@JsonView(DatosUser.PrivateProfile.class)
	@OneToMany(mappedBy = "id.usuario")
	private List<Logro> logros;

	/**
	 * Inverse side of Juego.creador: adding a Juego here alone stores nothing.
	 */
	@JsonView(DatosUser.PrivateProfile.class)
	@OneToMany(mappedBy = "creador")
	private List<Juego> juegos;

	@ManyToMany
	@JoinTable(name = "punto_conseguido", joinColumns = @JoinColumn(name = "LOGIN_USUARIO"), inverseJoinColumns = @JoinColumn(name = "ID_PUNTO"))
	private List<PuntoGeografico> puntosConseguidos;

	/**
	 * JPA and Jackson both build the entity through this no-argument constructor and then fill the
	 * fields.
	 */
	public Usuario() {

	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public List<Usuario> getAmigos() {
		return amigos;
	}

	public void setAmigos(List<Usuario> amigos) {
		this.amigos = amigos;
	}

	public List<Usuario> getAmigosDe() {
		return amigosDe;
	}

	public void setAmigosDe(List<Usuario> amigosDe) {
		this.amigosDe = amigosDe;
	}

	public List<Logro> getLogros() {
		return logros;
	}

	public void setLogros(List<Logro> logros) {
		this.logros = logros;
	}

	public List<Juego> getJuegos() {
		return juegos;
	}

	public void setJuegos(List<Juego> juegos) {
		this.juegos = juegos;
	}

	public List<PuntoGeografico> getPuntosConseguidos() {
		return puntosConseguidos;
	}

	public void setPuntosConseguidos(List<PuntoGeografico> puntosConseguidos) {
		this.puntosConseguidos = puntosConseguidos;
	}

	/**
	 * Hash and equality use the login alone: the associations are cyclic, and a lazy proxy of the
	 * same user is equal too.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Goes through the getter, not the field, so a lazy proxy loads its login first; a null
		// login adds 0, giving 31 * 1 + 0 = 31.
		result = prime * result + ((getLogin() == null) ? 0 : getLogin().hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// instanceof rather than a class comparison lets a subclass, such as a proxy, compare
		// equal to the real entity.
		if (!(obj instanceof Usuario))
			return false;
		Usuario other = (Usuario) obj;
		// Two users that both have a null login count as equal.
		if (getLogin() == null) {
			if (other.getLogin() != null)
				return false;
		} else if (!getLogin().equals(other.getLogin()))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// No associations are printed, so toString never walks the cyclic friend lists or loads
		// lazy collections, and the password stays out of it.
		return "Usuario [login=" + login + ", nombre=" + nombre + ", email=" + email + ", avatar=" + avatar + "]";
	}

}
