// Stand-in for the RDF store client library: one HTTP request written as the body of a MIME part (application/http).
package com.ibm.team.jfs.app.http.entity.multipart;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;

public class HttpRequestPartBody {

    private final HttpRequest request;

    public HttpRequestPartBody(HttpRequest request) {
        this.request = request;
    }

    public HttpRequest getRequest() {
        return request;
    }

    /** Writes the request line (with the request's URI as given), its headers, a blank line and its body. */
    public void writeTo(OutputStream out) throws IOException {
        StringBuilder head = new StringBuilder();
        head.append(request.getRequestLine().getMethod()).append(' ').append(request.getRequestLine().getUri())
            .append(" HTTP/1.1\r\n");
        for (Header header : request.getAllHeaders()) {
            head.append(header.getName()).append(": ").append(header.getValue()).append("\r\n");
        }
        HttpEntity entity = request instanceof HttpEntityEnclosingRequest
            ? ((HttpEntityEnclosingRequest) request).getEntity() : null;
        byte[] body = null;
        if (entity != null) {
            java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
            entity.writeTo(buffer);
            body = buffer.toByteArray();
            if (entity.getContentType() != null && request.getFirstHeader("Content-Type") == null) {
                head.append("Content-Type: ").append(entity.getContentType().getValue()).append("\r\n");
            }
            head.append("Content-Length: ").append(body.length).append("\r\n");
        }
        head.append("\r\n");
        out.write(head.toString().getBytes("ISO-8859-1"));
        if (body != null) {
            out.write(body);
        }
    }
}
