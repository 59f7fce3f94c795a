/*
 * Repository for Usuario with a search over login or name.
 */
package es.ixdevan.tfg.geolocalizationgame.persistence;

import es.ixdevan.tfg.geolocalizationgame.resources.Usuario;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface UsuarioRepository extends JpaRepository<Usuario, Serializable>{
	
	/**
	 * texto must be upper case, since only the columns are upper-cased; a user matches if texto
	 * occurs in either login or nombre, so "ANA" finds the login "ana99".
	 */
	@Query("select usuario from Usuario usuario where (UPPER(usuario.login) LIKE CONCAT('%',:texto,'%') OR UPPER(usuario.nombre) LIKE CONCAT('%',:texto,'%'))")
	public List<Usuario> obtenerUsuariosByText(@Param("texto") String texto);
	
}
