// Stand-in for the application server's object cache (service/cache/...): a map whose entries expire (implementation: com.ibm.ws.cache.InMemoryDistributedMap).
package com.ibm.websphere.cache;

import java.util.Map;

public interface DistributedObjectCache extends Map {

    /**
     * Stores a value. timeToLive: seconds the entry lives (0 or less: the cache's default);
     * inactivityTime: seconds the entry lives without being read (0 or less: no limit). Priority,
     * sharing policy and dependency ids concern a cluster-wide cache and have no effect in one process.
     */
    Object put(Object key, Object value, int priority, int timeToLive, int inactivityTime, int sharingPolicy,
            Object[] dependencyIds);
}
