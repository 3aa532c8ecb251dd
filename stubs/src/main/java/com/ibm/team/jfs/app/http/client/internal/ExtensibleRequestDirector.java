// Stand-in for the RDF store client library: HttpClient's request director that first asks the client's request handlers for an answer.
package com.ibm.team.jfs.app.http.client.internal;

import com.ibm.team.jfs.app.http.client.handlers.ClientRequestHandler;
import com.ibm.team.jfs.app.http.client.handlers.ClientResponseHandler;

import java.io.IOException;
import java.util.List;

import org.apache.http.ConnectionReuseStrategy;
import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.AuthenticationHandler;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.RedirectHandler;
import org.apache.http.client.UserTokenHandler;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.conn.routing.HttpRoutePlanner;
import org.apache.http.impl.client.DefaultRequestDirector;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpProcessor;
import org.apache.http.protocol.HttpRequestExecutor;

@SuppressWarnings("deprecation")
public class ExtensibleRequestDirector extends DefaultRequestDirector {

    private final List<ClientRequestHandler> requestHandlers;

    public ExtensibleRequestDirector(HttpRequestExecutor requestExec, ClientConnectionManager conman,
            ConnectionReuseStrategy reustrat, ConnectionKeepAliveStrategy kastrat, HttpRoutePlanner rouplan,
            HttpProcessor httpProcessor, HttpRequestRetryHandler retryHandler, RedirectHandler redirectHandler,
            AuthenticationHandler targetAuthHandler, AuthenticationHandler proxyAuthHandler,
            UserTokenHandler stateHandler, HttpParams params, List<ClientRequestHandler> requestHandlers,
            List<ClientResponseHandler> responseHandlers) {
        super(requestExec, conman, reustrat, kastrat, rouplan, httpProcessor, retryHandler, redirectHandler,
            targetAuthHandler, proxyAuthHandler, stateHandler, params);
        this.requestHandlers = requestHandlers;
    }

    @Override
    public HttpResponse execute(HttpHost target, HttpRequest request, HttpContext context)
            throws HttpException, IOException {
        for (ClientRequestHandler handler : requestHandlers) {
            HttpResponse response = handler.handle(target, request, context);
            if (response != null) {
                return response;
            }
        }
        return super.execute(target, request, context);
    }
}
