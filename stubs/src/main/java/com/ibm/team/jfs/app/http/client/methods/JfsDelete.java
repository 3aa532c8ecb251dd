// Stand-in for the RDF store client library: a DELETE of a store server resource; its ETag goes in the If-Match header.
package com.ibm.team.jfs.app.http.client.methods;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.client.methods.HttpDelete;

public class JfsDelete extends HttpDelete {

    /** etag may be null (no If-Match header). */
    public JfsDelete(String uri, String etag) throws URISyntaxException {
        super(new URI(uri));
        if (etag != null) {
            setHeader("If-Match", etag);
        }
    }
}
