// Stand-in for the RDF store client library: an HTTP context whose attributes are a map.
package com.ibm.team.jfs.app.http.internal.context;

import org.apache.http.protocol.HttpContext;

public interface HttpContextMap extends HttpContext {
}
