// Stand-in for the RDF store client library: one service a discovery service describes.
package com.ibm.team.jfs.app.discovery;

public interface IServiceResource {

    String getType();

    IServiceResourceProperty[] getProperties(String name);

    IServiceResourceProperty getProperty(String name);

    String[] getPropertyValues(String name);
}
