package com.ibm.iss.trans.vap.previewcard.rs;

import com.ibm.iss.trans.vap.routes.previewcard.rs.RouteArrivalResource;
import com.ibm.iss.trans.vap.stops.previewcard.rs.StopArrivalResource;
import com.ibm.iss.trans.vap.vehicles.previewcard.rs.VehicleArrivalResource;

import java.util.HashSet;
import java.util.Set;

import javax.ws.rs.ApplicationPath;
import javax.ws.rs.core.Application;

/**
 * The JAX-RS application of the vehicle-arrival preview cards: the arrivals at a stop, of a vehicle
 * and of a journey pattern, under /vap_previewcard.
 */
@ApplicationPath("/vap_previewcard")
public class PreviewCardApplication extends Application {

    @Override
    public Set<Class<?>> getClasses() {
        Set<Class<?>> classes = new HashSet<Class<?>>();
        classes.add(StopArrivalResource.class);
        classes.add(VehicleArrivalResource.class);
        classes.add(RouteArrivalResource.class);
        return classes;
    }
}
