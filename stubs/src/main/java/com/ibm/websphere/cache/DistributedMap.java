// Stand-in for the application server's object cache map (service/cache/...): a map whose entries expire (implementation: com.ibm.ws.cache.InMemoryDistributedMap).
package com.ibm.websphere.cache;

public interface DistributedMap extends DistributedObjectCache {

    /** Stores a value that lives timeToLive seconds (0 or less: the cache's default). */
    Object put(Object key, Object value, int priority, int timeToLive, int sharingPolicy, Object[] dependencyIds);

    /** Default time to live in seconds of entries stored without one (0 or less: no expiry). */
    void setTimeToLive(int timeToLive);
}
