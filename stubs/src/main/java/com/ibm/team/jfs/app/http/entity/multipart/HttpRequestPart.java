// Stand-in for the RDF store client library: one part of a multipart request, an embedded HTTP request with its Content-ID.
package com.ibm.team.jfs.app.http.entity.multipart;

import java.util.UUID;

public class HttpRequestPart {

    private final HttpRequestPartBody body;

    private final String contentID = "<" + UUID.randomUUID() + ">";

    public HttpRequestPart(HttpRequestPartBody body) {
        this.body = body;
    }

    public HttpRequestPartBody getBody() {
        return body;
    }

    /** The part's Content-ID; the server's answer part for it carries the same. */
    public String getContentID() {
        return contentID;
    }
}
