package es.ixdevan.tfg.geolocalizationgame.controllers;

import es.ixdevan.tfg.geolocalizationgame.exceptions.AmistadExistException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.AmistadNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.ComentarioNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.EstadoSolicitudNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.JuegoNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.JuegoNotVisibleForUserException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.LogroNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.MalformedRequestException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.ModalidadDeJuegoNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.NivelDificultadNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.PuntoGeograficoExistException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.PuntoGeograficoIsLastException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.PuntoGeograficoNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.PuntoGeograficoNotInGameException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.SolicitudAmistadExistException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.SolicitudAmistadNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.TipoLogroNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.TipoPuntoNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.TipoVisibilidadNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.UserExistException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.UserNotCreatorOfComentarioException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.UserNotCreatorOfJuegoException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.UserNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.UserPassException;
import es.ixdevan.tfg.geolocalizationgame.resources.ErrorMessage;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.servlet.mvc.method.annotation.ResponseEntityExceptionHandler;

/**
 * Gestiona las excepciones producidas en los controladores REST.
 * En esta clase se convierte una exception en un JSON con un
 * codigo http asignado.
 */
@ControllerAdvice
public class ExceptionHandlerController extends ResponseEntityExceptionHandler {
    // Excepciones que devuelven un codigo 404 - Not found
    
    /**
     * Convierte las siguientes excepciones NOT_FOUND a JSON.
     * - UserNotFoundException: Usuario no encontrado.
     * - SolicitudAmistadNotFoundException: Solicitud de amistad no encontrado
     * - EstadoSolicitudNotFoundException: No se encuentra el estado de la solicitud
     * - AmistadNotFoundException: No se encuentra la amistad
     * - TipoLogroNotFoundException: No se encuentra el tipo de logro
     * - LogroNotFoundException: No se encuentra el logro
     * - TipoVisibilidadNotFoundException: No se encuentra el tipo de visibilidad del juego
     * - JuegoNotFoundException: No se encuentra el juego
     * - UserNotCreatorOfJuegoException: El usuario no es el creador del juego
     * - ComentarioNotFoundException: No se ha encontrado el comentario
     * - UserNotCreatorOfComentarioException: El usuario no es el creador del comentario
     * - TipoPuntoNotFoundException: No se ha encontrado el tipo de punto
     * - PuntoGeograficoNotFoundException: No se ha encontrado el punto geografico
     * - PuntoGeograficoNotInGameException: El punto geografico no pertenece al juego
     * - ModalidadDeJuegoNotFoundException: No se ha encontrado la modalidad
     * - NivelDificultadNotFoundException: No se ha encontrado el nivel de dificultad
     * @param exception La excepcion de No encontrado
     * @return http 404 Not Found
     */
    @ResponseStatus(HttpStatus.NOT_FOUND)
    @ExceptionHandler({
                        UserNotFoundException.class, 
                        SolicitudAmistadNotFoundException.class, 
                        EstadoSolicitudNotFoundException.class, 
                        AmistadNotFoundException.class,
            
                        TipoLogroNotFoundException.class,
                        LogroNotFoundException.class,
            
                        TipoVisibilidadNotFoundException.class,
                        JuegoNotFoundException.class,
                        UserNotCreatorOfJuegoException.class,
            
                        ComentarioNotFoundException.class,
                        UserNotCreatorOfComentarioException.class,
                        
                        TipoPuntoNotFoundException.class,
                        PuntoGeograficoNotFoundException.class,
                        PuntoGeograficoNotInGameException.class,
                        
                        ModalidadDeJuegoNotFoundException.class,
                        NivelDificultadNotFoundException.class})
    public @ResponseBody
    ErrorMessage notFoundException(Exception exception) {
        return new ErrorMessage(exception);
    }
    
    // ------------------------------------------------------------------------------
    
    // Excepciones que devuelven un codigo 400 - Bad Request
    
    /**
     * Convierte las siguientes excepciones BAD_REQUEST a JSON.
     * - MalformedRequestException: Cuerpo de la peticion HTTP mal formado.
     * - UserPassException: La contraseña que se ha enviado no es valida. 
     * @param exception La excepcion de malformed request
     * @return http 400 Bad Request
     */
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    @ExceptionHandler({MalformedRequestException.class, UserPassException.class})
    public @ResponseBody ErrorMessage malformedRequestException(Exception exception) {
        return new ErrorMessage(exception);
    }
    
    // ------------------------------------------------------------------------------
    
    // Excepciones que devuelven un codigo 302 - Found
    
    /**
     * Convierte las siguientes excepciones FOUND a JSON.
     * - UserExistException: El usuario ya existe.
     * - SolicitudAmistadExistException: La solicitud de amistad ya existe.
     * - AmistadExistException: La amistad ya existe.
     * - PuntoGeograficoExistException: El punto geografico ya existe
     * @param exception La excepcion de found
     * @return http 302 Found
     */
    @ResponseStatus(HttpStatus.FOUND)
    @ExceptionHandler({
                        UserExistException.class, 
                        SolicitudAmistadExistException.class,
                        AmistadExistException.class,
                        PuntoGeograficoExistException.class
                                                   })
    public @ResponseBody
    ErrorMessage entityExistException(Exception exception) { 
        return new ErrorMessage(exception);
    }
    
    // ------------------------------------------------------------------------------
    
    // Excepciones que devuelven un codigo 401 - Unauthorized
    
    /**
     * Convierte la siguiente excepcion UNAUTHORIZED a JSON.
     * - JuegoNotVisibleForUserException: El juego no es visible para el usuario
     * @param exception La excepcion de unauthorized
     * @return http 401 Unauthorized
     */
    @ResponseStatus(HttpStatus.UNAUTHORIZED)
    @ExceptionHandler({
                        JuegoNotVisibleForUserException.class,
                     })
    public @ResponseBody ErrorMessage unAuthorizedException(Exception exception) {
        return new ErrorMessage(exception);
    }
    
    // -----------------------------------------------------------------------------
    
    // Excepciones que devuelven un codigo 406 - Not Acceptable
    
    /*
     * Convierte la siguiente excepcion NOT_ACCEPTABLE a JSON.
     * - PuntoGeograficoIsLastException: El punto geografico es el ultimo
     * @param exception La excepcion de not acceptable
     * @return http 406 Not Acceptable
     */
    @ResponseStatus(HttpStatus.NOT_ACCEPTABLE)
    @ExceptionHandler({
                        PuntoGeograficoIsLastException.class,
                     })
    public @ResponseBody ErrorMessage notAcceptableException(Exception exception) {
        return new ErrorMessage(exception);
    }
}
