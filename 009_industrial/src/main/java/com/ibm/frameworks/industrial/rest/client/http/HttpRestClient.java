package com.ibm.frameworks.industrial.rest.client.http;

import com.ibm.frameworks.industrial.rest.client.RestClient;
import com.ibm.frameworks.industrial.rest.client.RestClientConfiguration;
import com.ibm.frameworks.industrial.rest.client.RestObjectMarshaller;
import com.ibm.frameworks.industrial.rest.client.exception.RestClientCommunicationException;
import com.ibm.frameworks.industrial.rest.client.exception.RestClientConfigurationException;
import com.ibm.frameworks.industrial.rest.client.exception.RestClientErrorMessages;
import com.ibm.frameworks.industrial.rest.client.http.transport.DefaultHttpRestTransportFactory;
import com.ibm.frameworks.industrial.rest.client.http.transport.HttpMethod;
import com.ibm.frameworks.industrial.rest.client.http.transport.HttpRestResponse;
import com.ibm.frameworks.industrial.rest.client.http.transport.HttpRestTransportFactory;

import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Base for CRUDL clients over HTTP. Subclasses supply only getApplicationPath(). Each operation
 * asks the factory for a new transport and turns error responses into exceptions.
 */
public abstract class HttpRestClient<T, L> implements RestClient<T, L> {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

    protected final RestClientConfiguration configuration;
    
    /**
     * Static, so one mapper is shared by every client instance and subclass.
     */
    protected static final HttpRestExceptionMapper exceptionMapper = new HttpRestExceptionMapper();

    protected final RestObjectMarshaller<T> objectMarshaller;
    
    protected final RestObjectMarshaller<List<L>> listMarshaller;
    
    /**
     * Not final, so setTransportFactory can swap it. Every operation dereferences it, with no null
     * check.
     */
    protected HttpRestTransportFactory transportFactory = new DefaultHttpRestTransportFactory();

    /**
     * Constructor for HttpRestClient.
     * 
     * @param configuration of http client.
     */
    public HttpRestClient(RestClientConfiguration configuration) {
        // The shorter constructors leave the marshallers null. Operations that need one pass that
        // null to the transport, so subclasses that need marshalling must check for it themselves.
        this(configuration, null, null);
    }
    
    /**
     * Constructor for HttpRestClient.
     * 
     * @param config an instance of RestClientConfiguration used to configure this http client.
     * @param objectMarshaller an instance of RestObjectMarshaller used to configure the marshalling for this http client.
     */
    public HttpRestClient(RestClientConfiguration config, RestObjectMarshaller<T> objectMarshaller) {
        this(config, objectMarshaller, null);
    }
    
    /**
     * Constructor for HttpRestClient.
     * 
     * @param config an instance of RestClientConfiguration used to configure this http client.
     * @param objectMarshaller an instance of RestObjectMarshaller used to configure the marshalling for this http client.
     * @param listMarshaller an instance of RestObjectMarshaller used to configure the marshalling for a list of objects for this http client.
     */
    public HttpRestClient(RestClientConfiguration config,
    		RestObjectMarshaller<T> objectMarshaller, 
    		RestObjectMarshaller<List<L>> listMarshaller) {
        // Only the configuration is required here; marshallers may be null.
        if (config == null) {
            throw new RestClientConfigurationException("Configuration for client is null.");
        }

        this.configuration = config;
        this.objectMarshaller = objectMarshaller;
        this.listMarshaller = listMarshaller;
    }
    
    
    /* (non-Javadoc)
     * @see com.ibm.frameworks.industrial.rest.client.RestClient#doCreate(java.lang.Object)
     */
    @Override
    public String doCreate(T object) {
    	return doCreate(object, null);
    }
    
    /* (non-Javadoc)
     * @see com.ibm.frameworks.industrial.rest.client.RestClient#doCreate(java.lang.Object, java.util.Map)
     */
    @Override
    public String doCreate(T object, Map<String, String> queryParams) {
        validateInput(object);
        
        // A POST with a null uri targets the application path itself. The new object's URI comes
        // from the response's content location, not from a body.
        HttpRestResponse<T> response = transportFactory.createHttpTransport().doTransport(
                this.buildUrl(null, queryParams), // Set to null due to POST is to root of web resource.
                HttpMethod.POST, 
                this.objectMarshaller, 
                object);
        this.assertResponse(response);
        
        return response.getContentLocation();
    }
    
