// Stand-in for the RDF store client library: reads the restServices extensions of the Eclipse extension registry (when one runs) into descriptors.
package com.ibm.team.jfs.internal.app.servlet.registry;

import com.ibm.team.jfs.app.util.registry.ExtensionRegistryReaderListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;

/**
 * Reads the extension point's elements once, when start is called. Listeners are only stored, and
 * none is ever called. stop only clears the descriptors.
 */
public final class RestServicesExtensionRegistryReader {

    public static final String EXTENSION_POINT = "com.ibm.team.jfs.app.restServices";

    public static final RestServicesExtensionRegistryReader INSTANCE = new RestServicesExtensionRegistryReader();

    private final List<IRestServiceElementDescriptor> descriptors = new CopyOnWriteArrayList<IRestServiceElementDescriptor>();

    private final List<ExtensionRegistryReaderListener<IRestServiceElementDescriptor>> listeners =
        new CopyOnWriteArrayList<ExtensionRegistryReaderListener<IRestServiceElementDescriptor>>();

    private RestServicesExtensionRegistryReader() {
    }

    /** Reads the extension point's elements; without a registry there are none. */
    public void start() {
        IExtensionRegistry registry = RegistryFactory.getRegistry();
        if (registry == null) {
            return;
        }
        for (IConfigurationElement element : registry.getConfigurationElementsFor(EXTENSION_POINT)) {
            if (IRestServiceElementDescriptor.ELEMENT.equals(element.getName())) {
                descriptors.add(new RestServiceElementDescriptor(element));
            }
        }
    }

    public void stop() {
        descriptors.clear();
    }

    public List<IRestServiceElementDescriptor> getDescriptors() {
        return new ArrayList<IRestServiceElementDescriptor>(descriptors);
    }

    public void addListener(ExtensionRegistryReaderListener<IRestServiceElementDescriptor> listener) {
        listeners.add(listener);
    }

    public void removeListener(ExtensionRegistryReaderListener<IRestServiceElementDescriptor> listener) {
        listeners.remove(listener);
    }
}
