// Stand-in for the RDF store client library: collects what a dispatched servlet writes (status, headers, body) into an HttpCore response.
package com.ibm.team.jfs.internal.app.servlet.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;

/**
 * Sends status and headers to the HttpCore response and the body into responseStream. getWriter
 * encodes with the wrapped response's encoding, which setContentType here never changes, unlike
 * the Servlet API.
 */
class ResponseWrapper extends HttpServletResponseWrapper {

    private final HttpResponse response;

    private final ByteArrayOutputStream responseStream = new ByteArrayOutputStream();

    private PrintWriter writer;

    ResponseWrapper(HttpHost host, HttpResponse response, HttpServletResponse servletResponse) {
        super(servletResponse);
        this.response = response;
    }

    @Override
    public void setStatus(int status) {
        response.setStatusCode(status);
    }

    /**
     * Unlike HttpServletResponse.sendError, this neither clears the body nor commits the response;
     * it only sets the status line.
     */
    @Override
    public void sendError(int status, String message) {
        response.setStatusLine(response.getProtocolVersion(), status, message);
    }

    @Override
    public void sendError(int status) {
        response.setStatusCode(status);
    }

    @Override
    public void setHeader(String name, String value) {
        response.setHeader(name, value);
    }

    @Override
    public void addHeader(String name, String value) {
        response.addHeader(name, value);
    }

    @Override
    public void setContentType(String type) {
        response.setHeader("Content-Type", type);
    }

    @Override
    public ServletOutputStream getOutputStream() {
        return new ServletOutputStream() {
            @Override
            public void write(int b) {
                responseStream.write(b);
            }

            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public void setWriteListener(WriteListener listener) {
                throw new IllegalStateException("not asynchronous");
            }
        };
    }

    @Override
    public PrintWriter getWriter() throws IOException {
        if (writer == null) {
            writer = new PrintWriter(new OutputStreamWriter(responseStream, getCharacterEncoding()));
        }
        return writer;
    }

    /** Flushes what was written through the writer into the collected body. */
    void finalizeContent() {
        if (writer != null) {
            writer.flush();
        }
    }

    ByteArrayOutputStream getResponseStream() {
        return responseStream;
    }
}
