// Stand-in for the RDF store client library: hands out one discovery helper per discovery service URL.
package com.ibm.team.jfs.app.discovery;

import com.ibm.team.jfs.app.discovery.internal.DiscoveryHelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Discovery {

    private static final Map<String, IDiscoveryHelper> HELPERS = new ConcurrentHashMap<String, IDiscoveryHelper>();

    /** Seconds a helper keeps the services it discovered (system property jfs.discovery.refreshInterval, 300). */
    private static volatile long refreshInterval = Long.getLong("jfs.discovery.refreshInterval", 300L);

    private Discovery() {
    }

    /** The helper of the discovery service at uri, created on first use and shared afterwards. */
    public static IDiscoveryHelper getHelper(String uri) {
        IDiscoveryHelper helper = HELPERS.get(uri);
        if (helper == null) {
            synchronized (HELPERS) {
                helper = HELPERS.get(uri);
                if (helper == null) {
                    helper = new DiscoveryHelper(uri);
                    HELPERS.put(uri, helper);
                }
            }
        }
        return helper;
    }

    /** Forgets the helper (and what it discovered): the next getHelper for its URL makes a new one. */
    public static void releaseHelper(IDiscoveryHelper helper) {
        if (helper != null) {
            HELPERS.remove(helper.getServiceUri(), helper);
        }
    }

    public static long getRefreshInterval() {
        return refreshInterval;
    }
}
