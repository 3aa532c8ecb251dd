// Stand-in for the RDF store client library: buffers a request's body so it can be sent twice, and turns dispatched output back into an HTTP body.
package com.ibm.team.jfs.internal.app.servlet.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.ByteArrayEntity;

final class EntitySerializationUtil {

    private EntitySerializationUtil() {
    }

    /** Replaces a request body that can be read only once by a buffered copy. */
    static void serializeEntity(HttpRequest request) throws IOException {
        if (request instanceof HttpEntityEnclosingRequest) {
            HttpEntityEnclosingRequest enclosing = (HttpEntityEnclosingRequest) request;
            if (enclosing.getEntity() != null && !enclosing.getEntity().isRepeatable()) {
                enclosing.setEntity(new BufferedHttpEntity(enclosing.getEntity()));
            }
        }
    }

    /** The bytes of in as the body of the response, typed by its Content-Type and Content-Encoding headers. */
    static HttpEntity deserializeEntity(HttpResponse response, InputStream in) throws IOException {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0;) {
            content.write(b, 0, n);
        }
        ByteArrayEntity entity = new ByteArrayEntity(content.toByteArray());
        Header type = response.getFirstHeader("Content-Type");
        if (type != null) {
            entity.setContentType(type);
        }
        Header encoding = response.getFirstHeader("Content-Encoding");
        if (encoding != null) {
            entity.setContentEncoding(encoding);
        }
        return entity;
    }
}
