package es.ixdevan.tfg.geolocalizationgame.controllers;

import com.fasterxml.jackson.annotation.JsonView;

import es.ixdevan.tfg.geolocalizationgame.exceptions.ComentarioNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.JuegoNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.MalformedRequestException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.UserNotCreatorOfComentarioException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.UserNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.resources.Comentario;
import es.ixdevan.tfg.geolocalizationgame.resources.DatosUser;
import es.ixdevan.tfg.geolocalizationgame.resources.ErrorMessage;
import es.ixdevan.tfg.geolocalizationgame.resources.Juego;
import es.ixdevan.tfg.geolocalizationgame.resources.Usuario;
import es.ixdevan.tfg.geolocalizationgame.services.ComentarioService;
import es.ixdevan.tfg.geolocalizationgame.services.JuegoService;
import es.ixdevan.tfg.geolocalizationgame.services.UserService;

import java.util.List;

import javax.validation.ConstraintViolationException;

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
import org.springframework.web.bind.annotation.RestController;

/**
 * Comentario Rest controller del Juego de Geolocalizacion
 */
@RestController
@RequestMapping("juegos/{idJuego}/comentarios")
public class ComentarioRestController {
       
    @Autowired
    private ComentarioService comentarioService;
    @Autowired
    private UserService userService;
    @Autowired
    private JuegoService juegoService;
    
    /**
     * Comprueba los datos del login y el juego para crear un comentario
     * @param idJuego identificador del juego
     * @param comentario comentario en formato JSON
     * @return ResponseEntity<Void> si se ha creado el comentario
     * @throws es.ixdevan.tfg.geolocalizationgame.exceptions.MalformedRequestException
     * @throws UserNotFoundException No se ha encontrado el usuario 
     * @throws JuegoNotFoundException No se ha encontrado el juego
     */
    @RequestMapping(method = RequestMethod.POST, consumes = "application/json")
    public ResponseEntity<Void> postComentario(@PathVariable Integer idJuego, @RequestBody String comentario) throws MalformedRequestException, UserNotFoundException, JuegoNotFoundException {
       try {
        // Extraemos los datos de la peticion
        JSONObject json = new JSONObject(comentario);
        String descripcion = json.getString("descripcion");

        // Comprobamos el usuario y el juego
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        Usuario usuario = userService.obtenerUsuarioByLogin(auth.getName());
        if(usuario == null)
            throw new UserNotFoundException();
        Juego juego = juegoService.obtenerJuegoById(idJuego);
        if(juego == null)
            throw new JuegoNotFoundException();

        // Creamos el comentario y lo guardamos

        Comentario comentarioNew = comentarioService.crearComentario(descripcion, usuario, juego);
        comentarioService.saveComentario(comentarioNew);

        return new ResponseEntity<>(HttpStatus.CREATED);
       } catch (JSONException e) {
            throw new MalformedRequestException("Json inválido");
       } catch (ConstraintViolationException ex) {
            throw new MalformedRequestException(ErrorMessage.getErrores(ex.getConstraintViolations()));
       }
    }
    
    
    /**
     * Comprueba el juego y obtiene todos sus comentarios.
     * @param idJuego Identificador del juego
     * @return ResponseEntity<List<Comentario>> una respuesta http con Http OK y los comentarios
     * @throws JuegoNotFoundException No se ha encontrado el juego
     */
    @JsonView(DatosUser.GameView.class)
    @RequestMapping(method = RequestMethod.GET, produces = "application/json")
    public ResponseEntity<List<Comentario>> getComentarios(@PathVariable Integer idJuego) throws JuegoNotFoundException {
        // Comprobamos el juego
        Juego juego = juegoService.obtenerJuegoById(idJuego);
        if(juego == null)
            throw new JuegoNotFoundException();
        
        return new ResponseEntity<>(comentarioService.obtenerComentariosByJuego(juego), HttpStatus.OK);
    }
    
