package com.ibm.frwks.industrial.lcm;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home of the asset lifecycle manager facade, the remote EJB of the asset repository server that
 * versions the suite's assets (a server outside the suite, found at the provider URL "rsm SolLCMApp").
 */
public interface IndFrwksSolLifeCycleManagerFacadeHome extends EJBHome {

	IndFrwksSolLifeCycleManagerFacade create() throws CreateException, RemoteException;
}
