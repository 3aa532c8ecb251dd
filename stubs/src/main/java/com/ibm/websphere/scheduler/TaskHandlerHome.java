// Stand-in for the application server's scheduler TaskHandlerHome: the home the scheduler creates a TaskHandler bean from.
package com.ibm.websphere.scheduler;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface TaskHandlerHome extends EJBHome {

    TaskHandler create() throws CreateException, RemoteException;
}
