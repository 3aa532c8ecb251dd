// Stand-in for the RDF store client library: turns a servlet request into an HttpCore request (with the request's servlet objects and local host as parameters), and an HttpCore response back into the servlet response.
package com.ibm.team.jfs.internal.app.servlet.util;

import com.ibm.team.jfs.app.IAppStaticContext;
import com.ibm.team.jfs.app.RequestParams;
import com.ibm.team.jfs.app.http.internal.context.HttpContextMap;
import com.ibm.team.jfs.app.http.internal.params.HttpParamsMap;
import com.ibm.team.jfs.internal.app.servlet.AppStaticContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.http.Header;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpEntityEnclosingRequest;
import org.apache.http.params.HttpParams;

public final class HttpTransformUtil {

    private HttpTransformUtil() {
    }

    /**
     * The servlet request as an HttpCore request: its method, URI (with query), headers and body,
     * with params (plus the servlet objects, scheme, local host and port, context path and protocol
     * version) as its parameters.
     */
    public static HttpRequest createHttpRequest(HttpServlet servlet, HttpServletRequest request,
            HttpServletResponse response, HttpParams params) throws IOException {
        String uri = request.getRequestURL().toString();
        if (request.getQueryString() != null) {
            uri = uri + "?" + request.getQueryString();
        }
        ProtocolVersion version = "HTTP/1.0".equals(request.getProtocol()) ? HttpVersion.HTTP_1_0 : HttpVersion.HTTP_1_1;
        BasicHttpEntityEnclosingRequest httpRequest = new BasicHttpEntityEnclosingRequest(request.getMethod(), uri, version);
        for (Enumeration<String> names = request.getHeaderNames(); names.hasMoreElements();) {
            String name = names.nextElement();
            for (Enumeration<String> values = request.getHeaders(name); values.hasMoreElements();) {
                httpRequest.addHeader(name, values.nextElement());
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = request.getInputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0;) {
            body.write(b, 0, n);
        }
        ByteArrayEntity entity = new ByteArrayEntity(body.toByteArray());
        if (request.getContentType() != null) {
            entity.setContentType(request.getContentType());
        }
        httpRequest.setEntity(entity);
        params.setParameter(RequestParams.SERVLET, servlet);
        params.setParameter(RequestParams.SERVLET_REQUEST, request);
        params.setParameter(RequestParams.SERVLET_RESPONSE, response);
        params.setParameter(RequestParams.SCHEME, request.getScheme());
        params.setParameter(RequestParams.LOCAL_HOSTNAME, request.getServerName());
        params.setIntParameter(RequestParams.LOCAL_PORT, request.getServerPort());
        params.setParameter(RequestParams.CONTEXT_PATH, request.getContextPath());
        params.setParameter(RequestParams.VERSION, version);
        httpRequest.setParams(params);
        return httpRequest;
    }

    /** Copies the response's status, headers and body into the servlet response. */
    public static void updateServletResponse(HttpRequest request, HttpResponse response,
            HttpServletResponse servletResponse) throws IOException {
        servletResponse.setStatus(response.getStatusLine().getStatusCode());
        for (Header header : response.getAllHeaders()) {
            servletResponse.addHeader(header.getName(), header.getValue());
        }
        if (response.getEntity() != null) {
            if (response.getEntity().getContentType() != null && !response.containsHeader("Content-Type")) {
                servletResponse.setContentType(response.getEntity().getContentType().getValue());
            }
            response.getEntity().writeTo(servletResponse.getOutputStream());
        }
    }

    /**
     * The application's static context over defaultContext: named by the parameter
     * com.ibm.team.jfs.servlet.context.name, its data kept in dataArea, or (when null) in the
     * servlet's temporary directory.
     */
    public static IAppStaticContext createAppContext(HttpServlet servlet, HttpParamsMap defaultParams,
            HttpContextMap defaultContext, File dataArea) {
        File data = dataArea != null ? dataArea
            : (File) servlet.getServletContext().getAttribute("javax.servlet.context.tempdir");
        String name = (String) defaultParams.getParameter("com.ibm.team.jfs.servlet.context.name");
        return new AppStaticContext(defaultContext, name, data, null, null, null);
    }
}
