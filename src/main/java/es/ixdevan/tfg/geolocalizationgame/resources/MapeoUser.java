/*
 * Carries the fields a client may send to change a user: a password pair, or avatar, email and
 * nombre. It is a plain holder that Jackson fills through the setters, and any field absent from
 * the request stays null.
 */
package es.ixdevan.tfg.geolocalizationgame.resources;

/**
 * Body of a change to a user's data: either the password pair or the profile fields.
 */
public class MapeoUser {

	private String currentPassword;

	private String newPassword;

	private String avatar;

	private String email;

	private String nombre;

	public MapeoUser() {

	}

	public String getCurrentPassword() {
		return currentPassword;
	}

	public void setCurrentPassword(String currentPassword) {
		this.currentPassword = currentPassword;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	@Override
	public String toString() {
		// Leaves out both password fields, so printing this object never shows them.
		return "MapeoUser [avatar=" + avatar + ", email=" + email + ", nombre=" + nombre + "]";
	}

}
