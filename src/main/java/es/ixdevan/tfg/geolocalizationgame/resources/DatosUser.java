/*
 * Empty Jackson view markers; Basic and the two WithSolicitudes views extend PrivateProfile, so
 * they also include fields tagged with it.
 */
package es.ixdevan.tfg.geolocalizationgame.resources;

public class DatosUser {

	public static class GameView {

	}

	public static class PrivateProfile {
	}

	public static class Basic extends PrivateProfile{
		
	}
	
	public static class WithSolicitudesEnviadas extends Basic{
		
	}
	
	public static class WithSolicitudesRecibidas extends Basic{
		
	}
	
	public DatosUser() {

	}
	
}
