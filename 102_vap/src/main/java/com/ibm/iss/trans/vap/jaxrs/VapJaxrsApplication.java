/*
 * Configures the JAX-RS application served under /vap. It names the four resource classes the
 * runtime builds itself, and it supplies one Jackson JSON provider. That provider's mapper reads
 * Jackson annotations, uses one fixed date pattern in both directions, and ignores unknown JSON
 * properties.
 */
package com.ibm.iss.trans.vap.jaxrs;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Set;

import javax.ws.rs.core.Application;

import org.codehaus.jackson.jaxrs.JacksonJaxbJsonProvider;
import org.codehaus.jackson.map.AnnotationIntrospector;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.introspect.JacksonAnnotationIntrospector;

/**
 * Resource paths are relative to this prefix, so JourneyPatternResource's "/list" is reached as
 * /vap/journeypatterns/list.
 */
@javax.ws.rs.ApplicationPath("/vap")
public class VapJaxrsApplication extends Application
{
    public static final String	COPYRIGHT           = "\n" +
        "\n" +
        "Licensed Materials - Property of IBM\n" +
        "\n" +
        "5725D70\n" +
        "\n" +
        "(C) Copyright IBM Corp. 2011 All Rights Reserved\n" +
        "\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "IBM Corp.\n" +
        "\n";
	
	public Set<Class<?>> getClasses() 
	{
	    // The runtime creates these classes itself, per request by the JAX-RS default, so their
	    // constructors run on each request.
	    Set<Class<?>> classes = new HashSet<Class<?>>();
	    classes.add(com.ibm.iss.trans.vap.service.FilterResource.class);
	    classes.add(com.ibm.iss.trans.vap.service.StopResource.class);
	    classes.add(com.ibm.iss.trans.vap.service.VehicleResource.class);
	    classes.add(com.ibm.iss.trans.vap.service.JourneyPatternResource.class);
	    return classes;
	}


	/**
	 * Returns a set of configured instances.
	 * <p>
	 * 
	 * @return A set of the configured provider class instances.
	 */
    @Override
    public Set<Object> getSingletons()
    {
        HashSet<Object> singletons = new HashSet<Object>();
        ObjectMapper om = new ObjectMapper();
        AnnotationIntrospector secondary = new JacksonAnnotationIntrospector();

        // Both configs get the same introspector, so annotations are read the same way when
        // parsing and when writing.
        om.getDeserializationConfig().setAnnotationIntrospector(secondary);
        om.getSerializationConfig().setAnnotationIntrospector(secondary);
        
        // With this pattern a date is written as "2013-05-01 14:30:00 +0100", and input must match
        // it.
        DateFormat jasonDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");
        om.getDeserializationConfig().setDateFormat(jasonDateFormat);
        om.getSerializationConfig().setDateFormat(jasonDateFormat);

        // Ignore unknown properties sent by the client instead of failing.
        om.configure(org.codehaus.jackson.map.DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        JacksonJaxbJsonProvider jaxbProvider = new JacksonJaxbJsonProvider();
        // The provider uses this configured mapper in place of the one it would build by default.
        jaxbProvider.setMapper(om);
        singletons.add(jaxbProvider);

        return singletons;
    }
}
