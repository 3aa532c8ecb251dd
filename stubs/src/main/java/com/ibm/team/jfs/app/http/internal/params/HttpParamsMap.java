// Stand-in for the RDF store client library: HTTP parameters kept as a map.
package com.ibm.team.jfs.app.http.internal.params;

import org.apache.http.params.HttpParams;

public interface HttpParamsMap extends HttpParams {
}
