/*
 * Manages the geographic points that make up a game: adding a point, listing a game's points and
 * deleting one. Writes are allowed only for the game's creator, checked by comparing the game's
 * creador with the user loaded for the authenticated principal's name. Adding a point resolves its
 * type by name and attaches the type and the path's game to the request body before the duplicate
 * check. Deleting refuses a point that belongs to another game and the game's last remaining
 * point. Failures are signalled with dedicated exceptions, and successful writes return empty
 * bodies.
 */
package es.ixdevan.tfg.geolocalizationgame.controllers;

import com.fasterxml.jackson.annotation.JsonView;

import es.ixdevan.tfg.geolocalizationgame.exceptions.JuegoNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.PuntoGeograficoExistException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.PuntoGeograficoIsLastException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.PuntoGeograficoNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.PuntoGeograficoNotInGameException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.TipoPuntoNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.UserNotCreatorOfJuegoException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.UserNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.resources.DatosUser;
import es.ixdevan.tfg.geolocalizationgame.resources.Juego;
import es.ixdevan.tfg.geolocalizationgame.resources.PuntoGeografico;
import es.ixdevan.tfg.geolocalizationgame.resources.TipoPunto;
import es.ixdevan.tfg.geolocalizationgame.resources.Usuario;
import es.ixdevan.tfg.geolocalizationgame.services.JuegoService;
import es.ixdevan.tfg.geolocalizationgame.services.PuntoGeograficoService;
import es.ixdevan.tfg.geolocalizationgame.services.TipoPuntoService;
import es.ixdevan.tfg.geolocalizationgame.services.UserService;

import java.util.List;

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
@RequestMapping(value = "/juegos/{idJuego}/puntos")
public class PuntoGeograficoRestController {
    
    @Autowired
    private JuegoService juegoService;
    
    @Autowired
    private PuntoGeograficoService puntoService;
    
    @Autowired
    private TipoPuntoService tipoService;
    
    @Autowired
    private UserService userService;
    
    /**
     * Returns 201 CREATED. Because the type and game are set on the body first, the point passed
     * to existPuntoGeografico and savePunto carries the resolved type and the path's game,
     * replacing whatever the body held.
     */
    @RequestMapping(method = RequestMethod.POST, consumes = "application/json")
    public ResponseEntity<Void> postPuntoGeografico(@PathVariable Integer idJuego,
        @RequestBody PuntoGeografico punto) throws JuegoNotFoundException, TipoPuntoNotFoundException,
            PuntoGeograficoExistException, UserNotFoundException, UserNotCreatorOfJuegoException {
        
        Juego juego = juegoService.obtenerJuegoById(idJuego);
        
        if ( juego == null ) {
            throw new JuegoNotFoundException();
        }
        
        // Only the type name from the body is used. A body without idTipoPunto makes this line
        // throw NullPointerException.
        TipoPunto tipo = tipoService.obtenerTipoPuntoByNombre(punto.getIdTipoPunto().getTipoPunto());
        
        if ( tipo == null ) {
            throw new TipoPuntoNotFoundException();
        }
        
        punto.setIdTipoPunto(tipo);
        punto.setJuego(juego);
        
        // Authorization is checked only after the game and type lookups, so an unknown game or
        // type is reported as not found even to a caller who is not the creator.
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        Usuario userAuth = userService.obtenerUsuarioByLogin(auth.getName());
        
        if ( userAuth == null ) {
            throw new UserNotFoundException();
        }
        
        // Whether the caller counts as the creator depends on how equals is defined for Usuario.
        if ( !juego.getCreador().equals(userAuth) ) {
            throw new UserNotCreatorOfJuegoException();
        }

        // Duplicates are rejected before anything is saved.
        if ( puntoService.existPuntoGeografico(juego, punto) ) {
            throw new PuntoGeograficoExistException();
        }

        puntoService.savePunto(punto);

        return new ResponseEntity<>(HttpStatus.CREATED);
        
    }
    
    /**
     * Lists the game's points, serialized with the DatosUser.GameView Jackson view. Apart from
     * requiring the game to exist, this handler makes no check against the authenticated user.
     */
    @JsonView(DatosUser.GameView.class)
    @RequestMapping(method = RequestMethod.GET, produces = "application/json")
    public ResponseEntity<List<PuntoGeografico>> getPuntosGeograficosByJuego(@PathVariable
        Integer idJuego) throws JuegoNotFoundException {
        
        Juego juego = juegoService.obtenerJuegoById(idJuego);
        
        if ( juego == null ) {
            throw new JuegoNotFoundException();
        }
        
        return new ResponseEntity<>(puntoService.obtenerPuntosGeograficosByJuego(juego), HttpStatus.OK);
        
    }
    
    /**
     * Checks run in this order: the game exists, the point exists, the caller is a known user, the
     * caller created the game, the point belongs to this game, and the game keeps at least one
     * point. Returns 200 OK with no body.
     */
    @RequestMapping(value = "{idPunto}", method = RequestMethod.DELETE)
    public ResponseEntity<Void> deletePuntoGeografico(@PathVariable Integer idJuego,
        @PathVariable Integer idPunto) throws JuegoNotFoundException, PuntoGeograficoNotFoundException,
            UserNotFoundException, UserNotCreatorOfJuegoException, PuntoGeograficoNotInGameException,
            PuntoGeograficoIsLastException {
        
        Juego juego = juegoService.obtenerJuegoById(idJuego);
        
        if ( juego == null ) {
            throw new JuegoNotFoundException();
        }
        
        PuntoGeografico punto = puntoService.obtenerPuntoGeograficoById(idPunto);
        
        if ( punto == null ) {
            throw new PuntoGeograficoNotFoundException();
        }
        
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        Usuario userAuth = userService.obtenerUsuarioByLogin(auth.getName());
        
        if ( userAuth == null ) {
            throw new UserNotFoundException();
        }
        
        if ( !juego.getCreador().equals(userAuth) ) {
            throw new UserNotCreatorOfJuegoException();
        }
        
        // The point is looked up by id alone, so this check stops a point of another game from
        // being deleted through this game's URL.
        if ( !punto.getJuego().equals(juego) ) {
            throw new PuntoGeograficoNotInGameException();
        }
        
        // Refuses when the list has one entry or none. For example, a count of 1 means the
        // requested point is the last one, so this call cannot leave a game without points.
        if ( puntoService.obtenerPuntosGeograficosByJuego(juego).size() <= 1 ) {
            throw new PuntoGeograficoIsLastException();
        }
        
        puntoService.eliminarPuntoGeografico(punto);
        
        return new ResponseEntity<>(HttpStatus.OK);
        
    }
    
}
