/*
 * Stores a match (Partida) submitted for a game and adds its scored points to the authenticated
 * player. postPartida resolves the game from the path, the user from the security context, and the
 * game mode and difficulty level by the names carried in the request body. It throws a specific
 * not-found exception at the first lookup that returns null. It then replaces those body
 * references with the looked-up objects, sets the creator and creation date, saves the match, adds
 * its points to the user and saves the user. Bean Validation failures raised during this flow
 * become a MalformedRequestException that lists each violation.
 */
package es.ixdevan.tfg.geolocalizationgame.controllers;

import es.ixdevan.tfg.geolocalizationgame.exceptions.JuegoNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.MalformedRequestException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.ModalidadDeJuegoNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.NivelDificultadNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.UserNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.resources.ErrorMessage;
import es.ixdevan.tfg.geolocalizationgame.resources.Juego;
import es.ixdevan.tfg.geolocalizationgame.resources.ModalidadDeJuego;
import es.ixdevan.tfg.geolocalizationgame.resources.NivelDificultad;
import es.ixdevan.tfg.geolocalizationgame.resources.Partida;
import es.ixdevan.tfg.geolocalizationgame.resources.Usuario;
import es.ixdevan.tfg.geolocalizationgame.services.JuegoService;
import es.ixdevan.tfg.geolocalizationgame.services.ModalidadDeJuegoService;
import es.ixdevan.tfg.geolocalizationgame.services.NivelDificultadService;
import es.ixdevan.tfg.geolocalizationgame.services.PartidaService;
import es.ixdevan.tfg.geolocalizationgame.services.UserService;

import java.util.Date;

import javax.validation.ConstraintViolationException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/juegos/{idJuego}/partidas")
public class PartidaRestController {
    
    @Autowired
    private UserService userService;
    
    @Autowired
    private JuegoService juegoService;
    
    @Autowired
    private PartidaService partidaService;
    
    @Autowired
    private ModalidadDeJuegoService modoJuegoService;
    
    @Autowired
    private NivelDificultadService nivelDificultadService;
    
    /**
     * Returns 201 CREATED with no body. From the client's mode and difficulty objects only the
     * name fields are read; everything else in them is discarded when they are replaced below.
     */
    @RequestMapping(method = RequestMethod.POST, consumes = "application/json")
    public ResponseEntity<Void> postPartida(@PathVariable Integer idJuego,
        @RequestBody Partida partida) throws MalformedRequestException,
            JuegoNotFoundException, UserNotFoundException, ModalidadDeJuegoNotFoundException,
            NivelDificultadNotFoundException {
        
        // The try covers the whole flow, so a ConstraintViolationException from any lookup or save
        // becomes a MalformedRequestException. The not-found exceptions are not caught and pass
        // through unchanged.
        try{
            Juego juego = juegoService.obtenerJuegoById(idJuego);
            
            if ( juego == null ) {
                throw new JuegoNotFoundException();
            }
            
            Authentication auth = SecurityContextHolder.getContext().getAuthentication();
            // The creator always comes from the authenticated principal. Any creator sent in the
            // body is overwritten below, so a client cannot record a match for another user.
            Usuario userAuth = userService.obtenerUsuarioByLogin(auth.getName());
            
            if ( userAuth == null ) {
                throw new UserNotFoundException();
            }
            
            // A body without modalidadJuego, or without nivelDificultad for the next lookup, makes
            // the getter chain throw NullPointerException, which this catch does not handle.
            ModalidadDeJuego modoJuego = modoJuegoService.obtenerModalidadDeJuegoByName(
                partida.getModalidadJuego().getModalidad());
            
            if ( modoJuego == null ) {
                throw new ModalidadDeJuegoNotFoundException();
            }
            
            NivelDificultad nivel = nivelDificultadService.obtenerNivelDificultadByNombre(
                partida.getNivelDificultad().getNivelDificultad());
            
            if ( nivel == null ) {
                throw new NivelDificultadNotFoundException();
            }
            
            // Client-supplied references are overwritten with the objects just looked up, so the
            // saved match points to the stored game, mode and level rather than to copies from the
            // body.
            partida.setCreador(userAuth);
            partida.setJuego(juego);
            partida.setModalidadJuego(modoJuego);
            partida.setNivelDificultad(nivel);
            partida.setFechaCreacion(new Date());

            // The match is saved before the points are credited, so a failure while saving leaves
            // the user's total untouched. The points change is persisted by the updateUserData
            // call that follows.
            partidaService.savePartida(partida);
            userService.actualizarPuntosConseguidos(userAuth, partida.getPuntosAcertados());
            userService.updateUserData(userAuth);
            
            return new ResponseEntity<>(HttpStatus.CREATED);
            
        } catch(ConstraintViolationException ex){
            // ErrorMessage.getErrores builds the error payload from the set of constraint
            // violations.
            throw new MalformedRequestException(ErrorMessage.getErrores(ex.getConstraintViolations()));
        }
        
    }
    
}
