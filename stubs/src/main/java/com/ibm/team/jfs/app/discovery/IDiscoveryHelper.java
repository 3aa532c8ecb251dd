// Stand-in for the RDF store client library: the client of a discovery service.
package com.ibm.team.jfs.app.discovery;

import java.io.IOException;

public interface IDiscoveryHelper {

    IServiceResource getService(String type, DiscoveryRequestParams requestParams) throws IOException;

    IServiceResource[] getServices(String type, DiscoveryRequestParams requestParams) throws IOException;

    IServiceResource[] getServices(String[] types, DiscoveryRequestParams requestParams) throws IOException;

    String[] getPropertyValues(String type, String name, DiscoveryRequestParams requestParams) throws IOException;

    String getServiceUri();
}
