// Stand-in for the RDF store client library: the AppInitializer descriptors of the running applications, each with its init level.
package com.ibm.team.jfs.internal.app.servlet;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AppInitializerRegistry {

    public static final AppInitializerRegistry INSTANCE = new AppInitializerRegistry();

    private final Map<IAppInitializerDescriptor, Integer> descriptors = new ConcurrentHashMap<IAppInitializerDescriptor, Integer>();

    private AppInitializerRegistry() {
    }

    public void add(IAppInitializerDescriptor descriptor, int initLevel) {
        descriptors.put(descriptor, initLevel);
    }

    public void remove(IAppInitializerDescriptor descriptor) {
        descriptors.remove(descriptor);
    }
}
