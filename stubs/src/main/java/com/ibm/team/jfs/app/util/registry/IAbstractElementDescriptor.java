// Stand-in for the RDF store client library: a descriptor made from one element of a plug-in's extension.
package com.ibm.team.jfs.app.util.registry;

public interface IAbstractElementDescriptor {

    /** The symbolic name of the plug-in that contributed the element (null when not known). */
    String getExtensionContributor();
}
