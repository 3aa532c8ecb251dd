package com.ibm.iss.iic.model.server.sparql.rest;

import java.util.HashSet;
import java.util.Set;

import javax.ws.rs.core.Application;

/**
 * The JAX-RS application of the SPARQL protocol endpoint: the resource at /sparql and the mappers of
 * its faults (a refused query answers 500, a malformed one 400). web.xml maps it at /sparql.
 */
public class SparqlApplication extends Application {

    @Override
    public Set<Class<?>> getClasses() {
        Set<Class<?>> classes = new HashSet<Class<?>>();
        classes.add(QueryHttpBindingImpl.class);
        classes.add(QueryRequestRefusedMapper.class);
        classes.add(MalformedQueryWrapper.class);
        return classes;
    }
}
