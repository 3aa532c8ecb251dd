// Stand-in for the RDF store client library: reads the requestHandlers extensions of the Eclipse extension registry (when one runs) into descriptors.
package com.ibm.team.jfs.internal.app.servlet.registry;

import com.ibm.team.jfs.app.util.registry.ExtensionRegistryReaderListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;

/**
 * Reads the extension point's elements once, when start is called, so elements contributed later
 * are not picked up. The listener list is kept but never called.
 */
public final class RequestHandlersExtensionRegistryReader {

    public static final String EXTENSION_POINT = "com.ibm.team.jfs.app.requestHandlers";

    public static final RequestHandlersExtensionRegistryReader INSTANCE = new RequestHandlersExtensionRegistryReader();

    private final List<IRequestHandlerElementDescriptor> descriptors = new CopyOnWriteArrayList<IRequestHandlerElementDescriptor>();

    private final List<ExtensionRegistryReaderListener<IRequestHandlerElementDescriptor>> listeners =
        new CopyOnWriteArrayList<ExtensionRegistryReaderListener<IRequestHandlerElementDescriptor>>();

    private RequestHandlersExtensionRegistryReader() {
    }

    /** Reads the extension point's elements; without a registry there are none. */
    public void start() {
        IExtensionRegistry registry = RegistryFactory.getRegistry();
        if (registry == null) {
            return;
        }
        for (IConfigurationElement element : registry.getConfigurationElementsFor(EXTENSION_POINT)) {
            if (IRequestHandlerElementDescriptor.ELEMENT.equals(element.getName())) {
                descriptors.add(new RequestHandlerElementDescriptor(element));
            }
        }
    }

    public void stop() {
        descriptors.clear();
    }

    public List<IRequestHandlerElementDescriptor> getDescriptors() {
        return new ArrayList<IRequestHandlerElementDescriptor>(descriptors);
    }

    public void addListener(ExtensionRegistryReaderListener<IRequestHandlerElementDescriptor> listener) {
        listeners.add(listener);
    }

    public void removeListener(ExtensionRegistryReaderListener<IRequestHandlerElementDescriptor> listener) {
        listeners.remove(listener);
    }
}
