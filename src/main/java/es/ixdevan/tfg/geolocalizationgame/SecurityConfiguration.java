package es.ixdevan.tfg.geolocalizationgame;

import es.ixdevan.tfg.geolocalizationgame.services.UserDetailsServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.HttpMethod;
import org.springframework.security.config.annotation.authentication.builders.AuthenticationManagerBuilder;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;

/**
 * Seguridad del servidor: los usuarios se autentican por HTTP Basic con su login y su contraseña
 * codificada con BCrypt. Las paginas, los ficheros estaticos y el registro son publicos.
 */
@Configuration
@EnableWebSecurity
public class SecurityConfiguration extends WebSecurityConfigurerAdapter {

	@Autowired
	private UserDetailsServiceImpl userDetailsService;

	@Bean
	public PasswordEncoder passwordEncoder() {
		return new BCryptPasswordEncoder();
	}

	@Override
	protected void configure(AuthenticationManagerBuilder auth) throws Exception {
		auth.userDetailsService(userDetailsService).passwordEncoder(passwordEncoder());
	}

	@Override
	protected void configure(HttpSecurity http) throws Exception {
		// Los clientes REST no guardan un token CSRF
		http.csrf().disable()
			.authorizeRequests()
				.antMatchers("/", "/portada", "/register", "/login", "/home", "/help", "/home/**", "/index.html").permitAll()
				.antMatchers(HttpMethod.POST, "/usuarios/registro").permitAll()
				.anyRequest().authenticated()
			.and()
			.httpBasic();
	}
}
