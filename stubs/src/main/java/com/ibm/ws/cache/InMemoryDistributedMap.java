// Stand-in for the application server's object cache instances (service/cache/...): an in-process map honouring time-to-live and inactivity times.
package com.ibm.ws.cache;

import com.ibm.websphere.cache.DistributedMap;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One cache instance of the running program. The host creates it from a resource definition (public
 * no-arg constructor, property timeToLive in seconds as the default for entries stored without one).
 */
public class InMemoryDistributedMap extends AbstractMap implements DistributedMap {

    private final ConcurrentHashMap<Object, Entry> entries = new ConcurrentHashMap<Object, Entry>();

    private volatile int timeToLive = 0;

    public InMemoryDistributedMap() {
    }

    public void setTimeToLive(int timeToLive) {
        this.timeToLive = timeToLive;
    }

    public int getTimeToLive() {
        return timeToLive;
    }

    private static final class Entry {
        final Object value;
        final long expiresAt;
        final long inactivityMs;
        volatile long lastAccess;

        Entry(Object value, int ttlSeconds, int inactivitySeconds) {
            long now = System.currentTimeMillis();
            this.value = value;
            this.expiresAt = ttlSeconds > 0 ? now + ttlSeconds * 1000L : Long.MAX_VALUE;
            this.inactivityMs = inactivitySeconds > 0 ? inactivitySeconds * 1000L : 0L;
            this.lastAccess = now;
        }

        boolean expired(long now) {
            return now >= expiresAt || (inactivityMs > 0 && now - lastAccess >= inactivityMs);
        }
    }

    private Object store(Object key, Object value, int ttl, int inactivity) {
        if (key == null || value == null) {
            throw new NullPointerException("cache key and value must not be null");
        }
        Entry old = entries.put(key, new Entry(value, ttl > 0 ? ttl : timeToLive, inactivity));
        return old == null || old.expired(System.currentTimeMillis()) ? null : old.value;
    }

    private Entry live(Object key) {
        if (key == null) {
            return null;
        }
        Entry e = entries.get(key);
        if (e == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        if (e.expired(now)) {
            entries.remove(key, e);
            return null;
        }
        e.lastAccess = now;
        return e;
    }

    private void purge() {
        long now = System.currentTimeMillis();
        for (Iterator<Map.Entry<Object, Entry>> it = entries.entrySet().iterator(); it.hasNext();) {
            if (it.next().getValue().expired(now)) {
                it.remove();
            }
        }
    }

    public Object put(Object key, Object value) {
        return store(key, value, 0, 0);
    }

    public Object put(Object key, Object value, int priority, int timeToLive, int sharingPolicy,
            Object[] dependencyIds) {
        // The priority, sharingPolicy and dependencyIds arguments are ignored in this stub, so
        // nothing is shared and no dependency id can later invalidate the entry, unlike WebSphere,
        // which uses them.
        return store(key, value, timeToLive, 0);
    }

    public Object put(Object key, Object value, int priority, int timeToLive, int inactivityTime,
            int sharingPolicy, Object[] dependencyIds) {
        // Here too priority, sharingPolicy and dependencyIds are ignored, unlike WebSphere; only
        // timeToLive and inactivityTime take effect.
        return store(key, value, timeToLive, inactivityTime);
    }

    public Object get(Object key) {
        Entry e = live(key);
        return e == null ? null : e.value;
    }

    public boolean containsKey(Object key) {
        return live(key) != null;
    }

    public Object remove(Object key) {
        if (key == null) {
            return null;
        }
        Entry e = entries.remove(key);
        return e == null || e.expired(System.currentTimeMillis()) ? null : e.value;
    }

    public void clear() {
        entries.clear();
    }

    public int size() {
        purge();
        return entries.size();
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    public Set keySet() {
        purge();
        return entries.keySet();
    }

    public Collection values() {
        purge();
        return new AbstractCollection() {
            public Iterator iterator() {
                final Iterator<Entry> it = entries.values().iterator();
                return new Iterator() {
                    public boolean hasNext() {
                        return it.hasNext();
                    }

                    public Object next() {
                        return it.next().value;
                    }

                    public void remove() {
                        it.remove();
                    }
                };
            }

            public int size() {
                return entries.size();
            }
        };
    }

    public Set entrySet() {
        purge();
        return new AbstractSet() {
            public Iterator iterator() {
                final Iterator<Map.Entry<Object, Entry>> it = entries.entrySet().iterator();
                return new Iterator() {
                    public boolean hasNext() {
                        return it.hasNext();
                    }

                    public Object next() {
                        final Map.Entry<Object, Entry> e = it.next();
                        return new SimpleEntry(e.getKey(), e.getValue().value) {
                            private static final long serialVersionUID = 1L;

                            public Object setValue(Object value) {
                                super.setValue(value);
                                return store(e.getKey(), value, 0, 0);
                            }
                        };
                    }

                    public void remove() {
                        it.remove();
                    }
                };
            }

            public int size() {
                return entries.size();
            }
        };
    }
}
