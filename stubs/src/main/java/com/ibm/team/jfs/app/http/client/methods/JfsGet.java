// Stand-in for the RDF store client library: a GET of a store server resource, with the media type it accepts.
package com.ibm.team.jfs.app.http.client.methods;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.client.methods.HttpGet;

public class JfsGet extends HttpGet {

    /** accept may be null (no Accept header). */
    public JfsGet(String uri, String accept) throws URISyntaxException {
        super(new URI(uri));
        if (accept != null) {
            setHeader("Accept", accept);
        }
    }
}
