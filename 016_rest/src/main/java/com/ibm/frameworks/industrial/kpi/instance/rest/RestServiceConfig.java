/*
 * Sets up the JAX-RS application under the base path /kpi_instance/kpi. The resource class and the
 * two XML marshallers are returned as classes for the runtime to create and manage. A Jackson JSON
 * provider is returned as a ready-made object, already wired to an ObjectMapper configured with
 * Jackson's annotation introspector.
 */
package com.ibm.frameworks.industrial.kpi.instance.rest;

import com.ibm.frameworks.industrial.kpi.instance.rest.marshal.KpiInstanceMarshaller;
import com.ibm.frameworks.industrial.kpi.instance.rest.marshal.ListKpiInstanceMarshaller;

import java.util.HashSet;
import java.util.Set;

import javax.ws.rs.core.Application;

import org.codehaus.jackson.jaxrs.JacksonJsonProvider;
import org.codehaus.jackson.map.AnnotationIntrospector;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.introspect.JacksonAnnotationIntrospector;

@javax.ws.rs.ApplicationPath("/kpi_instance/kpi")
public class RestServiceConfig extends Application {
    
	@Override
	public Set<Class<?>> getClasses() {
	   Set<Class<?>> classes = new HashSet<Class<?>>();
	   classes.add(InstanceResource.class);
	   classes.add(KpiInstanceMarshaller.class);
	   classes.add(ListKpiInstanceMarshaller.class);
	   return classes;
	}
	
	
	/**
	 * Each call builds a new set, mapper and provider.
	 */
	@Override
    public Set<Object> getSingletons() {
        Set<Object> set = new HashSet<Object>();
        ObjectMapper mapper = new ObjectMapper();
        AnnotationIntrospector introspector = new
        JacksonAnnotationIntrospector();//from  org.codehaus.jackson.map.introspect
        // The same introspector goes on both the deserialization and serialization configs, so
        // JSON is read and written under the same annotation rules.
        mapper.getDeserializationConfig().setAnnotationIntrospector(introspector);
        mapper.getSerializationConfig().setAnnotationIntrospector(introspector);
        JacksonJsonProvider jaxbProvider = new JacksonJsonProvider();
        jaxbProvider.setMapper(mapper);
        set.add(jaxbProvider);
        return set;
    }

	 
}
