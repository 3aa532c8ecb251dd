// Stand-in for the RDF store client library: releases an answer's connection by consuming its body.
package com.ibm.team.jfs.app.http.util;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

public final class HttpResponseUtil {

    private HttpResponseUtil() {
    }

    /** Consumes what is left of the answer's body so its connection goes back to the pool; null is ignored. */
    public static void finalize(HttpResponse response) {
        if (response == null || response.getEntity() == null) {
            return;
        }
        try {
            EntityUtils.consume(response.getEntity());
        } catch (IOException e) {
            // the connection is closed instead of reused
        }
    }
}
