// Stand-in for the application server's asynchronous-beans WorkWithExecutionContext: a Work bundled with the creating thread's context.
package com.ibm.websphere.asynchbeans;

public interface WorkWithExecutionContext {

    /** The wrapped Work. */
    Work getWork();
}
