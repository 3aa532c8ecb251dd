// Stand-in for the application server's asynchronous-beans Work: a unit of work a WorkManager runs on a pooled thread.
package com.ibm.websphere.asynchbeans;

public interface Work extends Runnable {

    /** Asks the work to end early; the WorkManager does not call it, the callers do. */
    void release();
}
