/*
 * Returns the view named index for the root and a fixed set of paths, including every path under
 * /home, so a direct load of any of them serves the same page.
 */
package es.ixdevan.tfg.geolocalizationgame.controllers;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class RunController {

    private static final String PAGINA_PRINCIPAL = "index";

    @RequestMapping({"/", "/portada", "/register", "/login", "/home", "/help", "/home/**"})
    public ModelAndView paginaPrincipal(){
        return new ModelAndView(PAGINA_PRINCIPAL);
    }


}
