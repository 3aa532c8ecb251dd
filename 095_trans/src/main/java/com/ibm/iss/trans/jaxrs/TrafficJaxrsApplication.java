/*
 * Configures the JAX-RS application served under /traffic. getClasses names the resource classes,
 * the ISSException mapper and the KML writer for the runtime to instantiate. getSingletons
 * supplies ready-made provider instances: a Jackson JSON provider and a KMLDocumentWriter. The
 * provider's mapper reads Jackson annotations, uses one date pattern and skips unknown JSON
 * properties. Each call builds a fresh set.
 */
package com.ibm.iss.trans.jaxrs;

import com.ibm.iss.trans.jaxrs.exception.ISSExceptionMapper;
import com.ibm.iss.trans.service.GISAdministrationResource;
import com.ibm.iss.trans.service.PemsTrafficResource;
import com.ibm.iss.trans.service.TPTAdminResources;
import com.ibm.iss.trans.service.TPTResource;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Set;

import javax.ws.rs.core.Application;

import org.codehaus.jackson.jaxrs.JacksonJaxbJsonProvider;
import org.codehaus.jackson.map.AnnotationIntrospector;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.introspect.JacksonAnnotationIntrospector;

@javax.ws.rs.ApplicationPath("/traffic")
public class TrafficJaxrsApplication extends Application {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n5725D70\n\n(C) Copyright IBM Corp. 2011 All Rights Reserved\n\n" 
        + "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";
    
    public Set<Class<?>> getClasses() {
        Set<Class<?>> classes = new HashSet<Class<?>>();

        // KMLDocumentWriter is listed here as a class and is also added as an instance in
        // getSingletons.
        classes.add(KMLDocumentWriter.class);
        
        //traffic resource
        classes.add(PemsTrafficResource.class);
        classes.add(GISAdministrationResource.class);
        
        //exception mapper
        classes.add(ISSExceptionMapper.class);
        
        //tpt resource
        classes.add(TPTResource.class);
        classes.add(TPTAdminResources.class);
        return classes;
    }


    // Provides the Jackson based JSON provider and the KML writer as singleton instances.
    public Set<Object> getSingletons() {
        Set<Object> s = new HashSet<Object>();


        // Jackson JSON handling
        ObjectMapper mapper = new ObjectMapper();
        // One introspector instance serves both the deserialization and serialization configs, so
        // reading and writing honour the same annotations.
        AnnotationIntrospector secondary = new JacksonAnnotationIntrospector();
        // make deserializer use Jackson annotations
        mapper.getDeserializationConfig().setAnnotationIntrospector(secondary);

        // make serializer use Jackson annotations
        mapper.getSerializationConfig().setAnnotationIntrospector(secondary);

        // Dates are read and written as year-month-day, 24-hour time and a numeric zone offset
        // such as -0700; input in another shape fails to parse.
        DateFormat jasonDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");
        mapper.getDeserializationConfig().setDateFormat(jasonDateFormat);
        mapper.getSerializationConfig().setDateFormat(jasonDateFormat);

        // Ignore unknown properties
        mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        JacksonJaxbJsonProvider jaxbProvider = new JacksonJaxbJsonProvider();
        // The provider has to use this mapper for the settings above to apply to request and
        // response bodies.
        jaxbProvider.setMapper(mapper);
        s.add(jaxbProvider);

        KMLDocumentWriter kmlProvider = new KMLDocumentWriter();
        s.add(kmlProvider);

        return s;
    }

}
