// Stand-in for the application server's asynchronous-beans WorkItem: the handle of one started Work.
package com.ibm.websphere.asynchbeans;

public interface WorkItem {

    /** Status of a Work that has been accepted but not yet started. */
    int STATUS_ACCEPTED = 1;
    /** Status of a Work that is running. */
    int STATUS_STARTED = 3;
    /** Status of a Work whose run() has returned or thrown (the callers test for 4). */
    int STATUS_COMPLETED = 4;

    /**
     * The Work this item ran, once it has completed (the Work holds its own results); null while it is
     * still pending or running.
     */
    Work getResult() throws WorkException;

    /** One of the STATUS_ constants. */
    int getStatus();
}
