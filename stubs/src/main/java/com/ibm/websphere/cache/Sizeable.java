// Stand-in for the application server's object-cache Sizeable: a cached value that reports its own size.
package com.ibm.websphere.cache;

public interface Sizeable {

    /** Approximate size of the object in bytes. */
    long getObjectSize();
}
