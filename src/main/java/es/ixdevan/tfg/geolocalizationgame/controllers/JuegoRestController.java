package es.ixdevan.tfg.geolocalizationgame.controllers;

import com.fasterxml.jackson.annotation.JsonView;

import es.ixdevan.tfg.geolocalizationgame.exceptions.JuegoNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.JuegoNotVisibleForUserException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.MalformedRequestException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.TipoPuntoNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.TipoVisibilidadNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.UserNotCreatorOfJuegoException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.UserNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.resources.DatosUser;
import es.ixdevan.tfg.geolocalizationgame.resources.ErrorMessage;
import es.ixdevan.tfg.geolocalizationgame.resources.Juego;
import es.ixdevan.tfg.geolocalizationgame.resources.PuntoGeografico;
import es.ixdevan.tfg.geolocalizationgame.resources.Usuario;
import es.ixdevan.tfg.geolocalizationgame.services.JuegoService;
import es.ixdevan.tfg.geolocalizationgame.services.PuntoGeograficoService;
import es.ixdevan.tfg.geolocalizationgame.services.UserService;

import java.util.ArrayList;
import java.util.List;

import javax.validation.ConstraintViolationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Juego Rest Controller del Juego de Geolocalizacion
 */
@RestController
@RequestMapping
public class JuegoRestController {
    
    @Autowired
    private JuegoService juegoService;
    @Autowired
    private UserService userService;
    @Autowired
    private PuntoGeograficoService puntoService;
    
    /**
     * Comprueba los datos del login y guarda el juego en formato JSON
     * @param login nombre del usuario
     * @param juego juego formato JSON
     * @return ResponseEntity<Void> si se ha creado el juego
     * @throws UserNotFoundException No se ha encontrado el usuario 
     * @throws TipoPuntoNotFoundException No se ha encontrado el tipo de punto
     * @throws TipoVisibilidadNotFoundException No se ha encontrado la visibilidad
     * @throws MalformedRequestException El json no es valido
     */
    @RequestMapping(value = "/usuarios/{login}/juegos", method = RequestMethod.POST, consumes = "application/json")
    public ResponseEntity<Void> postJuego(@PathVariable String login, @RequestBody String juego) throws UserNotFoundException, TipoPuntoNotFoundException, TipoVisibilidadNotFoundException, MalformedRequestException {
        // Comprobamos el usuario
       Usuario usuario = userService.obtenerUsuarioByLogin(login);
       if(usuario == null || !login.equals(SecurityContextHolder.getContext().getAuthentication().getName()))
           throw new UserNotFoundException();
       
       List<PuntoGeografico> listaPuntos = new ArrayList<>();

       try {
            JSONObject json = new JSONObject(juego);
            String nombreJuego = json.getString("nombre");

            Juego juegoCreado = juegoService.crearJuego(usuario, nombreJuego);
            
            JSONArray puntos = json.getJSONArray("puntos");
            for (int i = 0; i < puntos.length(); i++) {
                JSONObject punto = new JSONObject(puntos.get(i).toString());
                
                listaPuntos.add(puntoService.crearPunto(punto, juegoCreado));
            }
            juegoCreado.setPuntos(listaPuntos);
            juegoService.saveJuego(juegoCreado);
            
            return new ResponseEntity<>(HttpStatus.CREATED);
       } catch (JSONException e) {
            throw new MalformedRequestException("No se ha podido convertir el json");
       } catch (ConstraintViolationException ex) {
            throw new MalformedRequestException(ErrorMessage.getErrores(ex.getConstraintViolations()));
       }
    }
    
    
    /**
     * Elimina el juego indicado
     * @param login Nombre del usuario
     * @param idJuego Identificador del juego a eliminar
     * @return ResponseEntity<Void> codigo http 200
     * @throws UserNotFoundException El usuario no fue encontrado
     * @throws JuegoNotFoundException El juego no fue encontrado
     * @throws UserNotCreatorOfJuegoException El usuario no es el creador del juego
     */
    @RequestMapping(value = "/usuarios/{login}/juegos/{idJuego}", method = RequestMethod.DELETE)
    public ResponseEntity<Void> deleteJuego(@PathVariable String login, @PathVariable Integer idJuego) throws UserNotFoundException, JuegoNotFoundException, UserNotCreatorOfJuegoException {
        // Comprobamos el usuario y el juego
        Usuario usuario = userService.obtenerUsuarioByLogin(login);
        Juego juego = juegoService.obtenerJuegoById(idJuego);
        if(usuario == null)
            throw new UserNotFoundException(); 
        if(juego == null)
            throw new JuegoNotFoundException();
        if(!juego.getCreador().equals(usuario) || !login.equals(SecurityContextHolder.getContext().getAuthentication().getName()))
            throw new UserNotCreatorOfJuegoException();
        
        juegoService.eliminarJuego(juego);
        return new ResponseEntity<>(HttpStatus.OK);
    }
    
