// Stand-in for the RDF store client library: a POST to a store server collection; the name of the resource to create goes in the Slug header.
package com.ibm.team.jfs.app.http.client.methods;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.client.methods.HttpPost;

public class JfsPost extends HttpPost {

    /** name and accept may be null (no Slug, no Accept header). */
    public JfsPost(String uri, String name, String accept) throws URISyntaxException {
        super(new URI(uri));
        if (name != null) {
            setHeader("Slug", name);
        }
        if (accept != null) {
            setHeader("Accept", accept);
        }
    }
}
