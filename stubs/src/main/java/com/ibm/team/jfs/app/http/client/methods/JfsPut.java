// Stand-in for the RDF store client library: a PUT of a store server resource; the ETag it was read with goes in the If-Match header.
package com.ibm.team.jfs.app.http.client.methods;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.client.methods.HttpPut;

public class JfsPut extends HttpPut {

    /** accept and etag may be null (no Accept, no If-Match header). */
    public JfsPut(String uri, String accept, String etag) throws URISyntaxException {
        super(new URI(uri));
        if (accept != null) {
            setHeader("Accept", accept);
        }
        if (etag != null) {
            setHeader("If-Match", etag);
        }
    }
}
