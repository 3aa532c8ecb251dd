// Stand-in for the RDF store client library: a class an application names to be created for its REST context (no member is called).
package com.ibm.team.jfs.app;

public interface IRestServiceInitializer {
}
