// Stand-in for the RDF store client library: HttpCore's BasicHttpParams as an HttpParamsMap.
package com.ibm.team.jfs.app.http.internal.params;

import org.apache.http.params.BasicHttpParams;

@SuppressWarnings("deprecation")
public class BasicHttpParamsMap extends BasicHttpParams implements HttpParamsMap {

    private static final long serialVersionUID = 1L;
}
