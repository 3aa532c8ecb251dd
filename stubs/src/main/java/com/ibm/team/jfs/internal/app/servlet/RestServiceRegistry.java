// Stand-in for the RDF store client library: the RestService descriptors of the running applications, by alias.
package com.ibm.team.jfs.internal.app.servlet;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RestServiceRegistry {

    public static final RestServiceRegistry INSTANCE = new RestServiceRegistry();

    private final Map<String, IRestServiceDescriptor> descriptors = new ConcurrentHashMap<String, IRestServiceDescriptor>();

    private RestServiceRegistry() {
    }

    public void add(String alias, IRestServiceDescriptor descriptor) {
        descriptors.put(alias, descriptor);
    }

    public void remove(String alias) {
        descriptors.remove(alias);
    }
}
