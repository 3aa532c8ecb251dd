// Stand-in for the RDF store client library: a REST service an application registers under an alias (no member is called).
package com.ibm.team.jfs.app;

public interface IRestService {
}
