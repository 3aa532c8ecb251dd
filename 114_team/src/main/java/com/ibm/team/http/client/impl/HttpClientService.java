package com.ibm.team.http.client.impl;

import com.ibm.team.http.client.IHttpClientFactory;
import com.ibm.team.http.client.IHttpClientService;
import com.ibm.team.jfs.app.http.cache.IHttpCacheService;
import com.ibm.team.jfs.app.http.util.HostUtil;
import com.ibm.team.jfs.app.http.util.HttpMessageUtil;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.Header;
import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpMessage;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * <strong>NOTE:</strong> This class has been deprecated and should not be used.
 *
 * @deprecated
 */
@Deprecated
public class HttpClientService implements IHttpClientService {

    private final static Log logger = LogFactory.getLog(HttpClientService.class);

    // The system property that will determine if the HttpClient level caching is used
    // Possible values are any variation of "true" and "false" excluding case.
    // Values provided that are not those just specified will be considered a non-true value and therefore false.
    private static final String httpCacheProp = "com.ibm.team.jfs.app.transport.useHttpCache";

    /**
     * Read once at class load; changing the system property later has no effect.
     */
    private static final boolean useHttpCache;

    private static final String HTTP = "http";
    /**
     * Headers that apply to a single connection and are not passed on. Names are stored in lower
     * case to match the lowercased header names.
     */
    private static final Set<String> HOP_BY_HOP_HEADERS = new HashSet<String>(Arrays.asList("connection",
            "keep-alive", "proxy-authenticate", "proxy-authorization", "te", "trailers", "transfer-encoding", "upgrade"));
    private static final String HTTP_HOST = "Host"; //$NON-NLS-1$
    
    private volatile IHttpClientFactory httpClientFactory;//The factory used to create HttpClients
    private volatile IHttpCacheService httpCacheService;//This service handles HTTP specific caching

    static {
        // A missing property means true. Any value other than "true", ignoring case, turns the
        // HTTP cache off.
        useHttpCache = System.getProperty(httpCacheProp, "true").equalsIgnoreCase("true") ? true : false; //$NON-NLS-1$
    }

    /**
     * Default constructor.
     * No cache service is used.
     *
     * @deprecated
     */
    @Deprecated
    public HttpClientService() {
        this(new HttpClientFactory(), NullHttpCacheService.INSTANCE);
    }

    /**
     * Constructs a client service with a specified cache service
     *
     * @param httpCacheService
     *          A reference to a cache service implementation.
     *
     * @deprecated
     */
    @Deprecated
    public HttpClientService(IHttpCacheService httpCacheService) {
        this(new HttpClientFactory(), httpCacheService);
    }

    /**
     * Constructs a client service with a specified HttpClient factory.  The cache service implementation defaults
     * to the NULL cache service. To specify an alternative cache service implementation, use {@link #setHttpCacheService(IHttpCacheService)}.
     *
     * @param httpClientFactory
     *          A factory implementation for producing {@link HttpClient} instances.
     * @deprecated
     */
    @Deprecated
    public HttpClientService(IHttpClientFactory httpClientFactory) {
        this(httpClientFactory, NullHttpCacheService.INSTANCE);
    }

    /**
     * Constructs a client service with specified HttpClient factory and cache service implementations
     *
     * @param httpClientFactory
     *          A factory implementation for producing {@link HttpClient} instances.
     * @param httpCacheService
     *          A reference to a cache service implementation.
     * @deprecated
     */
    @Deprecated
    public HttpClientService(IHttpClientFactory httpClientFactory, IHttpCacheService httpCacheService) {
        // The setters apply the rules: a null factory throws and a null cache service becomes the
        // null cache service.
        setHttpClientFactory(httpClientFactory);
        setHttpCacheService(httpCacheService);
    }

    /**
     * Consumes the contents and frees all (connection) resources associated with the specified response
     * 
     * @param response
     *          The HTTP response to finalize
     * @exception IOException 
     *          Thrown if a problems is encountered while consuming the response content.
     */
    @Deprecated
    public void finalizeResponse(HttpResponse response) throws IOException {
        // Consuming the entity frees the connection so the pool can reuse it. A response without
        // an entity needs nothing, but the response itself must not be null.
        if (response.getEntity() != null) response.getEntity().consumeContent(); // consume the stream.
    }

