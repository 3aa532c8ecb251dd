// Stand-in for the RDF store client library: the default parameters and context of a service.
package com.ibm.team.jfs.internal.app.servlet;

import com.ibm.team.jfs.app.http.internal.context.HttpContextMap;
import com.ibm.team.jfs.app.http.internal.params.HttpParamsMap;

public interface IServiceConfig {

    HttpContextMap getDefaultContext();

    HttpParamsMap getDefaultParams();
}
