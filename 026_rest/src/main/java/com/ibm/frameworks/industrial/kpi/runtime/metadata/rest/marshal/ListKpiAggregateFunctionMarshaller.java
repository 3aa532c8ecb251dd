package com.ibm.frameworks.industrial.kpi.runtime.metadata.rest.marshal;

import com.ibm.frameworks.industrial.kpi.KpiAggregateFunction;
import com.ibm.frameworks.industrial.kpi.vo.marshaller.jaxb.JaxbKpiAggregateFunctionsMarshaller;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;

import javax.ws.rs.Produces;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.ext.MessageBodyReader;
import javax.ws.rs.ext.MessageBodyWriter;
import javax.ws.rs.ext.Provider;

/**
 * This class is used to marshal a list of KpiAggregateFunction instances to a JAXB
 * serialized format; reading is not supported. Users of this object are free to reuse instances of this class.
 */
@Provider
@Produces("application/vnd.ibm.iss.KpiMetadata-v1+xml")
public class ListKpiAggregateFunctionMarshaller 
	implements MessageBodyReader<List<KpiAggregateFunction>>, MessageBodyWriter<List<KpiAggregateFunction>> 																										
{
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";
	/**
	 * Matched by type and subtype only, so media type parameters such as charset are ignored.
	 */
	public static final MediaType KPI_METADATA_XML_TYPE = MediaType.valueOf("application/vnd.ibm.iss.KpiMetadata-v1+xml");	

    /*
     * (non-Javadoc)
     * 
     * @see javax.ws.rs.ext.MessageBodyReader#isReadable(java.lang.Class,
     * java.lang.reflect.Type, java.lang.annotation.Annotation[],
     * javax.ws.rs.core.MediaType)
     */
    @Override
    public boolean isReadable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType)
    {
    	// Reading is unsupported, so this provider never offers itself as a reader.
    	return false;
    }       
	
	 /*
     * (non-Javadoc)
     * 
     * @see javax.ws.rs.ext.MessageBodyReader#readFrom(java.lang.Class,
     * java.lang.reflect.Type, java.lang.annotation.Annotation[],
     * javax.ws.rs.core.MediaType, javax.ws.rs.core.MultivaluedMap,
     * java.io.InputStream)
     */
    @Override
    public List<KpiAggregateFunction> readFrom(Class<List<KpiAggregateFunction>> type,
        Type genericType, Annotation[] annotations, MediaType mediaType,
        MultivaluedMap<String, String> httpHeaders, InputStream entityStream) 
        throws IOException, WebApplicationException
    {
    	// The runtime calls isReadable before this method, and isReadable always answers false.
    	throw new UnsupportedOperationException("Reading form instance execution results is not supported.");
    }
	
    /*
     * (non-Javadoc)
     * 
     * @see javax.ws.rs.ext.MessageBodyWriter#isWriteable(java.lang.Class,
     * java.lang.reflect.Type, java.lang.annotation.Annotation[],
     * javax.ws.rs.core.MediaType)
     */
    @Override
    public boolean isWriteable(Class<?> clz, Type paramType, Annotation[] annots, MediaType mediaType)
    {
    	// We need to special case the List type manually. 
        if (KPI_METADATA_XML_TYPE.getType().equals(mediaType.getType()) &&
            KPI_METADATA_XML_TYPE.getSubtype().equals(mediaType.getSubtype()) &&
            List.class.isAssignableFrom(clz))
        {
            // Any List passes, because the element type in paramType is never checked; a list of
            // other elements still reaches writeTo and the JAXB marshaller.
            return true;
        }
        
        return false;
    }
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.ws.rs.ext.MessageBodyWriter#writeTo(java.lang.Object,
	 * java.lang.Class, java.lang.reflect.Type, java.lang.annotation.Annotation[],
	 * javax.ws.rs.core.MediaType, javax.ws.rs.core.MultivaluedMap,
	 * java.io.OutputStream)
	 */
	@Override
	public void writeTo(List<KpiAggregateFunction> results, Class<?> type, Type genericType,
			Annotation[] annotations, MediaType mediaType,
			MultivaluedMap<String, Object> httpHeaders, OutputStream os)
			throws IOException, WebApplicationException
	{
		// A null list produces an empty body rather than an error.
		if(results != null)
		{
			// A new marshaller on each call; the provider holds no mutable state, which is why
			// instances can be reused.
			final JaxbKpiAggregateFunctionsMarshaller marshaller = 
				new JaxbKpiAggregateFunctionsMarshaller();
	    	marshaller.marshal(results, os);
		}

	}

	/**
	 * The size is not computed in advance.
	 */
	@Override
	public long getSize(List<KpiAggregateFunction> results, Class<?> type, Type genericType,
			Annotation[] annotations, MediaType mediaType) {

		return -1;
	}	
}
