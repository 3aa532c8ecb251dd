// Stand-in for the RDF store client library: a context initializer kept in the initializer registry (no member is called through it).
package com.ibm.team.jfs.internal.app.servlet;

public interface IContextInitializerDescriptor {
}
