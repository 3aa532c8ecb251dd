// Stand-in for the application server's administration Session: identifies one caller's configuration workspace.
package com.ibm.websphere.management;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

public class Session implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final AtomicLong IDS = new AtomicLong();

    private final long id = IDS.incrementAndGet();

    public Session() {
    }

    public String toString() {
        return "Session[" + id + "]";
    }
}
