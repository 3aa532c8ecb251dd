package com.ibm.frameworks.industrial.viz.services.rsm.accessejb;

import com.ibm.exception.TransientException;
import com.ibm.frameworks.industrial.viz.services.RsmAccessRunAsRoleRemote;
import com.ibm.frameworks.industrial.viz.services.RsmAccessWithSerializedDtos;
import com.ibm.iif.ims.adapt.rsm.IRsmAccess;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

/**
 * Factory to obtain an IRsmAccess object in a remote System
 * to be used by the Visualizer.
 * Connects via EJB to a Visualizer EJB, verifies the connection works, and returns
 * an adapter which wraps the EJB
 */
public class RsmAccessEJBFactory {
  
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";
  
  private static final Logger logger = 
    Logger.getLogger(RsmAccessEJBFactory.class.getCanonicalName(), 
                     "com.ibm.frameworks.industrial.viz.services.logging.log");

  /**
   * The EJB is looked up under the canonical name of its remote interface, so it must be bound in
   * JNDI under that name.
   */
  private static final String VIZ_SERVICES_EJB_NAME = RsmAccessRunAsRoleRemote.class.getCanonicalName();

  
  //The remote EJB that can be used to obtain the IRsmAccess object
  // The rsmAccessAdapter is a local interface in the Viz EJB container
  private static RsmAccessWithSerializedDtos rsmAccessEjb = null;
  /**
   * Both fields are static and shared by all callers. Every check replaces them.
   */
  private static IRsmAccess rsmAccessAdapter = null;

  /**
   * Returns the IRsmAccess object obtained via connection to the remote EJB.
   * Checks connection to the IRsmAccess via calls to EJBs by testing for a null reference..
   *
   * @return the RsmAccess object if connection to RSM succeeds
   * @throws TransientException if connection to RSM cannot be made
   */
  public static synchronized IRsmAccess getRsmAccess() throws TransientException {

    // Each call performs a fresh JNDI lookup and a remote reference check. The adapter is rebuilt
    // every time, not cached.
    if (!checkRsmAccess()) {
      throw new TransientException("Can't get reference to RsmAccess");
    }
    return rsmAccessAdapter;
  }

  /**
   * Checks that the EJBs exist and that the RsmAccess object may be obtained.
   * Failures are logged and reported as false.
   *
   * @return true if the EJB connection to RSM succeeds
   * @throws TransientException if connection to RSM fails
   */
  private static synchronized boolean checkRsmAccess() throws TransientException {
    // Any exception from the lookup, narrow or remote call yields false. getRsmAccess then throws
    // TransientException, and the cause appears only in the log.
    boolean bool = false;

    try {
      // RMI-IIOP remote references must be narrowed before they can be treated as the interface
      // type. A plain cast is not enough.
      rsmAccessEjb =
          (RsmAccessWithSerializedDtos)PortableRemoteObject.narrow(getBean(VIZ_SERVICES_EJB_NAME),
                                                     RsmAccessWithSerializedDtos.class);
      // The adapter is assigned even when the check returns false, but getRsmAccess does not
      // return it in that case.
      rsmAccessAdapter = new RsmAccessEjbAdapter(rsmAccessEjb);
      bool = rsmAccessEjb.checkReferenceToRsmAccess();
    } catch (Exception e) {
      logger.log(Level.SEVERE, "CDIVS0312E", e);
    }

    return bool;
  }

  /**
   * Obtains via JNDI a bean given the name
   *
   * @param jndiName of the bean to obtain
   * @return the remote bean object to query
   * @throws Exception if was not found
   */
  private static Object getBean(String jndiName) 
    throws Exception {

    // A new InitialContext with the default environment is created for each lookup.
    Context ic = new InitialContext();
    try {
      return ic.lookup(jndiName);
    } finally {
      ic.close();
    }
  }



}
