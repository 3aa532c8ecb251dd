// Stand-in for the application server's asynchronous-beans WorkManager: runs Work on a thread pool (implementation: com.ibm.ws.asynchbeans.ThreadPoolWorkManager).
package com.ibm.websphere.asynchbeans;

import java.util.List;

public interface WorkManager {

    /** Queues the work on the pool and returns at once. */
    WorkItem startWork(Work work) throws WorkException;

    /** As startWork(Work); a daemon work gets a thread of its own instead of a pooled one. */
    WorkItem startWork(Work work, boolean isDaemon) throws WorkException;

    /** Runs a work created by create(Work) with the context captured at creation. */
    WorkItem startWork(WorkWithExecutionContext work) throws WorkException;

    WorkItem startWork(WorkWithExecutionContext work, boolean isDaemon) throws WorkException;

    /** Captures the calling thread's context (class loader, container context) for a later startWork. */
    WorkWithExecutionContext create(Work work) throws WorkException;

    /**
     * Waits for the WorkItems in the list. Every caller passes false for the flag and then reads every
     * item's result (their notes: "wait until all the workers have finished"), so the wait ends when
     * every item has completed, whatever the flag, or when timeoutMs has passed (a negative timeout
     * waits without limit, 0 does not wait). Returns true when every item has completed.
     */
    boolean join(List workItems, boolean joinFlag, int timeoutMs);
}
