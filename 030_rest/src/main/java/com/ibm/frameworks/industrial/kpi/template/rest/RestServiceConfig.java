/*
 * Registers the KPI template REST resource, both XML body providers and a Jackson JSON provider
 * with JAX-RS under /kpi_template/kpi. getClasses lists classes that the runtime instantiates
 * itself. getSingletons hands over one preconfigured provider instance that every request shares.
 */
package com.ibm.frameworks.industrial.kpi.template.rest;

import com.ibm.frameworks.industrial.kpi.template.rest.marshal.KpiTemplateMarshaller;
import com.ibm.frameworks.industrial.kpi.template.rest.marshal.ListKpiTemplatesMarshaller;

import java.util.HashSet;
import java.util.Set;

import javax.ws.rs.core.Application;

import org.codehaus.jackson.jaxrs.JacksonJsonProvider;
import org.codehaus.jackson.map.AnnotationIntrospector;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.introspect.JacksonAnnotationIntrospector;

/**
 * JAX-RS application configuration for KPI template REST Services
 */
@javax.ws.rs.ApplicationPath("/kpi_template/kpi")
public class RestServiceConfig extends Application {

    public Set<Class<?>> getClasses() {
        Set<Class<?>> classes = new HashSet<Class<?>>();
        // DATA RESOURCE
        classes.add(TemplateResource.class);

        // JAXB Marshallers
        classes.add(KpiTemplateMarshaller.class);
        // The two XML marshallers share one media type and are told apart by the entity class they
        // accept.
        classes.add(ListKpiTemplatesMarshaller.class);

        return classes;
    }

    public Set<Object> getSingletons(){
        Set<Object> set = new HashSet<Object>();

        ObjectMapper mapper = new ObjectMapper();
        AnnotationIntrospector primary = new JacksonAnnotationIntrospector();
        // Deserialization and serialization get the same introspector, so JSON is read and written
        // under the same Jackson annotation rules.
        mapper.getDeserializationConfig().setAnnotationIntrospector(primary);
        mapper.getSerializationConfig().setAnnotationIntrospector(primary);
        JacksonJsonProvider jaxbProvider = new JacksonJsonProvider();
        jaxbProvider.setMapper(mapper);
        // Registered as an instance so that it keeps the mapper configured above rather than a
        // default one.
        set.add(jaxbProvider);

        return set;
    }
}
