// Stand-in for the RDF store client library: the servlet, request, response and dispatching handler of the current thread.
package com.ibm.team.jfs.app;

import com.ibm.team.jfs.app.http.client.handlers.ClientRequestHandler;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public final class ServletThreadContext {

    private static final ThreadLocal<ServletThreadContext> CURRENT = new ThreadLocal<ServletThreadContext>() {
        @Override
        protected ServletThreadContext initialValue() {
            return new ServletThreadContext();
        }
    };

    private HttpServlet servlet;

    private HttpServletRequest servletRequest;

    private HttpServletResponse servletResponse;

    private ClientRequestHandler servletDispatchingHandler;

    private ServletThreadContext() {
    }

    public static ServletThreadContext getCurrent() {
        return CURRENT.get();
    }

    public HttpServlet getServlet() {
        return servlet;
    }

    public void setServlet(HttpServlet servlet) {
        this.servlet = servlet;
    }

    public HttpServletRequest getServletRequest() {
        return servletRequest;
    }

    public void setServletRequest(HttpServletRequest servletRequest) {
        this.servletRequest = servletRequest;
    }

    public HttpServletResponse getServletResponse() {
        return servletResponse;
    }

    public void setServletResponse(HttpServletResponse servletResponse) {
        this.servletResponse = servletResponse;
    }

    public ClientRequestHandler getServletDispatchingHandler() {
        return servletDispatchingHandler;
    }

    public void setServletDispatchingHandler(ClientRequestHandler servletDispatchingHandler) {
        this.servletDispatchingHandler = servletDispatchingHandler;
    }
}
