// Stand-in for the RDF store client library: a REST service kept in the service registry under an alias.
package com.ibm.team.jfs.internal.app.servlet;

public interface IRestServiceDescriptor {

    String getServiceName();
}
