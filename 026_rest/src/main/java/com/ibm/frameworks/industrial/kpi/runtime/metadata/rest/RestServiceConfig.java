/*
 * Registers the JAX-RS application under /kpi_runtime_metadata/kpi. getClasses names the resource
 * class and the two XML body providers, which the runtime creates itself. getSingletons hands over
 * a single ready-made Jackson JSON provider, which serves the resource's application/json methods.
 */
package com.ibm.frameworks.industrial.kpi.runtime.metadata.rest;

import com.ibm.frameworks.industrial.kpi.runtime.metadata.rest.marshal.KpiStatusMarshaller;
import com.ibm.frameworks.industrial.kpi.runtime.metadata.rest.marshal.ListKpiAggregateFunctionMarshaller;

import java.util.HashSet;
import java.util.Set;

import javax.ws.rs.core.Application;

import org.codehaus.jackson.jaxrs.JacksonJsonProvider;
import org.codehaus.jackson.map.AnnotationIntrospector;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.introspect.JacksonAnnotationIntrospector;

/**
 * This class is used to configure the REST resource that is used to serve the KPI Runtime Metadata.
 */
@javax.ws.rs.ApplicationPath("/kpi_runtime_metadata/kpi")
public class RestServiceConfig extends Application
{

	 @Override
    public Set<Class<?>> getClasses()
    {
        Set<Class<?>> s = new HashSet<Class<?>>();
        // The two marshallers must be registered here, because without them nothing would write
        // the vendor XML media type the resource produces.
        s.add(RuntimeMetadataResource.class);
        s.add(KpiStatusMarshaller.class);
        s.add(ListKpiAggregateFunctionMarshaller.class);
        return s;
    }
	
    @Override
    public Set<Object> getSingletons()
    {
        Set<Object> s = new HashSet<Object>();
        
        final ObjectMapper mapper = new ObjectMapper();
		final AnnotationIntrospector introspector = new JacksonAnnotationIntrospector();
		// The same introspector is set on both the deserialization and the serialization config,
		// so Jackson annotations are honoured when reading and when writing.
		mapper.getDeserializationConfig().setAnnotationIntrospector(introspector);
		mapper.getSerializationConfig().setAnnotationIntrospector(introspector);
		final JacksonJsonProvider jacksonJaxbJsonProvider = new JacksonJsonProvider();
		// Without setMapper the provider would use its own default mapper, and the introspector
		// configured above would not apply.
		jacksonJaxbJsonProvider.setMapper(mapper);

        s.add(jacksonJaxbJsonProvider);
        return s;
    }
    
}