    /**
     * Returns the cache service in use.
     *
     * @return IHttpCacheService
     *          The cache service in use; never null. The NULL cache service means that no caching is used.  
     * @deprecated 
     */
    @Deprecated
    public IHttpCacheService getCacheService() {
        return httpCacheService;
    }

    /**
     * Returns the HttpClient Factory in use
     *
     * @return IHttpClientFactory
     *          The {@link IHttpClientFactory} currently in use by the {@link HttpClientService}.
     */
    @Deprecated
    public IHttpClientFactory getHttpClientFactory() {
        return httpClientFactory;
    }

    /**
     * Returns a host instance using the specified host and scheme. If a null scheme is supplied, then the default HTTP scheme 
     * is assigned.  If a -1 port is supplied (indicating the default port), then 80 is assigned if the scheme is HTTP, 443 for anything else.
     * The result of this method is better suited to use as a key since the port is NEVER -1, 
     * which is important to properly cache client instances.
     * 
     * @param hostname
     *          The host name
     * @param port
     *          The port (a -1, its the default)
     * @param scheme
     *          The scheme name (null is the default HTTP scheme)
     * 
     * @return HttpHost
     *          The new instance.
     */
    private HttpHost getNormalizedHost(String hostname, int port, String scheme) {
        if (scheme == null) scheme = HTTP;
        // Matches the factory's default ports, so "host", -1 and null give the same key as "host",
        // 80 and "http". Only exactly "http" maps to 80; any other scheme maps to 443.
        if (port == -1) port = scheme.equals(HTTP) ? 80 : 443;

        return new HttpHost(hostname, port, scheme);
    }

    private void removeHopByHopHeaders(HttpMessage message) {
        for (Header header : message.getAllHeaders()) {
            // removeHeaders drops every header with that name, so repeated names are handled by
            // the first match.
            if (header != null && HOP_BY_HOP_HEADERS.contains(header.getName().toLowerCase())) {
                message.removeHeaders(header.getName());
            }
        }
    }

    /**
     * Sends an HTTP request to the specified HTTP host using the specified request object. 
     * The caller should call {@link #finalizeResponse(HttpResponse)} to free/release any resources tied to the response.
     * 
     * @param host 
     *          The host to send the request to. Its name and port are also set as the request's Host header.
     * @param request 
     *          The HTTP request to send.
     * 
     * @return 
     *          The response received.
     *          
     * @throws HttpException
     *          Thrown if problems encountered sending the request (timeouts, etc)
     * @throws IOException 
     *          Thrown if problems creating or obtaining a connection to the host.
     * @deprecated 
     */
    @Deprecated
    public HttpResponse send(HttpHost host, HttpRequest request) throws HttpException, IOException {
        
    	// Logged before hop-by-hop headers are stripped and Host is set, so the log shows the
    	// request as the caller built it.
    	HttpMessageUtil.logHttpMessage(logger, request, "HttpClientService Request"); //$NON-NLS-1$
    	
    	removeHopByHopHeaders(request);
    	
    	String hostName = host.getHostName();
    	
    	// The Host header uses the host as given. With port 8080 it reads "name:8080"; with -1 it
    	// carries only the name.
    	if (host.getPort() != -1) {
    		hostName += ":" + host.getPort();    	
    	}
    	
    	// setHeader replaces any Host header already on the request.
    	request.setHeader(HTTP_HOST, hostName);

    	return internalSend(host, request);
    }
    
