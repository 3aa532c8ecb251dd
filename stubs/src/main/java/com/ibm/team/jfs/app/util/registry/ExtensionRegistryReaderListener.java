// Stand-in for the RDF store client library: told of the descriptors a registry reader finds as plug-ins start and stop.
package com.ibm.team.jfs.app.util.registry;

import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;

public interface ExtensionRegistryReaderListener<T> {

    void handleBundleStarted(String bundleSymbolicName, List<IConfigurationElement> elementsAdded,
        List<T> elementDescriptorsAdded) throws Exception;

    void handleBundleStopped(String bundleSymbolicName, List<IConfigurationElement> elementsRemoved,
        List<T> elementDescriptorsRemoved) throws Exception;

    void handleExtensionAdded(IConfigurationElement element, T elementDescriptor) throws Exception;

    void handleExtensionRemoved(IConfigurationElement element, T elementDescriptor) throws Exception;
}
