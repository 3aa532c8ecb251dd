/*
 * Serves only the holiday administration resource, under its own /traffic_holiday path. It
 * registers no singletons, so the Jackson provider and KML writer set up for /traffic are not
 * registered by it.
 */
package com.ibm.iss.trans.jaxrs;

import com.ibm.iss.trans.service.TPTHolidayAdminResources;

import java.util.HashSet;
import java.util.Set;

import javax.ws.rs.core.Application;

@javax.ws.rs.ApplicationPath("/traffic_holiday")
public class TrafficJaxrsHolidayApplication extends Application {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n5725D70\n\n(C) Copyright IBM Corp. 2013 All Rights Reserved\n\n" 
        + "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

    
    public Set<Class<?>> getClasses() {
        Set<Class<?>> classes = new HashSet<Class<?>>();
        classes.add(TPTHolidayAdminResources.class);
        return classes;
    }

}
