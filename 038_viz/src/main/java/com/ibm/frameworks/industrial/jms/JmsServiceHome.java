package com.ibm.frameworks.industrial.jms;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home of the JMS service, looked up at java:comp/env/ejb/JmsFacade.
 */
public interface JmsServiceHome extends EJBHome {

	JmsService create() throws CreateException, RemoteException;
}
