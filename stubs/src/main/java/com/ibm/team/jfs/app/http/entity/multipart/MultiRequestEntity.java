// Stand-in for the RDF store client library: a multipart request body (multipart/<subtype>, one application/http part per embedded request).
package com.ibm.team.jfs.app.http.entity.multipart;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.http.entity.AbstractHttpEntity;

public class MultiRequestEntity extends AbstractHttpEntity {

    private final Charset charset;

    private final String boundary = "part-" + UUID.randomUUID();

    private final List<HttpRequestPart> parts = new ArrayList<HttpRequestPart>();

    /** subtype names the multipart subtype ("batch"; "mixed" when null); charset encodes the part headers. */
    public MultiRequestEntity(Charset charset, String subtype) {
        this.charset = charset;
        setContentType("multipart/" + (subtype == null ? "mixed" : subtype) + "; boundary=" + boundary);
    }

    public void addPart(HttpRequestPart part) {
        parts.add(part);
    }

    public boolean isRepeatable() {
        return true;
    }

    public long getContentLength() {
        return -1;
    }

    public InputStream getContent() throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        writeTo(buffer);
        return new ByteArrayInputStream(buffer.toByteArray());
    }

    public void writeTo(OutputStream out) throws IOException {
        for (HttpRequestPart part : parts) {
            out.write(("--" + boundary + "\r\nContent-Type: application/http\r\nContent-ID: " + part.getContentID()
                + "\r\n\r\n").getBytes(charset));
            part.getBody().writeTo(out);
            out.write("\r\n".getBytes(charset));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(charset));
        out.flush();
    }

    public boolean isStreaming() {
        return false;
    }
}
