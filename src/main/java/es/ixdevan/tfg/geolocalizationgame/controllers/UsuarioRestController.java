/*
 * Exposes REST endpoints under /usuarios to register users, update profile data, add or remove
 * friends, and list users or one user's friends. Every endpoint passes its work to the injected
 * UserService. The two PUT endpoints first look up the login and require it to equal the
 * authenticated name from SecurityContextHolder. Service failures come back as checked domain
 * exceptions. A TransactionSystemException is rewrapped as MalformedRequestException, and the GET
 * endpoints rewrap any exception that way, except that getAmigos passes UserNotFoundException
 * through unchanged. JsonView annotations limit which Usuario fields are serialized.
 */
package es.ixdevan.tfg.geolocalizationgame.controllers;

import com.fasterxml.jackson.annotation.JsonView;

import es.ixdevan.tfg.geolocalizationgame.exceptions.AmistadExistException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.AmistadNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.MalformedRequestException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.UserExistException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.UserNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.UserPassException;
import es.ixdevan.tfg.geolocalizationgame.resources.DatosUser;
import es.ixdevan.tfg.geolocalizationgame.resources.MapeoUser;
import es.ixdevan.tfg.geolocalizationgame.resources.Usuario;
import es.ixdevan.tfg.geolocalizationgame.services.UserService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.transaction.TransactionSystemException;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

// Clase mappeada: es.ixdevan.tfg.geolocalizationgame.resources.Usuario
@RestController
@RequestMapping(value = "/usuarios")
public class UsuarioRestController {

	/**
	 * The only collaborator; every endpoint reads and saves users through this service.
	 */
	@Autowired
	private UserService userService;

	/**
	 * Returns 201 with no body when altaUsuario returns true; a false result is reported as
	 * UserExistException.
	 */
	@RequestMapping(value = "/registro", method = RequestMethod.POST, consumes = "application/json")
	public ResponseEntity<Void> postUsuario(
			@RequestBody final Usuario usuario) throws MalformedRequestException, UserExistException {
		try {
			if (userService.altaUsuario(usuario)) {
				return new ResponseEntity<Void>(HttpStatus.CREATED);
			} else {
				throw new UserExistException("");
			}
		} catch (final TransactionSystemException ex) {
			// The transaction failure's message is kept as the detail of the new exception.
			throw new MalformedRequestException(ex.getMessage());
		}
	}

	@JsonView(DatosUser.Basic.class)
	@RequestMapping(value = "{login}", method = RequestMethod.PUT, consumes = "application/json")
	public ResponseEntity<Usuario> putUsuario(
			@PathVariable final String login,
			@RequestBody final MapeoUser usuario) throws MalformedRequestException, UserPassException {
		try {
			final Usuario userCurrent = userService
					.obtenerUsuarioByLogin(login);
			// An unknown login and a login that differs from the authenticated name both end in
			// the same MalformedRequestException, so a caller can only edit the profile they are
			// signed in as.
			if (userCurrent == null || !login.equals(SecurityContextHolder.getContext().getAuthentication().getName())) {
				throw new MalformedRequestException("");
			}
			// A false result from actualizarDatosUsuario is reported as UserPassException. Only
			// when it returns true is userCurrent saved through updateUserData, and a null result
			// from that save counts as a malformed request.
			if (userService.actualizarDatosUsuario(usuario, userCurrent)) {
				final Usuario newUser = userService.updateUserData(userCurrent);
				if (newUser == null) {
					throw new MalformedRequestException("");
				}
				return new ResponseEntity<Usuario>(newUser, HttpStatus.OK);
			} else {
				throw new UserPassException("");
			}
		} catch (final TransactionSystemException ex) {
			throw new MalformedRequestException(ex.getMessage());
		}
	}

