package com.ibm.team.http.client.impl;

import com.ibm.team.http.client.IHttpClientFactory;
import com.ibm.team.jfs.app.http.client.JazzHttpClient;
import com.ibm.team.jfs.app.http.ssl.SslSocketFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpHost;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.client.protocol.RequestAddCookies;
import org.apache.http.client.protocol.RequestClientConnControl;
import org.apache.http.client.protocol.RequestDefaultHeaders;
import org.apache.http.client.protocol.RequestProxyAuthentication;
import org.apache.http.client.protocol.RequestTargetAuthentication;
import org.apache.http.client.protocol.ResponseProcessCookies;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpProcessor;
import org.apache.http.protocol.RequestContent;
import org.apache.http.protocol.RequestExpectContinue;
import org.apache.http.protocol.RequestTargetHost;
import org.apache.http.protocol.RequestUserAgent;

/**
 * <strong>NOTE:</strong> This class has been deprecated and should not be used.
 *
 * @deprecated
 */
@Deprecated
public class HttpClientFactory implements IHttpClientFactory {

    /**
     * Scheme name that selects a plain socket. Any other scheme gets the SSL socket factory and
     * default port 443.
     */
    private static final String HTTP = "http";//$NON-NLS-1$

    /**
     * The default timeout (in ms) for requesting a connection
     */
    private static final int DEFAULT_CONNPOOL_TIMEOUT = 60000;  // 1 min

    private static final int DEFAULT_CONNECTION_TIMEOUT = 60000; // 1 minute
    
    private static final int DEFAULT_SOCKET_TIMEOUT = 5 * 60000; // 5 minutes
    
    /**
     * Also used as the per-route limit, so a single host may take the whole pool.
     */
    private static final int DEFAULT_MAX_TOTAL_CONNECTIONS = 30;  // 30 concurrent connections

    /**
     * Volatile so that a replacement set by setDefaultHttpParams is seen by threads building new
     * clients.
     */
    private volatile HttpParams defaultParams = createDefaultHttpParams();

    /**
     * One client per host. HttpHost equality includes the port, so a port of -1 and an explicit 80
     * would be separate keys unless callers normalize the host first.
     */
    private final Map<HttpHost, HttpClient> clientMap = new ConcurrentHashMap<HttpHost, HttpClient>(17);

    private final Map<HttpHost, HttpParams> paramsMap = new ConcurrentHashMap<HttpHost, HttpParams>(17);

    /**
     * Each client gets its own connection manager with only the host's scheme registered. The
     * params are read once here, so later parameter changes reach a host only after its cached
     * client is discarded.
     */
    private HttpClient createHttpClient(HttpHost host) {

        // Create and initialize scheme registry
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        String name = host.getSchemeName();

        // The comparison is case-sensitive: only exactly "http" gets the plain factory and port
        // 80.
        schemeRegistry.register(new Scheme(name, name.equals(HTTP) ? PlainSocketFactory
                .getSocketFactory() : new SslSocketFactory(null),
                name.equals(HTTP) ? 80 : 443));

        // Create the connection manager
        HttpParams httpParams = getHttpParams(host);

        ClientConnectionManager ccm = new ThreadSafeClientConnManager(httpParams, schemeRegistry);

        return new JazzHttpClient(ccm, httpParams) {

            // Request interceptors run in the order added. RequestExpectContinue adds its header
            // only when expect-continue is enabled in the params, which the defaults disable. The
            // cookie interceptors use the cookie store the caller puts in the execution context.
            @Override
            protected BasicHttpProcessor createHttpProcessor() {
                // Create HTTP protocol processing chain
                BasicHttpProcessor httpproc = new BasicHttpProcessor();
                // Use standard client-side protocol interceptors
                httpproc.addInterceptor(new RequestDefaultHeaders());
                httpproc.addInterceptor(new RequestContent());
                httpproc.addInterceptor(new RequestTargetHost());
                httpproc.addInterceptor(new RequestClientConnControl());
                httpproc.addInterceptor(new RequestUserAgent());
                httpproc.addInterceptor(new RequestExpectContinue());
                httpproc.addInterceptor(new RequestAddCookies());
                httpproc.addInterceptor(new ResponseProcessCookies());
                httpproc.addInterceptor(new RequestTargetAuthentication());
                httpproc.addInterceptor(new RequestProxyAuthentication());
                return httpproc;
            }
        };
    }

    /*
     * Returns the HttpParams for the specified host. 
     * Specified host params take precedence over default params.
     */
    private HttpParams getHttpParams(HttpHost host) {
        // Look for host-specific params, fall back to the defaults
        HttpParams httpParams = paramsMap.get(host);
        // Host-specific params replace the defaults as a whole; they are not merged.
        return httpParams == null ? defaultParams : httpParams;
    }

    /**
     * Returns the HttpParams specific for the requested host.
     *
     * @param host
     *      The host for which HttpParams are to be returned.
     *
     * @return
     *      The HttpParams for the specified host or null if no params defined
     */
    public HttpParams getHostHttpParams(HttpHost host) {
        // Unlike getHttpParams, this gives null when the host has no params of its own.
        return paramsMap.get(host);
    }

