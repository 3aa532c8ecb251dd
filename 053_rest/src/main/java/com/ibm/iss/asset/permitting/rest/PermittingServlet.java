/*
 * Declares the JAX-RS application for the REST interface by giving the runtime the set of resource
 * classes to expose.
 */
package com.ibm.iss.asset.permitting.rest;

import com.ibm.iss.asset.permitting.rest.resources.ApplicationCategoryResource;
import com.ibm.iss.asset.permitting.rest.resources.ApplicationResource;
import com.ibm.iss.asset.permitting.rest.resources.ApplicationTypeResource;
import com.ibm.iss.asset.permitting.rest.resources.ReviewResource;
import com.ibm.iss.asset.permitting.rest.resources.ReviewResultCodeResource;
import com.ibm.iss.asset.permitting.rest.resources.ReviewTypeResource;

import java.util.HashSet;
import java.util.Set;

import javax.ws.rs.core.Application;

/** 
 * Servlet for the Permitting REST interface.
 */
public class PermittingServlet extends Application
{
	public static final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of Acme\n\n\n(C) Copyright Acme Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Corp.\n\n";
	
    /**
     * Builds a new set on each call holding the six resource classes below. A resource class is
     * registered through this method only if it is added here.
     */
    public Set<Class<?>> getClasses()
    {
        final Set<Class<?>> classes = new HashSet<Class<?>>();
        // register resources
        classes.add(ApplicationResource.class);
        classes.add(ReviewResource.class);
        classes.add(ApplicationCategoryResource.class);
        classes.add(ApplicationTypeResource.class);
        classes.add(ReviewTypeResource.class);
        classes.add(ReviewResultCodeResource.class);
        return classes;
    }
}
