// Stand-in for the RDF store client library: reads the contextInitializers extensions of the Eclipse extension registry (when one runs) into descriptors.
package com.ibm.team.jfs.internal.app.servlet.registry;

import com.ibm.team.jfs.app.util.registry.ExtensionRegistryReaderListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;

/**
 * Reads the extension point's elements once, when start is called. The listeners are only added to
 * and removed from a list, and none is ever notified. stop only clears the descriptors that were
 * read.
 */
public final class ContextInitializersExtensionRegistryReader {

    public static final String EXTENSION_POINT = "com.ibm.team.jfs.app.contextInitializers";

    public static final ContextInitializersExtensionRegistryReader INSTANCE = new ContextInitializersExtensionRegistryReader();

    private final List<IContextInitializerElementDescriptor> descriptors = new CopyOnWriteArrayList<IContextInitializerElementDescriptor>();

    private final List<ExtensionRegistryReaderListener<IContextInitializerElementDescriptor>> listeners =
        new CopyOnWriteArrayList<ExtensionRegistryReaderListener<IContextInitializerElementDescriptor>>();

    private ContextInitializersExtensionRegistryReader() {
    }

    /** Reads the extension point's elements; without a registry there are none. */
    public void start() {
        IExtensionRegistry registry = RegistryFactory.getRegistry();
        if (registry == null) {
            return;
        }
        for (IConfigurationElement element : registry.getConfigurationElementsFor(EXTENSION_POINT)) {
            if (IContextInitializerElementDescriptor.ELEMENT.equals(element.getName())) {
                descriptors.add(new ContextInitializerElementDescriptor(element));
            }
        }
    }

    public void stop() {
        descriptors.clear();
    }

    public List<IContextInitializerElementDescriptor> getDescriptors() {
        return new ArrayList<IContextInitializerElementDescriptor>(descriptors);
    }

    public void addListener(ExtensionRegistryReaderListener<IContextInitializerElementDescriptor> listener) {
        listeners.add(listener);
    }

    public void removeListener(ExtensionRegistryReaderListener<IContextInitializerElementDescriptor> listener) {
        listeners.remove(listener);
    }
}
