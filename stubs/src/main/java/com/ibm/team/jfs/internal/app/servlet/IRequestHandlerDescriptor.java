// Stand-in for the RDF store client library: a request handler kept in the handler registry under an alias.
package com.ibm.team.jfs.internal.app.servlet;

public interface IRequestHandlerDescriptor {

    String getServiceName();
}
