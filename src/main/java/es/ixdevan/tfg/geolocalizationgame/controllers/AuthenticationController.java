/*
 * Returns the logged-in user as JSON in reply to GET /authentication. It takes the current login
 * name from Spring Security's per-request context and looks it up through UserService. No request
 * data is read.
 */
package es.ixdevan.tfg.geolocalizationgame.controllers;

import com.fasterxml.jackson.annotation.JsonView;

import es.ixdevan.tfg.geolocalizationgame.resources.DatosUser;
import es.ixdevan.tfg.geolocalizationgame.resources.Usuario;
import es.ixdevan.tfg.geolocalizationgame.services.UserService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Este controlador se encarga de las funciones relacionadas al usuario loggueado.
 */
@Controller
@RequestMapping(path = "/authentication")
public class AuthenticationController {

    @Autowired
    private UserService userService;
    
    /**
     * Devuelve el usuario logueado
     * @return una respuesta ResponseEntity con el usuario autenticado.
     */
    @JsonView(DatosUser.Basic.class)
    @RequestMapping(method = RequestMethod.GET, produces = "application/json")
    public ResponseEntity<Usuario> getUsuarioAuth() {
        // The authentication comes from the security context bound to the current request, not
        // from any parameter.
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        // The authentication's name is the login used as the lookup key.
        Usuario userAuth = userService.obtenerUsuarioByLogin(auth.getName());
        
        // The response is 200 OK, and only fields in the DatosUser.Basic view are serialized.
        return new ResponseEntity<>(userAuth, HttpStatus.OK);
    }
}
