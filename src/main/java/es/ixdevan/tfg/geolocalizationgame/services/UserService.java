package es.ixdevan.tfg.geolocalizationgame.services;

import es.ixdevan.tfg.geolocalizationgame.resources.MapeoUser;
import es.ixdevan.tfg.geolocalizationgame.resources.PuntoGeografico;
import es.ixdevan.tfg.geolocalizationgame.resources.Usuario;

import java.util.List;

import javax.validation.Valid;

/**
 * Contract for user operations: registration, lookup by login, profile and password changes,
 * search, friends, filtering of logros and juegos by visibility, and collected geographic points.
 * Methods that return boolean report whether the change was applied, and a false result leaves the
 * user data as it was. obtenerUsuarioByLogin returns null for an unknown login, so callers must
 * check the result before using it. The void actualizar methods work by changing the Usuario
 * passed in, so callers keep using that same instance afterwards.
 */
public interface UserService
{
	/**
	 * Metodo que realiza el alta de un nuevo usuario
	 * @param Usuario - usuario al que se pretende dar de alta
	 * @return boolean - exito en el registro
	 */
	public boolean altaUsuario(@Valid Usuario usuario);

	/**
	 * Metodo que obtiene un usuario a partir de su login
	 * @param String - login del usuario que se quiere obtener
	 * @return Usuario - usuario con ese login, o null si no existe
	 */
	public Usuario obtenerUsuarioByLogin(String login);

	/**
	 * Metodo que actualiza los datos modificables del usuario
	 * @param Usuario - datos actuales del usuario a actualizar
	 * @return Usuario - usuario tras guardar los datos
	 */
	public Usuario updateUserData(@Valid Usuario usuario);

	/**
	 * Metodo que realiza la actualizacion de los datos del usuario
	 * @param MapeoUser - nuevos datos del usuario, modificados por el propio usuario
	 * @param Usuario - datos actuales del Usuario, en base de datos
	 * @return boolean - exito en la modificacion de los datos
	 */
	public boolean actualizarDatosUsuario(MapeoUser usuario, Usuario userCurrent);

	/**
	 * Metodo que obtiene todos los usuarios que cumplan las características deseadas
	 * @param String - texto a buscar
	 * @return List<Usuario> - lista de usuarios con login, nombre o email muy similares al texto especificado
	 */
	public List<Usuario> getUsuarios(String text);

	/**
	 * Metodo que realiza el alta de un nuevo amigo, una vez realizadas todas las correspondientes validaciones
	 * @param Usuario - usuario actual que pretende agregar un nuevo amigo
	 * @param Usuario - usuario amigo que se pretende agregar al usuario actual
	 * @return boolean - resultado de realizar la operacion de alta
	 */
	public boolean agregarAmigo(@Valid Usuario usuario, @Valid Usuario newAmigo);

	/**
	 * Metodo que realiza la actualizacion de los puntos conseguidos por el usuario
	 * @param Usuario - usuario actual
	 * @param List<PuntoGeografico> - nuevos puntos conseguidos 
	 */
	public void actualizarPuntosConseguidos(@Valid Usuario usuario, List<PuntoGeografico> puntosNuevos);

	/**
	 * Metodo que realiza la eliminación de un amigo, eliminado correctamente su relación
	 * @param Usuario - usuario actual
	 * @param Usuario - amigo a eliminar
	 * @return boolean - resultado de aplicar la eliminación
	 */
	public boolean eliminarAmigo(@Valid Usuario usuario, @Valid Usuario newAmigo);

	/**
	 * Metodo que realiza la actualizacion de los logros de los amigos del usuario, eliminando aquellos que no sean visibles
	 * @param Usuario - usuario actual
	 */
	public void actualizarLogrosAmigos(@Valid Usuario usuario);

	/**
	 * Metodo que actualiza los logros del usuario actual, eliminando aquellos que no sean visibles
	 * @param Usuario - usuario actual
	 */
	public void actualizarLogrosUsuario(@Valid Usuario usuario);

	/**
	 * Metodo que realiza la actualizacion de los juegos de los amigos del usuario, eliminando aquellos que no sean visibles
	 * @param Usuario - usuario actual
	 */
	public void actualizarJuegosAmigos(@Valid Usuario usuario);

	/**
	 * Metodo que actualiza los juegos del usuario actual, eliminando aquellos que no sean visibles
	 * @param Usuario - usuario actual
	 */
	public void actualizarJuegosUsuario(@Valid Usuario usuario);

}
