package com.ibm.frameworks.industrial.kpi.management.metadata.rest;

import com.ibm.frameworks.industrial.kpi.management.metadata.rest.provider.EjbExceptionMapper;
import com.ibm.frameworks.industrial.kpi.management.metadata.rest.provider.KpiStatusMarshaller;

import java.util.HashSet;
import java.util.Set;

import javax.ws.rs.core.Application;

import org.codehaus.jackson.jaxrs.JacksonJsonProvider;
import org.codehaus.jackson.map.AnnotationIntrospector;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.introspect.JacksonAnnotationIntrospector;

/**
 * Programmatic configuration for the KPI REST resources, registering the
 * resource, the custom marshaller, the exception mapper and a configured
 * Jackson JSON provider.
 */
@javax.ws.rs.ApplicationPath("/kpi_management_metadata/kpi")
public class RestServiceConfig extends Application {

    /**
     * The JAX-RS runtime creates and manages these classes itself. Leaving out the marshaller or
     * the mapper disables the custom XML type or the EJB exception handling.
     */
    public Set<Class<?>> getClasses() {
        Set<Class<?>> classes = new HashSet<Class<?>>();

        // Add resources
        classes.add(ManagementMetadataResource.class);

        // Add custom marshaller
        classes.add(KpiStatusMarshaller.class);        
       
        // Exception handler
        classes.add(EjbExceptionMapper.class);
        
        return classes;
    }

    /**
     * The Jackson provider is registered as an instance because it needs a preconfigured mapper,
     * which getClasses cannot supply.
     */
    public Set<Object> getSingletons() {

        Set<Object> set = new HashSet<Object>();

        // Configure the mapper completely before handing it to the provider.
        ObjectMapper mapper = new ObjectMapper();

        // Use the Jackson annotations for both serialization and deserialization.
        AnnotationIntrospector intr = new JacksonAnnotationIntrospector();
        mapper.getDeserializationConfig().setAnnotationIntrospector(intr);
        mapper.getSerializationConfig().setAnnotationIntrospector(intr);

        JacksonJsonProvider jacksonProvider = new JacksonJsonProvider();
        jacksonProvider.setMapper(mapper);

        set.add(jacksonProvider);
        return set;
    }

}
