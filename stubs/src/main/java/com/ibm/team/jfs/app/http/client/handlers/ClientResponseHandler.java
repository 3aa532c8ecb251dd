// Stand-in for the RDF store client library: a hook its HTTP client keeps for answers (no member is called).
package com.ibm.team.jfs.app.http.client.handlers;

public interface ClientResponseHandler {
}