    /**
     * Set/overrides HttpParams for the specified host. Passing null params removes the parameters for the specified host; 
     * the default parameters are then used.
     * Any cached {@link HttpClient} for the host is discarded, so the next call to {@link #getHttpClient(HttpHost)}
     * creates a new one with the new parameters.
     *
     * @param host
     *          The host to set parameters for.
     * @param params
     *          The params for the specified host, or null to remove the host-specific params.
     * @exception IllegalArgumentException
     *          Thrown if a null host is specified
     */
    public void setHostHttpParams(HttpHost host, HttpParams params) {
        if (host == null) throw new IllegalArgumentException("host must not be null");//$NON-NLS-1$

        if (params == null)
            paramsMap.remove(host);
        else
            paramsMap.put(host, params);

        // Dropping the cached client makes the next getHttpClient build one with the new params.
        HttpClient oldClient = clientMap.remove(host);
        if (oldClient != null) oldClient.getConnectionManager().closeIdleConnections(0, TimeUnit.MILLISECONDS);
    }

    /**
     * Returns the default, application-defined, HttpClient parameters
     *
     * @return HttpParams
     *      The default parameters used to create new {@link HttpClient}(s)
     */
    public HttpParams getDefaultHttpParams() {
        return defaultParams;
    }

    /**
     * Sets the default/global HTTP connection parameters. These parameters are used to create new {@link HttpClient}(s) only.
     * Cached {@link HttpClient}(s) for hosts without host-specific parameters are discarded.
     *
     * @param params
     *          The default HTTP connection parameters.
     *
     * @exception IllegalArgumentException
     *          Thrown if null is passed on this method.
     */
    public void setDefaultHttpParams(HttpParams params) {
        if (params == null) throw new IllegalArgumentException("params must not be null");//$NON-NLS-1$
        defaultParams = params;

        //Flush host entries that use the default params
        for (HttpHost host : clientMap.keySet()) {
            // Removing entries while iterating is allowed on a ConcurrentHashMap. Hosts with their
            // own params keep their clients, since the defaults do not apply to them.
            if (!paramsMap.containsKey(host)) {
                HttpClient oldClient = clientMap.remove(host);
                if (oldClient != null) oldClient.getConnectionManager().closeIdleConnections(0, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * Initializes some default values for an HTTP client.
     *
     * @return
     *      HttpParams Newly create set of parameters with some defaults applied.
     */
    private HttpParams createDefaultHttpParams() {
        HttpParams httpParams = new BasicHttpParams();

        // Set the default cookie policy.
        HttpClientParams.setCookiePolicy(httpParams, org.apache.http.client.params.CookiePolicy.BROWSER_COMPATIBILITY);

        // Set the default protocol version - HTTP/1.1
        HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);

        // Set the default character encoding
        HttpProtocolParams.setContentCharset(httpParams, "UTF-8");//$NON-NLS-1$
        
        // Disable expect-continue; redirect responses are not followed automatically
        HttpProtocolParams.setUseExpectContinue(httpParams, false);
        // Redirect responses are returned to the caller as they are.
        httpParams.setBooleanParameter(ClientPNames.HANDLE_REDIRECTS, false);

        // Set some HTTP connection default timeouts
        HttpConnectionParams.setConnectionTimeout(httpParams, DEFAULT_CONNECTION_TIMEOUT);
        // 5 * 60000 = 300000 ms of socket inactivity before a read fails.
        HttpConnectionParams.setSoTimeout(httpParams, DEFAULT_SOCKET_TIMEOUT);
        // How long a caller waits for a free pooled connection before giving up.
        ConnManagerParams.setTimeout(httpParams, DEFAULT_CONNPOOL_TIMEOUT);
        ConnManagerParams.setMaxTotalConnections(httpParams, DEFAULT_MAX_TOTAL_CONNECTIONS);
        // Per-route limit equals the total (30), so one route can use every pooled connection.
        ConnManagerParams.setMaxConnectionsPerRoute(httpParams, new ConnPerRouteBean(
        		DEFAULT_MAX_TOTAL_CONNECTIONS));

        return httpParams;
    }

    /**
     * Get cached {@link HttpClient}
     *
     * @exception IllegalArgumentException
     *          Thrown if null host is specified.
     */
    public HttpClient getHttpClient(HttpHost host) {
        if (host == null) {
            throw new IllegalArgumentException("host must not be null");//$NON-NLS-1$
        }

        HttpClient httpClient = null;

        // Holding the lock across the lookup and the put makes concurrent first callers for a host
        // share one client rather than each creating one.
        synchronized (clientMap) {
            httpClient = clientMap.get(host);

            if (httpClient == null) {
                // No HttpClient defined for host, so create one
                httpClient = createHttpClient(host);
                clientMap.put(host, httpClient);
            }
        }
        return httpClient;
    }
}