    /**
     * Modifica un comentario ya existente
     * @param idJuego Identificador del juego
     * @param idComentario Identificador del comentario
     * @param comentarioModificado nuevos datos del comentario
     * @return ResponseEntity<Comentario> codigo http 200 si todo ok
     * @throws UserNotFoundException No se ha encontrado el usuario
     * @throws JuegoNotFoundException No se ha encontrado el juego
     * @throws ComentarioNotFoundException No se ha encontrado el comentario
     * @throws UserNotCreatorOfComentarioException No es el creado del comentario
     * @throws MalformedRequestException Los datos enviados no son validos.
     */
    @RequestMapping(value = "{idComentario}", method = RequestMethod.PUT, produces = "application/json")
    public ResponseEntity<Comentario> putComentario(
            @PathVariable Integer idJuego, @PathVariable Integer idComentario, @RequestBody String comentarioModificado) 
            throws UserNotFoundException, JuegoNotFoundException, ComentarioNotFoundException, UserNotCreatorOfComentarioException, MalformedRequestException {
        try {
        // Extraemos los datos de la peticion
        JSONObject json = new JSONObject(comentarioModificado);
        String descripcion = json.getString("descripcion");
        // Comprobamos el usuario y el juego
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        Usuario userAuth = userService.obtenerUsuarioByLogin(auth.getName());
        if(userAuth == null)
            throw new UserNotFoundException();
        Juego juego = juegoService.obtenerJuegoById(idJuego);
        if(juego == null)
            throw new JuegoNotFoundException();
        Comentario comentario = comentarioService.obtenerComentarioById(idComentario);
        if(comentario == null)
            throw new ComentarioNotFoundException();
        if(!comentario.getCreador().equals(userAuth))
            throw new UserNotCreatorOfComentarioException();
        if(!comentario.getJuego().equals(juego))
            throw new ComentarioNotFoundException();
        
        // Actualizamos el comentario y lo guardamos
        comentarioService.updateComentario(comentario, descripcion);
        comentarioService.saveComentario(comentario);
        return new ResponseEntity<>(HttpStatus.OK);
        } catch (ConstraintViolationException ex) {
            throw new MalformedRequestException(ErrorMessage.getErrores(ex.getConstraintViolations()));
        } catch (JSONException exJson) {
            throw new MalformedRequestException("Json inválido");
        }
    }
    
    /**
     * Elimina un comentario ya existente
     * @param idJuego Identificador del juego
     * @param idComentario Identificador del comentario
     * @return ResponseEntity<Void> codigo http 200 si todo ok
     * @throws UserNotFoundException No se ha encontrado el usuario
     * @throws JuegoNotFoundException No se ha encontrado el juego
     * @throws ComentarioNotFoundException No se ha encontrado el comentario
     * @throws UserNotCreatorOfComentarioException No es el creado del comentario
     */
    @RequestMapping(value = "{idComentario}", method = RequestMethod.DELETE)
    public ResponseEntity<Void> deleteComentario(@PathVariable Integer idJuego, @PathVariable Integer idComentario) 
            throws JuegoNotFoundException, ComentarioNotFoundException, UserNotFoundException, UserNotCreatorOfComentarioException {
        // Comprobamos el usuario y el juego
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        Usuario userAuth = userService.obtenerUsuarioByLogin(auth.getName());
        if(userAuth == null)
            throw new UserNotFoundException();
        Juego juego = juegoService.obtenerJuegoById(idJuego);
        if(juego == null)
            throw new JuegoNotFoundException();
        Comentario comentario = comentarioService.obtenerComentarioById(idComentario);
        if(comentario == null)
            throw new ComentarioNotFoundException();
         if(!comentario.getCreador().equals(userAuth))
            throw new UserNotCreatorOfComentarioException();
         if(!comentario.getJuego().equals(juego))
            throw new ComentarioNotFoundException();
          
        // Eliminamos el comentario
        comentarioService.deleteComentario(comentario);
        return new ResponseEntity<>(HttpStatus.OK);
    }
}