    /**
     * Sends an HTTP request to the destination host indicated in the request URI. 
     * The caller should call {@link #finalizeResponse(HttpResponse)} to free/release any resources tied to the response. 
     * 
     * @param request 
     *          The HTTP request to send.
     * 
     * @return 
     *          The response received.
     *          
     * @throws HttpException
     *          Thrown if problems encountered sending the request (timeouts, etc)
     * @throws IOException 
     *          Thrown if problems creating or obtaining a connection to the host.
     * @throws IllegalArgumentException 
     *          Thrown if a host cannot be determined from the request URI.
     * @deprecated 
     */
    @Deprecated
    public HttpResponse send(HttpRequest request) throws HttpException, IOException {
    	HttpMessageUtil.logHttpMessage(logger, request, "HttpClientService Request"); //$NON-NLS-1$
    	
        HttpHost host = null;
        //Obtain the host from the URI
        try {
            host = HostUtil.uriToHost(request.getRequestLine().getUri());
        } catch (URISyntaxException e) {
            // A bad URI is reported as the unchecked IllegalArgumentException rather than as an
            // HttpException.
            throw new IllegalArgumentException(String.format("A host cannot be determined from the specified URI '%s'.  Exception message: \"%s\", ", request.getRequestLine().getUri(), e.getMessage()));
        }
        
        removeHopByHopHeaders(request);
        
        return internalSend(host, request);
    }
    
    private HttpResponse internalSend(HttpHost host, HttpRequest request) throws ClientProtocolException, IOException, HttpException {
    	
        // Normalizing keeps the factory's cache key stable, so default and explicit ports share
        // one client.
        HttpHost normalizedHost = getNormalizedHost(host.getHostName(), host.getPort(), host.getSchemeName());
      
        HttpClient httpClient = httpClientFactory.getHttpClient(normalizedHost);

        HttpContext context = new BasicHttpContext();
        // A fresh cookie store on every call keeps cookies from carrying over between requests
        // that share a cached client.
        context.setAttribute(ClientContext.COOKIE_STORE, new BasicCookieStore());
        
        HttpResponse response = null;
        
        // Content-Length and Transfer-Encoding are removed first, because the RequestContent
        // interceptor throws a ProtocolException when either is already present. It then sets them
        // from the entity.
        try {
            
            //Drop the entity length headers so they are not sent with stale values
            preventEntitySerializationExceptions(request);

            //Execute the request using the specified HttpClient and request/context
            if (useHttpCache){
            response = httpCacheService.execute(httpClient, normalizedHost, request, context);
            }
            
            else{
            	response = httpClient.execute(normalizedHost, request, context);
            }
            
        } catch (URISyntaxException e) {
            // Wrapped so callers only see the exception types this method declares.
            throw new HttpException(e.getMessage(), e);
        }
        
        // Stripped before logging, so the logged response lacks hop-by-hop headers.
        removeHopByHopHeaders(response);
        HttpMessageUtil.logHttpMessage(logger, response, "HttpClientService Response"); //$NON-NLS-1$
        
        return response;
    	
    }

    /**
     * Specifies the cache service implementation.  A null cache service causes a no-cache operation.
     *
     * @param httpCacheService
     *            The cache service implementation to use.  A value of null designates a no-cache operation.
     * @deprecated 
     */
    @Deprecated
    public void setHttpCacheService(IHttpCacheService httpCacheService) {
        // Null is replaced so that httpCacheService is never null when send runs.
        this.httpCacheService = httpCacheService == null ? NullHttpCacheService.INSTANCE : httpCacheService;
    }

    /**
     * Sets the {@link HttpClient} factory implementation to use for request execution. NOTE: Null factories are NOT allowed, otherwise an {@link IllegalArgumentException} is thrown.
     *
     * @param httpClientFactory
     *            The HttpClient factory implementation.
     * @exception IllegalArgumentException
     *            Thrown if null factory is specified.
     * @deprecated 
     */
    @Deprecated
    public void setHttpClientFactory(IHttpClientFactory httpClientFactory) {
        if (httpClientFactory == null) throw new IllegalArgumentException("httpClientFactory must not be null");//$NON-NLS-1$
        this.httpClientFactory = httpClientFactory;
    }

    /** 
     * Removes the Content-Length and Transfer-Encoding headers from the specified message.
     *
     * @param message
     *            The message to process
     *
     * @exception IllegalArgumentException
     *            Thrown if null message is passed
     * @deprecated 
     */
    @Deprecated
    public static void preventEntitySerializationExceptions(HttpMessage message) {
        if (message == null) {
            throw new IllegalArgumentException("message must not be null");//$NON-NLS-1$
        }

        // The RequestContent interceptor sets these from the entity and fails if they already
        // exist.
        message.removeHeaders("Content-Length"); //$NON-NLS-1$
        message.removeHeaders("Transfer-Encoding"); //$NON-NLS-1$
    }
}
