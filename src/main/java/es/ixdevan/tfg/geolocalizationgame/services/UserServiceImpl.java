package es.ixdevan.tfg.geolocalizationgame.services;

import es.ixdevan.tfg.geolocalizationgame.persistence.UsuarioRepository;
import es.ixdevan.tfg.geolocalizationgame.resources.Juego;
import es.ixdevan.tfg.geolocalizationgame.resources.Logro;
import es.ixdevan.tfg.geolocalizationgame.resources.MapeoUser;
import es.ixdevan.tfg.geolocalizationgame.resources.PuntoGeografico;
import es.ixdevan.tfg.geolocalizationgame.resources.Usuario;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;

@Service
public class UserServiceImpl implements UserService {

	@Autowired
	private UsuarioRepository usuarioRepository;
	
	@Autowired
	private PasswordEncoder passwordEncoder;

	/**
	 * Metodo que realiza el alta de un nuevo usuario
	 * @param Usuario - usuario al que se pretende dar de alta
	 * @return boolean - exito en el registro
	 */
	public boolean altaUsuario(@Valid Usuario usuario){
		// Login is the repository key. An existing login returns false and saves nothing.
		Usuario user = usuarioRepository.findOne(usuario.getLogin());
		if(user == null){
			// Only the encoded password is stored. The caller's object is modified too. A missing
			// password stays null, so the save's validation rejects it.
			if(usuario.getPassword() != null)
				usuario.setPassword(passwordEncoder.encode(usuario.getPassword()));
			usuarioRepository.save(usuario);
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Metodo que obtiene un usuario a partir de su login
	 * @param String - login del usuario que se quiere obtener
	 * @return Usuario - usuario con ese login, o null si no existe
	 */
	public Usuario obtenerUsuarioByLogin(String login){
		return usuarioRepository.findOne(login);
	}

	/**
	 * Metodo que actualiza los datos modificables del usuario
	 * @param Usuario - datos actuales del usuario a actualizar
	 * @return Usuario - usuario tras guardar los datos
	 */
	public Usuario updateUserData(@Valid Usuario usuario){
		// The returned instance is the one to keep using, because saveAndFlush may return a
		// different object from its argument.
		return usuarioRepository.saveAndFlush(usuario);
	}

	/**
	 * Metodo que realiza la actualizacion de los datos del usuario
	 * @param MapeoUser - nuevos datos del usuario, modificados por el propio usuario
	 * @param Usuario - datos actuales del Usuario, en base de datos
	 * @return boolean - exito en la modificacion de los datos
	 */
	public boolean actualizarDatosUsuario(MapeoUser usuario, Usuario userCurrent){
		// The password branch and the profile branch exclusively: if any password field is given,
		// avatar, email and nombre are not touched. Neither branch saves, so the caller must
		// persist userCurrent.
		boolean resultado = false;
		//Si se ha modificado la contraseña
		if((!"".equals(usuario.getCurrentPassword()) && usuario.getCurrentPassword()!=null)|| (!"".equals(usuario.getNewPassword()) && usuario.getNewPassword() != null) ){
			//Si no coincide con la actual
			if( usuario.getCurrentPassword()==null || !(passwordEncoder.matches(usuario.getCurrentPassword(),userCurrent.getPassword())) || usuario.getNewPassword()==null || usuario.getNewPassword().isEmpty() ){
				// A missing or wrong current password, or an empty new one, leaves userCurrent
				// unchanged and returns false.
				resultado = false;
			}else{
				//Si coincide actualizamos con la nueva contraseña
				userCurrent.setPassword( passwordEncoder.encode(usuario.getNewPassword()) );
				resultado = true;
			}
		}else{
							
			//Guardamos nuevos datos en usuario
			userCurrent.setAvatar(usuario.getAvatar());
			userCurrent.setEmail(usuario.getEmail());
			userCurrent.setNombre(usuario.getNombre());
			
			resultado = true;
		}
		return resultado;
	}

	/**
	 * Metodo que obtiene todos los usuarios que cumplan las características deseadas
	 * @param String - texto a buscar
	 * @return List<Usuario> - lista de usuarios con login, nombre o email muy similares al texto especificado
	 */
	public List<Usuario> getUsuarios(String text){	
		List<Usuario> usuarios;
		if(text!=null && !text.isEmpty()){
			// The text is upper-cased before being passed to the repository query.
			usuarios = usuarioRepository.obtenerUsuariosByText(text.toUpperCase());
		}else{
			// Null or empty text lists every user.
			usuarios = usuarioRepository.findAll();
		}
		//Se elimina al usuario autenticado de la lista, impidiéndole aparecer para agregarse a sí mismo
		deleteUserAuth(usuarios);
		//Se modifica la contraseña de todos los usuarios a "", impidiendo obtener a través de la respuesta la contraseña del resto de usuarios 
		setPasswordToEmpty(usuarios);
		// Entities in this list were modified in place, so the response carries empty passwords.
		return usuarios;
	}

	/**
	 * Metodo que realiza el alta de un nuevo amigo, una vez realizadas todas las correspondientes validaciones
	 * @param Usuario - usuario actual que pretende agregar un nuevo amigo
	 * @param Usuario - usuario amigo que se pretende agregar al usuario actual
	 * @return boolean - resultado de realizar la operacion de alta
	 */
	public boolean agregarAmigo(Usuario usuario, Usuario newAmigo) {
		boolean update = true;
		List<Usuario> amigos = usuario.getAmigos();
		//Lista de usuarios de los que el usuario actual es amigo
		List<Usuario> amigoDe = usuario.getAmigosDe();
		//Verificación de que no se añade un amigo ya previo
		for(int i=0; i<amigos.size(); i++){
			// Friends are matched by login, not by object identity, so a different instance of the
			// same user counts as already added.
			if(amigos.get(i).getLogin().equals(newAmigo.getLogin())){
				update = false;
			}
		}
		if(update){
			amigos.add(newAmigo);
			// The new friend goes into both lists. Nothing is saved here, so the caller must
			// persist usuario.
			amigoDe.add(newAmigo);
			//Se añaden los amigos al usuario
			usuario.setAmigos(amigos);
			//Se añaden los usuarios de los que el usuario actual es amigo
			usuario.setAmigosDe(amigoDe);
		}
		//update indica si se ha actualizado o no
		return update;
	}

	/**
	 * Metodo que realiza la eliminación de un amigo, eliminado correctamente su relación
	 * @param Usuario - usuario actual
	 * @param Usuario - amigo a eliminar
	 * @return boolean - resultado de aplicar la eliminación
	 */
	public boolean eliminarAmigo(Usuario usuario, Usuario newAmigo) {
		boolean eliminar = false;
		List<Usuario> amigos = usuario.getAmigos();
		
		List<Usuario> amigoDe = usuario.getAmigosDe();
		//Búsqueda del amigo en la lista y eliminación del mismo
		for(int i=0; i<amigos.size(); i++){
			// Matching is by login. Nothing is saved here either.
			if(amigos.get(i).getLogin().equals(newAmigo.getLogin())){
				amigos.remove(i);
				// Removes the same position from amigosDe, so both lists are expected to keep the
				// same order.
				amigoDe.remove(i);
				eliminar = true;
			}
		}
		
		return eliminar;
	}
	
	/**
	 * Metodo que elimina al usuario autenticado de la lista de usuarios
	 * @param List<Usuario> - lista de usuarios 
	 */
	public void deleteUserAuth(List<Usuario> usuarios){
		// Needs an authenticated context. Its name is used as the login.
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		Usuario userAuth = this.obtenerUsuarioByLogin(auth.getName());
		
		for(int i=0; i<usuarios.size(); i++){
			if(usuarios.get(i).getLogin().equals(userAuth.getLogin())){
				usuarios.remove(i);
			}
		}
	}
	
	/**
	 * Metodo que modifica al campo password de todos los usuarios a la cadena vacia
	 * @param List<Usuario> - lista de usuarios 
	 */
	public void setPasswordToEmpty(List<Usuario> usuarios){
		for(int i=0; i<usuarios.size(); i++){
			usuarios.get(i).setPassword("");
		}
	}

	/**
	 * Metodo que realiza la actualizacion de los logros de los amigos del usuario, eliminando aquellos que no sean visibles
	 * @param Usuario - usuario actual
	 */
	public void actualizarLogrosAmigos(Usuario usuario) {
		List<Usuario> amigos = usuario.getAmigos();
		for(int i=0; i<amigos.size(); i++){
			//Lista de nuevos logros que se añade al usuario amigo
			List<Logro> logros = new ArrayList<Logro>();
			// Only ids 2 and 3 are kept. Each friend's list is replaced by a new list, so the
			// friend objects reachable from usuario are changed.
			for(int j=0; j<amigos.get(i).getLogros().size();j++){
				//Se deja ver el logro solo si su tipo de visibilidad es 2 o 3
				if(amigos.get(i).getLogros().get(j).getTipoVisibilidad().getIdTipoVisibilidad() == 2 || amigos.get(i).getLogros().get(j).getTipoVisibilidad().getIdTipoVisibilidad() == 3){
					logros.add(amigos.get(i).getLogros().get(j));
				}
			}
			//Se añade la nueva lista al usuario amigo
			amigos.get(i).setLogros(logros);
		}
		usuario.setAmigos(amigos);
	}

	/**
	 * Metodo que realiza la actualizacion de los juegos de los amigos del usuario, eliminando aquellos que no sean visibles
	 * @param Usuario - usuario actual
	 */
	public void actualizarJuegosAmigos(Usuario usuario) {
		List<Usuario> amigos = usuario.getAmigos();
		for(int i=0; i<amigos.size(); i++){
			//Lista de nuevos juegos que es añadida a cada usuario amigo
			List<Juego> juegos = new ArrayList<Juego>();
			// Same rule as for logros: ids 2 and 3 are kept, and each friend gets a new list.
			for(int j=0; j<amigos.get(i).getJuegos().size();j++){
				//Se deja ver el juego solo si su tipo de visibilidad es 2 o 3
				if(amigos.get(i).getJuegos().get(j).getVisibilidad().getIdTipoVisibilidad() == 2 || amigos.get(i).getJuegos().get(j).getVisibilidad().getIdTipoVisibilidad() == 3){
					juegos.add(amigos.get(i).getJuegos().get(j));
				}	
			}
			//Se añade la nueva lista de juegos
			amigos.get(i).setJuegos(juegos);
		}
		usuario.setAmigos(amigos);
	}

	/**
	 * Metodo que actualiza los logros del usuario actual, eliminando aquellos que no sean visibles
	 * @param Usuario - usuario actual
	 */
	public void actualizarLogrosUsuario(Usuario usuario) {
		//Lista de nuevos logros que será añadida al usuario actual
		List<Logro> logros = new ArrayList<Logro>();
		// Builds a new list with only ids 2 and 3, so the list previously returned by getLogros is
		// not modified.
		for(int i=0; i<usuario.getLogros().size(); i++){
			//Se deja ver el logro solo si su tipo de visibilidad es 2 o 3
			if(usuario.getLogros().get(i).getTipoVisibilidad().getIdTipoVisibilidad() == 2 || usuario.getLogros().get(i).getTipoVisibilidad().getIdTipoVisibilidad() == 3){
				logros.add(usuario.getLogros().get(i));
			}
		}
		usuario.setLogros(logros);
	}

	/**
	 * Metodo que actualiza los juegos del usuario actual, eliminando aquellos que no sean visibles
	 * @param Usuario - usuario actual
	 */
	public void actualizarJuegosUsuario(Usuario usuario) {
		//Lista de juegos que tendrá el usuario actual
		List<Juego> juegos = new ArrayList<Juego>();
		// Builds a new list with only ids 2 and 3, so the list previously returned by getJuegos is
		// not modified.
		for(int i=0; i<usuario.getJuegos().size(); i++){
			//Se deja ver el juego solo si su tipo de visibilidad es 2 o 3
			if(usuario.getJuegos().get(i).getVisibilidad().getIdTipoVisibilidad() == 2 || usuario.getJuegos().get(i).getVisibilidad().getIdTipoVisibilidad() == 3){
				juegos.add(usuario.getJuegos().get(i));
			}
		}
		usuario.setJuegos(juegos);
	}

	/**
	 * Metodo que realiza la actualizacion de los puntos conseguidos por el usuario
	 * @param Usuario - usuario actual
	 * @param List<PuntoGeografico> - nuevos puntos conseguidos 
	 */
	public void actualizarPuntosConseguidos(@Valid Usuario usuario, List<PuntoGeografico> puntosNuevos) {
		// Adds to the list returned by getPuntosConseguidos in place, with no setter call and no
		// save. The caller must persist the change.
		boolean encontrado = false;
		List<PuntoGeografico> puntosConseguidos = usuario.getPuntosConseguidos();
		for(int i=0; i<puntosNuevos.size(); i++){
			encontrado = false;
			for(int j=0; j<puntosConseguidos.size(); j++){
				if(puntosNuevos.get(i).getIdPunto().equals(puntosConseguidos.get(j).getIdPunto())){
					encontrado = true;
					break;
				}
			}
			//Si no se encuentra el punto entre los previamente conseguidos, se añade entre la lista de puntos conseguidos
			if(!encontrado){
				// Appending to puntosConseguidos makes it part of the search for later items, so
				// an id repeated in puntosNuevos is added once. Example: held ids [1,2], new
				// [2,3,3] gives [1,2,3]. Existing order is kept and new points are appended in
				// input order.
				puntosConseguidos.add(puntosNuevos.get(i));
			}
		}
	}
}
