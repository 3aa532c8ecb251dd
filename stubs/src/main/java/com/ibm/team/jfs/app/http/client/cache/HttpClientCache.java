// Stand-in for the RDF store client library: its caching request director; the stand-in keeps no cache and sends every request.
package com.ibm.team.jfs.app.http.client.cache;

import com.ibm.team.jfs.app.http.client.handlers.ClientRequestHandler;
import com.ibm.team.jfs.app.http.client.handlers.ClientResponseHandler;
import com.ibm.team.jfs.app.http.client.internal.ExtensibleRequestDirector;

import java.util.List;

import org.apache.http.ConnectionReuseStrategy;
import org.apache.http.client.AuthenticationHandler;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.RedirectHandler;
import org.apache.http.client.UserTokenHandler;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.conn.routing.HttpRoutePlanner;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpProcessor;
import org.apache.http.protocol.HttpRequestExecutor;

@SuppressWarnings("deprecation")
public class HttpClientCache extends ExtensibleRequestDirector {

    public HttpClientCache(HttpRequestExecutor requestExec, ClientConnectionManager conman,
            ConnectionReuseStrategy reustrat, ConnectionKeepAliveStrategy kastrat, HttpRoutePlanner rouplan,
            HttpProcessor httpProcessor, HttpRequestRetryHandler retryHandler, RedirectHandler redirectHandler,
            AuthenticationHandler targetAuthHandler, AuthenticationHandler proxyAuthHandler,
            UserTokenHandler stateHandler, HttpParams params, List<ClientRequestHandler> requestHandlers,
            List<ClientResponseHandler> responseHandlers) {
        super(requestExec, conman, reustrat, kastrat, rouplan, httpProcessor, retryHandler, redirectHandler,
            targetAuthHandler, proxyAuthHandler, stateHandler, params, requestHandlers, responseHandlers);
    }
}