    /* (non-Javadoc)
     * @see com.ibm.frameworks.industrial.rest.client.RestClient#doGet(java.lang.String)
     */
    @Override
    public T doGet(String uri) {
    	return doGet(uri, null);
    }
    
    /* (non-Javadoc)
     * @see com.ibm.frameworks.industrial.rest.client.RestClient#doGet(java.lang.String, java.util.Map)
     */
    @Override
    public T doGet(String uri, Map<String, String> queryParams) {
        // Validation runs before a transport is created, so a null or empty uri never reaches the
        // network.
        this.validateInputString(uri);
        
        HttpRestResponse<T> response = transportFactory.createHttpTransport().doTransport(
                this.buildUrl(uri, queryParams), 
                HttpMethod.GET, 
                this.objectMarshaller, 
                null);
        
        this.assertResponse(response);
        return response.getResult();
    }
    
    /* (non-Javadoc)
     * @see com.ibm.frameworks.industrial.rest.client.RestClient#doGetAll()
     */
    @Override
    public List<L> doGetAll() {
    	return doGetAll(null);
    }

    /* (non-Javadoc)
     * @see com.ibm.frameworks.industrial.rest.client.RestClient#doGetAll(java.util.Map)
     */
    @Override
    public List<L> doGetAll(Map<String, String> queryParams) {
        // There is no input to validate. This uses listMarshaller, not objectMarshaller, because
        // the result is List<L>.
        HttpRestResponse<List<L>> response = transportFactory.createHttpTransport().doTransport(
                this.buildUrl(null, queryParams), 
                HttpMethod.GET, 
                this.listMarshaller, 
                null);
        
        this.assertResponse(response);
        return response.getResult();
    }
    
    /* (non-Javadoc)
     * @see com.ibm.frameworks.industrial.rest.client.RestClient#doUpdate(java.lang.String, java.lang.Object)
     */
    @Override
    public T doUpdate(String uri, T object) {
    	return doUpdate(uri, object, null);
    }
    
    /* (non-Javadoc)
     * @see com.ibm.frameworks.industrial.rest.client.RestClient#doUpdate(java.lang.String, java.lang.Object, java.util.Map)
     */
    @Override
    public T doUpdate(String uri, T object, Map<String, String> queryParams) {
        this.validateInputString(uri);
        this.validateInput(object);
        
        HttpRestResponse<T> response = transportFactory.createHttpTransport().doTransport(
                 this.buildUrl(uri, queryParams), 
                 HttpMethod.PUT, 
                 this.objectMarshaller, 
                 object);
        
        this.assertResponse(response);
        
        return response.getResult();
    }
    
    /* (non-Javadoc)
     * @see com.ibm.frameworks.industrial.rest.client.RestClient#doDelete(java.lang.String)
     */
    @Override
    public boolean doDelete(String uri) {
    	return doDelete(uri, null);
    }
    
    /* (non-Javadoc)
     * @see com.ibm.frameworks.industrial.rest.client.RestClient#doDelete(java.lang.String, java.util.Map)
     */
    @Override
    public boolean doDelete(String uri, Map<String, String> queryParams) {
        this.validateInputString(uri);        
        // DELETE sends no body. objectMarshaller only types the response.
        HttpRestResponse<T> response = transportFactory.createHttpTransport().doTransport(
                this.buildUrl(uri, queryParams), 
                HttpMethod.DELETE, 
                this.objectMarshaller, 
                null);
        // getResponse returns true or throws, so doDelete never returns false.
        return this.getResponse(response);

    }
    
    /**
     * Validates an object of type <T> is not null.
     * 
     * @param obj an object of type <T> to be validated.
     * 
     * @throws IllegalArgumentException if validation fails.
     */
    protected void validateInput(T obj) {
        if (obj == null) {
            throw new IllegalArgumentException("Input parameter is null.");
        }
    }
    
