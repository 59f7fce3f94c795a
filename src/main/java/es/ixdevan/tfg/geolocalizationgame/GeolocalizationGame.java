package es.ixdevan.tfg.geolocalizationgame;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 *
 * Clase principal del Juego de Geolocalización
 */
@SpringBootApplication
public class GeolocalizationGame {
    
    /**
     * Metodo principal del programa que arranca el servidor web Spring
     * @param args argumentos de la linea de comandos, pasados a Spring
     */
    public static void main(String[] args) {
        SpringApplication.run(GeolocalizationGame.class, args);
    }
}
