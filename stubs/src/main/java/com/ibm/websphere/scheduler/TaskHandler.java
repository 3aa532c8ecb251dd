// Stand-in for the application server's scheduler TaskHandler: the remote view of a session bean the scheduler calls at each run.
package com.ibm.websphere.scheduler;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface TaskHandler extends EJBObject {

    void process(TaskStatus status) throws RemoteException;
}
