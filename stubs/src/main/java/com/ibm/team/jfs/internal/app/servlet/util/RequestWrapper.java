// Stand-in for the RDF store client library: presents an HttpCore request (method, URI, headers, body) as a servlet request, for a dispatch inside the servlet container.
package com.ibm.team.jfs.internal.app.servlet.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.servlet.ReadListener;
import javax.servlet.ServletContext;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.apache.http.Header;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;

/**
 * Serves the method, URI, query, headers, content type and body from the HttpCore request, and the
 * servlet context from the target context. Every other method still goes to the wrapped servlet
 * request, as HttpServletRequestWrapper does, so getParameter, getReader and getContentLength see
 * the original request.
 */
class RequestWrapper extends HttpServletRequestWrapper {

    private final HttpRequest request;

    private final URI uri;

    private final ServletContext targetContext;

    /**
     * sourceContext is accepted but never stored or used.
     */
    RequestWrapper(HttpRequest request, HttpServletRequest servletRequest, ServletContext sourceContext,
            ServletContext targetContext) {
        super(servletRequest);
        this.request = request;
        this.uri = URI.create(request.getRequestLine().getUri());
        this.targetContext = targetContext;
    }

    @Override
    public String getMethod() {
        return request.getRequestLine().getMethod();
    }

    @Override
    public String getRequestURI() {
        return uri.getRawPath();
    }

    @Override
    public String getQueryString() {
        return uri.getRawQuery();
    }

    @Override
    public ServletContext getServletContext() {
        return targetContext;
    }

    @Override
    public String getHeader(String name) {
        Header header = request.getFirstHeader(name);
        return header == null ? null : header.getValue();
    }

    @Override
    public Enumeration<String> getHeaders(String name) {
        List<String> values = new ArrayList<String>();
        for (Header header : request.getHeaders(name)) {
            values.add(header.getValue());
        }
        return Collections.enumeration(values);
    }

    @Override
    public Enumeration<String> getHeaderNames() {
        List<String> names = new ArrayList<String>();
        for (Header header : request.getAllHeaders()) {
            if (!names.contains(header.getName())) {
                names.add(header.getName());
            }
        }
        return Collections.enumeration(names);
    }

    @Override
    public String getContentType() {
        return getHeader("Content-Type");
    }

    @Override
    public ServletInputStream getInputStream() throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (request instanceof HttpEntityEnclosingRequest && ((HttpEntityEnclosingRequest) request).getEntity() != null) {
            ((HttpEntityEnclosingRequest) request).getEntity().writeTo(body);
        }
        final ByteArrayInputStream in = new ByteArrayInputStream(body.toByteArray());
        return new ServletInputStream() {
            @Override
            public int read() {
                return in.read();
            }

            @Override
            public boolean isFinished() {
                return in.available() == 0;
            }

            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public void setReadListener(ReadListener listener) {
                throw new IllegalStateException("not asynchronous");
            }
        };
    }
}
