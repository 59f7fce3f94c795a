/*
 * Handles friend requests (SolicitudAmistad): creating one between two logins, changing a
 * request's state, and listing a login's sent or received requests filtered by state. Creation
 * parses the raw body as JSON with org.json instead of binding it to a type. It then rejects a
 * pair that already has a request and asks SolicitudAmistadService to create one. A state change
 * applies the new state to the loaded request and then persists it. No handler here reads the
 * authenticated user.
 */
package es.ixdevan.tfg.geolocalizationgame.controllers;

import com.fasterxml.jackson.annotation.JsonView;

import es.ixdevan.tfg.geolocalizationgame.exceptions.EstadoSolicitudNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.MalformedRequestException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.SolicitudAmistadExistException;
import es.ixdevan.tfg.geolocalizationgame.exceptions.SolicitudAmistadNotFoundException;
import es.ixdevan.tfg.geolocalizationgame.resources.DatosUser;
import es.ixdevan.tfg.geolocalizationgame.resources.SolicitudAmistad;
import es.ixdevan.tfg.geolocalizationgame.services.SolicitudAmistadService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/solicitudes")
public class SolicitudAmistadRestController {
    
    @Autowired
    public SolicitudAmistadService solicitudService;
    
    /**
     * Expects a JSON body with string fields emisor and receptor. An unparsable body or a missing
     * field raises JSONException, which becomes a MalformedRequestException with the message "Json
     * inválido". On success it returns 201 CREATED with no body.
     */
    @RequestMapping(method = RequestMethod.POST, produces = "application/json")
    public ResponseEntity<Void> postSolicitudAmistad(@RequestBody String solicitud)
        throws MalformedRequestException, SolicitudAmistadExistException {
        
        try {
            JSONObject json = new JSONObject(solicitud);
            
            String emisor = json.getString("emisor");
            String receptor = json.getString("receptor");

            // The existence check runs before creation, so repeating a request for the same emisor
            // and receptor raises SolicitudAmistadExistException instead of creating a second one.
            if (solicitudService.exitsSolicitud(emisor, receptor))
                throw new SolicitudAmistadExistException("");
            
            // When createSolicitudAmistad returns false, the request is reported as malformed with
            // an empty message.
            if (solicitudService.createSolicitudAmistad(emisor, receptor)) {
                return new ResponseEntity<>(HttpStatus.CREATED);
            }
            else {
                throw new MalformedRequestException("");
            }
            
        } catch (JSONException e) {
            throw new MalformedRequestException("Json inválido");            
        }
        
    }
    
    /**
     * The new state arrives as a query parameter. actualizarEstado returning false means the state
     * was not accepted, which maps to EstadoSolicitudNotFoundException, and only an accepted state
     * reaches updateSolicitud. On success it returns 202 ACCEPTED.
     */
    @RequestMapping(value = "{idSolicitud}", method = RequestMethod.PUT, produces = "application/json")
    public ResponseEntity<Void> putSolicitudAmistad(@PathVariable Integer idSolicitud, @RequestParam String estado) 
        throws MalformedRequestException, SolicitudAmistadNotFoundException, EstadoSolicitudNotFoundException {
        
        SolicitudAmistad solicitud = solicitudService.obtenerSolicitudById(idSolicitud);
        
        if (solicitud == null)
            throw new SolicitudAmistadNotFoundException();
        
        if (solicitudService.actualizarEstado(solicitud, estado)) {
            // A null result from updateSolicitud is treated as a failed save and reported as a
            // malformed request.
            if (solicitudService.updateSolicitud(solicitud) != null)
                return new ResponseEntity<>(HttpStatus.ACCEPTED);
            else 
                throw new MalformedRequestException();
        }
        else {
            throw new EstadoSolicitudNotFoundException();
        }
        
    }
    
    /**
     * Lists the requests sent by the login that are in the given state, using the
     * WithSolicitudesEnviadas view. The login and state go straight to the service, and this
     * handler does not check that the user exists.
     */
    @JsonView(DatosUser.WithSolicitudesEnviadas.class)
    @RequestMapping(value = "{login}/solicitudesEnviadas", method = RequestMethod.GET, produces = "application/json")
    public ResponseEntity<List<SolicitudAmistad>> getSolicitudesAmistadEnviadas(@PathVariable String login,
        @RequestParam String estado) {
    
        return new ResponseEntity<>(solicitudService.obtenerSolicitudesEnviadasByEstado(login, estado), HttpStatus.OK);
        
    }
        
    /**
     * Received-requests counterpart of the handler above, serialized with the
     * WithSolicitudesRecibidas view. It likewise passes the login and state to the service without
     * checking them.
     */
    @JsonView(DatosUser.WithSolicitudesRecibidas.class)
    @RequestMapping(value = "{login}/solicitudesRecibidas", method = RequestMethod.GET, produces = "application/json")
    public ResponseEntity<List<SolicitudAmistad>> getSolicitudesAmistadRecibidas(@PathVariable String login,
        @RequestParam String estado) {
    
        return new ResponseEntity<>(solicitudService.obtenerSolicitudesRecibidasByEstado(login, estado), HttpStatus.OK);
        
    }
    
}
