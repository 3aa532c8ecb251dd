// Stand-in for the RDF store client library: one property of a discovered service.
package com.ibm.team.jfs.app.discovery;

import com.hp.hpl.jena.rdf.model.Literal;

public interface IServiceResourceProperty {

    String getPropertyName();

    boolean isLiteral();

    boolean isResource();

    String getLiteral();

    String getResourceURI();

    Literal getRDFLiteral();
}
