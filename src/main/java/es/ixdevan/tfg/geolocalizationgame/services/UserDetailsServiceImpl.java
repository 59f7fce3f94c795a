/*
 * Supplies Spring Security with account data. It loads a Usuario by login and wraps its login and
 * stored password in a User that carries the single authority "USER". An unknown login raises
 * UsernameNotFoundException, which Spring Security treats as a failed authentication.
 */
package es.ixdevan.tfg.geolocalizationgame.services;

import es.ixdevan.tfg.geolocalizationgame.persistence.UsuarioRepository;
import es.ixdevan.tfg.geolocalizationgame.resources.Usuario;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Service;

@Service
public class UserDetailsServiceImpl implements UserDetailsService {

	@Autowired
	private UsuarioRepository usuarioRepository;
	
	@Override
	public UserDetails loadUserByUsername(String login) throws UsernameNotFoundException {		
		// The login is the repository key, so this is a primary-key lookup that returns null when
		// no row matches.
		Usuario user = usuarioRepository.findOne(login);
		
		if(user != null) {
			// Preparamos los roles
		    List<String> roles = new ArrayList<>(Arrays.asList("USER"));
		    // Every user found gets the same single role; the stream maps each role name to a
		    // SimpleGrantedAuthority.
		    List<SimpleGrantedAuthority> auths = roles.stream()
		            .map(rol -> new SimpleGrantedAuthority(rol))
		            .collect(Collectors.toList());
		        
		    // Creamos nuestro objeto UserDetails con sus datos para securizar la app
		    return new User(user.getLogin(), user.getPassword(), auths);
		}
		
		// Reached only when findOne returned null.
		throw new UsernameNotFoundException("User " + login + " not found.");
	}
}
