/*
 * Exposes REST endpoints under a user's login for changing the visibility of one of that user's
 * achievements and for listing the user's new achievements. Each handler resolves the user through
 * UserService and answers with a typed exception when a lookup returns null; turning those
 * exceptions into HTTP responses happens outside this class. The update path runs in a fixed
 * order: it finds the achievement type by the path id, then the user's achievement for that type,
 * applies the new visibility, and saves it. Responses are serialized with the DatosUser.Basic
 * Jackson view.
 */
package es.ixdevan.tfg.geolocalizationgame.controllers;

import com.fasterxml.jackson.annotation.JsonView;

import es.ixdevan.tfg.geolocalizationgame.exceptions.LogroNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.MalformedRequestException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.TipoLogroNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.TipoVisibilidadNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.UserNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.resources.DatosUser;
import es.ixdevan.tfg.geolocalizationgame.resources.Logro;
import es.ixdevan.tfg.geolocalizationgame.resources.TipoLogro;
import es.ixdevan.tfg.geolocalizationgame.resources.Usuario;
import es.ixdevan.tfg.geolocalizationgame.services.LogroService;
import es.ixdevan.tfg.geolocalizationgame.services.TipoLogroService;
import es.ixdevan.tfg.geolocalizationgame.services.UserService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/usuarios/{login}/logros")
public class LogroRestController {
    
    @Autowired
    private UserService userService;
    
    @Autowired
    private LogroService logroService;
    
    @Autowired
    private TipoLogroService tipoLogroService;

    /**
     * Changes the visibility of the caller's own achievement and returns it with 202 ACCEPTED. The
     * idLogro path value is used as a TipoLogro id, and the achievement is then found by the pair
     * of user and type.
     */
    @JsonView(DatosUser.Basic.class)
    @RequestMapping(value = "{idLogro}", method = RequestMethod.PUT, produces = "application/json")
    public ResponseEntity<Logro> putLogro(@PathVariable String login, @PathVariable Integer idLogro,
        @RequestParam Integer visibilidad) throws UserNotFoundException, TipoLogroNotFoundException,
            LogroNotFoundException, TipoVisibilidadNotFoundException, MalformedRequestException {
        
        Usuario usuario = userService.obtenerUsuarioByLogin(login);
        TipoLogro tipoLogro = tipoLogroService.obtenerTipoLogroById(idLogro);
        
        // An unknown login and a login that differs from the authenticated principal's name both
        // raise the same UserNotFoundException, so one user cannot change another user's
        // achievements. Both lookups above run before this check, even when the login does not
        // match.
        if (usuario == null || !login.equals(SecurityContextHolder.getContext().getAuthentication().getName()))
            throw new UserNotFoundException();
            
        if (tipoLogro == null)
            throw new TipoLogroNotFoundException();
        
        Logro logro = logroService.obtenerLogroById(usuario, tipoLogro);
        
        if (logro == null)
            throw new LogroNotFoundException();
        
        // actualizarVisibilidad returning false means the visibility code was not accepted; this
        // is reported as an unknown visibility type before anything is saved.
        if (!logroService.actualizarVisibilidad(logro, visibilidad))
            throw new TipoVisibilidadNotFoundException();
        
        // A null result from updateLogro is treated as a failed save and reported as a malformed
        // request. The body sent back is the locally modified logro, not the value updateLogro
        // returned.
        if (logroService.updateLogro(logro) != null)
            return new ResponseEntity<>(logro, HttpStatus.ACCEPTED);
        else
            throw new MalformedRequestException();
        
    }
    
    /**
     * Lists the login's new achievements. Unlike putLogro, this handler does not compare the login
     * with the authenticated principal; it only checks that the user exists.
     */
    @JsonView(DatosUser.Basic.class)
    @RequestMapping(value = "logrosNuevos", method = RequestMethod.GET, produces = "application/json")
    public ResponseEntity<List<Logro>> getLogrosNuevos(@PathVariable String login) throws
        UserNotFoundException, TipoVisibilidadNotFoundException {
        
        Usuario usuario = userService.obtenerUsuarioByLogin(login);
        
        if (usuario == null)
            throw new UserNotFoundException();
        
        return new ResponseEntity<>(logroService.obtenerLogrosNuevos(usuario), HttpStatus.OK);
    }
    
}
