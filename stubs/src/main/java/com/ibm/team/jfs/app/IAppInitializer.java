// Stand-in for the RDF store client library: a class an application names to be created when it starts (no member is called).
package com.ibm.team.jfs.app;

public interface IAppInitializer {
}