	@RequestMapping(value = "{login}/amigos/{loginAmigo}", method = RequestMethod.PUT, produces = "application/json")
	public ResponseEntity<Void> putAmigosUsuario(
			@PathVariable final String login,
			@PathVariable final String loginAmigo,
			@RequestParam final boolean agregarAmigo) throws MalformedRequestException, UserPassException,
			UserNotFoundException, AmistadExistException, AmistadNotFoundException {
		try {
			final Usuario usuario = userService.obtenerUsuarioByLogin(login);
			final Usuario newAmigo = userService.obtenerUsuarioByLogin(loginAmigo);
			// Both users are looked up first, but the caller check comes before the friend check,
			// so an unauthorised caller gets the user error even when the friend is also missing.
			if (usuario == null || !login.equals(SecurityContextHolder.getContext().getAuthentication().getName())) {
				throw new UserNotFoundException("No se ha encontrado el usuario");
			}
			if (newAmigo == null) {
				throw new UserNotFoundException("No se ha encontrado el nuevo amigo");
			}
			// agregarAmigo=true adds the friend and false removes it. A false service result
			// becomes AmistadExistException when adding and AmistadNotFoundException when
			// removing.
			if (agregarAmigo) {
				if (!userService.agregarAmigo(usuario, newAmigo)) {
					throw new AmistadExistException();
				}
			} else {
				if (!userService.eliminarAmigo(usuario, newAmigo)) {
					throw new AmistadNotFoundException();
				}
			}

			// Only the calling user is saved after the friend list changes; a null save result
			// aborts with MalformedRequestException.
			if (userService.updateUserData(usuario) == null) {
				throw new MalformedRequestException();
			}
			return new ResponseEntity<Void>(HttpStatus.OK);
		} catch (final TransactionSystemException ex) {
			throw new MalformedRequestException(ex.getMessage());
		}
	}

	/**
	 * The optional text is handed to getUsuarios unchanged and may be null. Any exception, not
	 * only transaction failures, becomes MalformedRequestException with an empty detail.
	 */
	@JsonView(DatosUser.Basic.class)
	@RequestMapping(method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<List<Usuario>> getUsuarios(@RequestParam(required = false) final String text)
			throws MalformedRequestException {
		try {
			final List<Usuario> usuarios = userService
					.getUsuarios(text);
			return new ResponseEntity<List<Usuario>>(usuarios, HttpStatus.OK);
		} catch (final Exception ex) {
			throw new MalformedRequestException("");
		}
	}

	/**
	 * Refreshes the user's achievements and then games before serialising with the PrivateProfile
	 * view. A missing user is thrown inside the try, so it is caught and replaced by a new
	 * MalformedRequestException.
	 */
	@JsonView(DatosUser.PrivateProfile.class)
	@RequestMapping(value = "/{login}", method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<Usuario> getUsuario(@PathVariable final String login)
			throws MalformedRequestException {
		try {
			final Usuario usuario = userService
					.obtenerUsuarioByLogin(login);
			if (usuario == null) {
				throw new MalformedRequestException("");
			}
			userService.actualizarLogrosUsuario(usuario);
			userService.actualizarJuegosUsuario(usuario);
			return new ResponseEntity<Usuario>(usuario, HttpStatus.OK);
		} catch (final Exception ex) {
			throw new MalformedRequestException("");
		}
	}

	/**
	 * Returns the user's friend list after refreshing the friends' achievements and games.
	 */
	@JsonView(DatosUser.PrivateProfile.class)
	@RequestMapping(value = "/{login}/amigos", method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<List<Usuario>> getAmigos(
			@PathVariable final String login) throws MalformedRequestException,
			UserNotFoundException {
		try {
			final Usuario usuario = userService
					.obtenerUsuarioByLogin(login);
			if (usuario == null) {
				throw new UserNotFoundException();
			}
			userService.actualizarLogrosAmigos(usuario);
			userService.actualizarJuegosAmigos(usuario);
			return new ResponseEntity<List<Usuario>>(usuario.getAmigos(),
					HttpStatus.OK);
		} catch (final UserNotFoundException ex) {
			// Caught before the general handler so an unknown login reports UserNotFoundException
			// instead of MalformedRequestException.
			throw ex;
		} catch (final Exception ex) {
			throw new MalformedRequestException("");
		}
	}

}