    /**
     * Comprueba el usuario y obtiene todos sus juegos
     * @param login usuario que creo los juegos
     * @return ResponseEntity<List<Juego>> lista de games del usuario
     * @throws UserNotFoundException No se encontro al usuario
     */
    @JsonView(DatosUser.PrivateProfile.class)
    @RequestMapping(value = "/usuarios/{login}/juegos", method = RequestMethod.GET, produces = "application/json")
    public ResponseEntity<List<Juego>> getJuegosByLogin(@PathVariable String login) throws UserNotFoundException {
        // Comprobamos el usuario
        Usuario usuario = userService.obtenerUsuarioByLogin(login);
        if(usuario == null)
            throw new UserNotFoundException(); 
        
        return new ResponseEntity<>(juegoService.obtenerJuegosByLogin(usuario), HttpStatus.OK);
    }
    
    
    /**
     * Obtiene los juegos publicos segun el texto de busqueda
     * @param text Si pasas de parametro busca a los que coincida el nombre, sino todos
     * @return ResponseEntity<List<Juego>> lista de games publicos
     */
    @JsonView(DatosUser.PrivateProfile.class)
    @RequestMapping(value = "/juegos", method = RequestMethod.GET, produces = "application/json")
    public ResponseEntity<List<Juego>> getJuegos(@RequestParam(required = false) String text) {
       return new ResponseEntity<>(juegoService.obtenerJuegosPublicosByText(text), HttpStatus.OK);
    }
    
    /**
     * Obtiene los datos de un juego.
     * @param idJuego Identificador del juego.
     * @return ResponseEntity<Juego> Si esta autorizado, el juego con todos los datos.
     * @throws JuegoNotFoundException No se ha encontrado el juego
     * @throws JuegoNotVisibleForUserException El juego no se puede ver
     * @throws UserNotFoundException El usuario no existe
     */
    @JsonView(DatosUser.GameView.class)
    @RequestMapping(value = "/juegos/{idJuego}", method = RequestMethod.GET, produces = "application/json")
    public ResponseEntity<Juego> getJuegoById(@PathVariable Integer idJuego) throws JuegoNotFoundException, JuegoNotVisibleForUserException, UserNotFoundException {
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        Usuario userAuth = userService.obtenerUsuarioByLogin(auth.getName());
        if(userAuth == null)
           throw new UserNotFoundException();
        Juego juego = juegoService.obtenerJuegoById(idJuego);
        if(juego == null)
            throw new JuegoNotFoundException();
        
        if(!juegoService.compruebaJuegoPermitido(userAuth, juego)) {
            throw new JuegoNotVisibleForUserException();
        }
       
        return new ResponseEntity<>(juego, HttpStatus.OK);
    }
    
    /**
     * Actualiza los datos de un juego ya existente.
     * @param login Nombre del usuario
     * @param idJuego Identificador del juego
     * @param nombre Nuevo nombre del juego. Si es nulo: actualiza la visibilidad
     * @param visibilidad Nueva visibilidad del juego. Si es nulo actualiza nombre
     * @return ResponseEntity<Juego> El juego modificado
     * @throws UserNotFoundException El usuario no fue encontrado
     * @throws JuegoNotFoundException El juego no fue encontrado
     * @throws UserNotCreatorOfJuegoException El usuario no es el creador del juego.
     * @throws TipoVisibilidadNotFoundException El tipo de visibilidad no existe.
     * @throws es.ixdevan.tfg.geolocalizationgame.exceptions.MalformedRequestException
     */
    @JsonView(DatosUser.PrivateProfile.class)
    @RequestMapping(value = "/usuarios/{login}/juegos/{idJuego}", method = RequestMethod.PUT, produces = "application/json")
    public ResponseEntity<Juego> putJuego(@PathVariable String login, @PathVariable Integer idJuego, @RequestParam(required=false) String nombre, @RequestParam(required=false) Integer visibilidad) throws UserNotFoundException, JuegoNotFoundException, UserNotCreatorOfJuegoException, MalformedRequestException, TipoVisibilidadNotFoundException {
        try {
            
            if((nombre == null && visibilidad == null) || nombre != null && visibilidad != null)
                throw new MalformedRequestException("Los datos enviados no son validos.");
           
            // Comprobamos el usuario y el juego
            Usuario usuario = userService.obtenerUsuarioByLogin(login);
            if(usuario == null)
                throw new UserNotFoundException();
            Juego juego = juegoService.obtenerJuegoById(idJuego);
            if(juego == null)
                throw new JuegoNotFoundException();
            if(!juego.getCreador().equals(usuario) || !login.equals(SecurityContextHolder.getContext().getAuthentication().getName()))
                throw new UserNotCreatorOfJuegoException();

            // Modificamos el juego
            if(visibilidad != null) {
                if(!juegoService.actualizarVisibilidad(juego, visibilidad))
                    throw new TipoVisibilidadNotFoundException();
            } else {
                juegoService.actualizarNombre(juego, nombre);
            }
            
            // Actualizamos y devolvemos
            if (juegoService.updateJuego(juego) == null)
                throw new MalformedRequestException();

            return new ResponseEntity<>(juego, HttpStatus.ACCEPTED);
       } catch (ConstraintViolationException ex) {
                throw new MalformedRequestException(ErrorMessage.getErrores(ex.getConstraintViolations()));
        }
    }
}
