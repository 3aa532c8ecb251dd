// Stand-in for the RDF store client library: the RequestHandler descriptors of the running applications, by alias.
package com.ibm.team.jfs.internal.app.servlet;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RequestHandlerRegistry {

    public static final RequestHandlerRegistry INSTANCE = new RequestHandlerRegistry();

    private final Map<String, IRequestHandlerDescriptor> descriptors = new ConcurrentHashMap<String, IRequestHandlerDescriptor>();

    private RequestHandlerRegistry() {
    }

    public void add(String alias, IRequestHandlerDescriptor descriptor) {
        descriptors.put(alias, descriptor);
    }

    public void remove(String alias) {
        descriptors.remove(alias);
    }
}
