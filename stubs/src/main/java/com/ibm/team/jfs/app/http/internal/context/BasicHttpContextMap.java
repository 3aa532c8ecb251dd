// Stand-in for the RDF store client library: HttpCore's BasicHttpContext as an HttpContextMap.
package com.ibm.team.jfs.app.http.internal.context;

import org.apache.http.protocol.BasicHttpContext;

public class BasicHttpContextMap extends BasicHttpContext implements HttpContextMap {
}
