// Stand-in for the RDF store client library: the ContextInitializer descriptors of the running applications, each with its init level.
package com.ibm.team.jfs.internal.app.servlet;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ContextInitializerRegistry {

    public static final ContextInitializerRegistry INSTANCE = new ContextInitializerRegistry();

    private final Map<IContextInitializerDescriptor, Integer> descriptors = new ConcurrentHashMap<IContextInitializerDescriptor, Integer>();

    private ContextInitializerRegistry() {
    }

    public void add(IContextInitializerDescriptor descriptor, int initLevel) {
        descriptors.put(descriptor, initLevel);
    }

    public void remove(IContextInitializerDescriptor descriptor) {
        descriptors.remove(descriptor);
    }
}
