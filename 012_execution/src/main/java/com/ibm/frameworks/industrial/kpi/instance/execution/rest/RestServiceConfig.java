/*
 * Sets up the JAX-RS application under /kpi_instance_execution/kpi. The resource class and the XML
 * result marshaller are returned as classes for the runtime to create. A single Jackson JSON
 * provider, already configured, is returned as an instance and writes the JSON handler's output.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.rest;

import com.ibm.frameworks.industrial.kpi.instance.execution.rest.marshal.KpiInstanceExecutionResultMarshaller;

import java.util.HashSet;
import java.util.Set;

import javax.ws.rs.core.Application;

import org.codehaus.jackson.jaxrs.JacksonJsonProvider;
import org.codehaus.jackson.map.AnnotationIntrospector;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.introspect.JacksonAnnotationIntrospector;

@javax.ws.rs.ApplicationPath("/kpi_instance_execution/kpi")
public class RestServiceConfig extends Application {

	@Override
	public Set<Class<?>> getClasses() {
		HashSet<Class<?>> classes = new HashSet<Class<?>>();
		classes.add(InstanceExecutionResource.class);
		classes.add(KpiInstanceExecutionResultMarshaller.class);
		return classes;
	}

	@Override
	public Set<Object> getSingletons() {
		Set<Object> set = new HashSet<Object>();

		// Jackson JSON provider using Jackson annotations
		{
			ObjectMapper mapper = new ObjectMapper();

			AnnotationIntrospector primary = new JacksonAnnotationIntrospector();
			// Both directions get the same Jackson annotation introspector, so Jackson annotations
			// on the mapped types govern JSON that is read and JSON that is written alike.
			mapper.getDeserializationConfig().setAnnotationIntrospector(primary);
			mapper.getSerializationConfig().setAnnotationIntrospector(primary);

			JacksonJsonProvider jaxbProvider = new JacksonJsonProvider();
			// Without setMapper the provider would fall back to its own default mapper, and the
			// introspector settings above would not apply.
			jaxbProvider.setMapper(mapper);

			set.add(jaxbProvider);
		}

		return set;
	}

}
