package com.ibm.frwks.industrial.lcm;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * The asset lifecycle manager facade of the asset repository server (outside the suite).
 */
public interface IndFrwksSolLifeCycleManagerFacade extends EJBObject {

	/**
	 * Stores a new version of an asset; the answer carries the asset's repository id and the
	 * creation status.
	 */
	IndFrwksSolLCMAssetVO versionNewAsset(IndFrwksSolLCMAssetVO asset, String user, String password) throws RemoteException;
}