    /**
     * Validates an object of type string is not null or blank.
     * 
     * @param string to be validated.
     * 
     * @throws IllegalArgumentException if validation fails.
     */
    protected void validateInputString(String string) {
        // Only the length is checked, so a whitespace-only string such as "  " passes.
        if (string == null || string.length() <= 0) {
            throw new IllegalArgumentException("Input parameter is null or blank.");
        }
    }
    
    /**
     * Builds a url for an http request, appending any query parameters to the url.
     * 
     * @param uri String underlying uri of http request.
     * @param queryParams Map<String, String> of any request query parameters to append to request url.
     * 
     * @return URL of an http request - includes an absolute url as well as query parameters.
     */
    protected URL buildUrl(String uri, Map<String, String> queryParams) {
    	// An absolute uri, such as one returned by doCreate, is used as is, and only queryParams
    	// are appended. The configured protocol, host, port, context and application path are then
    	// ignored.
    	if (uri != null && HttpUrlBuilder.isAbsoluteUrl(uri)) {
    		return HttpUrlBuilder.buildUrl(uri, queryParams);
    	}
        // A null or relative uri is resolved against the configured protocol, host, port and
        // context, followed by the application path.
        return HttpUrlBuilder.buildUrl(
                this.configuration.getProtocol(), 
                this.configuration.getHost(), 
                this.configuration.getPort(), 
                this.configuration.getContext(), 
                this.getApplicationPath(), 
                uri, 
                false,
                queryParams);
    }
    
    /**
     * Asserts that a response is not null or has errors.
     * 
     * @param response of type HttpRestResponse<?> to assert.
     * 
     * @throws RestClientCommunicationException if response is null.
     * @throws RuntimeException if response has errors, specific exception mapped from the response.
     */
    protected final void assertResponse(HttpRestResponse<?> response) {
        // A null response means no usable reply came back, so it is reported as a network error.
        if (response == null) {
            throw new RestClientCommunicationException(RestClientErrorMessages.NETWORK_ERROR, "Unknown error communicating with server, null response returned.");
        }
        if (response.hasErrors()) {
            RuntimeException exception = exceptionMapper.mapResponseToException(response);
            // The mapper can return null for errors it does not recognise. A generic network error
            // is thrown instead, so an error response never passes silently.
            if (exception == null) {
                throw new RestClientCommunicationException(RestClientErrorMessages.NETWORK_ERROR, "Unanticipated error occurred communicating with server.");
            }
            throw exception;
        }
    }
    
    /**
     * Returns true if the HttpRestResponse object can be asserted; otherwise throws.
     * 
     * @param response of type HttpRestResponse<?> to assert.
     * @return A boolean of whether the HttpRestResponse object can be asserted.
     */
    protected final boolean getResponse(HttpRestResponse<?> response) {
        // Same checks as assertResponse, returning a value. Every path that sets false then
        // throws, so this only ever returns true.
        boolean assertResponse = true;
        if (response == null) {
            assertResponse = false;
            throw new RestClientCommunicationException(RestClientErrorMessages.NETWORK_ERROR, "Unknown error communicating with server, null response returned.");
        }
        if (response.hasErrors()) {
            assertResponse = false;
            RuntimeException exception = exceptionMapper.mapResponseToException(response);
            if (exception == null) {
                assertResponse = false;
                throw new RestClientCommunicationException(RestClientErrorMessages.NETWORK_ERROR, "Unanticipated error occurred communicating with server.");
            }
            throw exception;
        }
        return assertResponse;
    }

    /**
     * Gets an underlying application path of a web resource for a rest request to be appended as part of the http request url.
     * 
     * @return uri String for a web resource.
     */
    protected abstract String getApplicationPath();
    
    /**
     * Setter for transportFactory.
     * @param transportFactory of type HttpRestTransportFactory used for an http request.
     */
    public void setTransportFactory(HttpRestTransportFactory transportFactory) {
        // Affects only operations started after the call, because each operation takes a new
        // transport from the factory.
        this.transportFactory = transportFactory;
    }

}
