// Stand-in for the RDF store client library: reads the appInitializers extensions of the Eclipse extension registry (when one runs) into descriptors.
package com.ibm.team.jfs.internal.app.servlet.registry;

import com.ibm.team.jfs.app.util.registry.ExtensionRegistryReaderListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;

/**
 * Reads the extension point's elements once, when start is called. addListener and removeListener
 * only keep a list, and no listener is ever called. stop only empties the descriptor list.
 */
public final class AppInitializersExtensionRegistryReader {

    public static final String EXTENSION_POINT = "com.ibm.team.jfs.app.appInitializers";

    public static final AppInitializersExtensionRegistryReader INSTANCE = new AppInitializersExtensionRegistryReader();

    private final List<IAppInitializerElementDescriptor> descriptors = new CopyOnWriteArrayList<IAppInitializerElementDescriptor>();

    private final List<ExtensionRegistryReaderListener<IAppInitializerElementDescriptor>> listeners =
        new CopyOnWriteArrayList<ExtensionRegistryReaderListener<IAppInitializerElementDescriptor>>();

    private AppInitializersExtensionRegistryReader() {
    }

    /** Reads the extension point's elements; without a registry there are none. */
    public void start() {
        IExtensionRegistry registry = RegistryFactory.getRegistry();
        if (registry == null) {
            return;
        }
        for (IConfigurationElement element : registry.getConfigurationElementsFor(EXTENSION_POINT)) {
            if (IAppInitializerElementDescriptor.ELEMENT.equals(element.getName())) {
                descriptors.add(new AppInitializerElementDescriptor(element));
            }
        }
    }

    public void stop() {
        descriptors.clear();
    }

    public List<IAppInitializerElementDescriptor> getDescriptors() {
        return new ArrayList<IAppInitializerElementDescriptor>(descriptors);
    }

    public void addListener(ExtensionRegistryReaderListener<IAppInitializerElementDescriptor> listener) {
        listeners.add(listener);
    }

    public void removeListener(ExtensionRegistryReaderListener<IAppInitializerElementDescriptor> listener) {
        listeners.remove(listener);
    }
}
