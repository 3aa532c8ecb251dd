package com.ibm.frameworks.industrial.viz.services;

import com.ibm.exception.TransientException;
import com.ibm.frameworks.industrial.viz.config.VisualizerConfiguration;
import com.ibm.frameworks.industrial.viz.services.rsm.worker.IVisualizerWorker;
import com.ibm.frameworks.industrial.viz.services.rsm.worker.RsmVisualizerWorker;

import java.lang.reflect.Constructor;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utility class to obtain IVisualizerWorker objects from the configuration
 *
 */
public class VizWorkerFinder {
  
  private static final Logger logger = 
    Logger.getLogger(VizWorkerFinder.class.getCanonicalName(), 
                     "com.ibm.frameworks.industrial.viz.services.logging.log");
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";
  
  
  /**
   * Returns an RsmWorker by obtaining and instantiating the class name
   *  from the configuration
   *
   * @return the IVisualizerWorker
   * @throws TransientException if there is a configuration problem to return the worker
   */
  public static IVisualizerWorker getRsmWorker() throws TransientException {
    
    String workerClassName = VisualizerConfiguration.getRsmWorkerClassName();
    // getWorker has already cast to IVisualizerWorker, so this cast cannot fail.
    return (IVisualizerWorker)getWorker(workerClassName);
    
  }


  /**
   * Returns the worker based on its classname
   *
   * @param workerClassName name of IVisualizerWorker class to instantiate
   * @return an instance of the IVisualizerWorker
   * @throws TransientException if there is a configuration problem to return the worker
   */
  private static Object getWorker(String workerClassName) throws TransientException {

    logger.fine("CDIVS0227T");
    Class workerClass = null;
    IVisualizerWorker theWorker = null;

    // Only null is rejected here. An empty name reaches loadClass and fails there as
    // ClassNotFoundException.
    if (workerClassName == null) {
      logger.severe("CDIVS0228E");
      throw new TransientException("No VisualizerWorker classname found");
    }

    try {
      // The configured class is loaded through the class loader of RsmVisualizerWorker, so it must
      // be visible to that loader. Building the instance runs the RsmVisualizerWorker constructor
      // on every call.
      RsmVisualizerWorker dummy = new RsmVisualizerWorker();
      workerClass = 
          dummy.getClass().getClassLoader().loadClass(workerClassName);
    } catch (ClassNotFoundException e) {
      logger.log(Level.SEVERE, "CDIVS0229E", workerClassName);
      logger.log(Level.SEVERE, "CDIVS0229E", e);
      throw new TransientException("Cannot load " + workerClassName, e);
    }

    //Obtain the no-args constructor for this class
    Constructor ctor = null;
    try {
      // getConstructor finds only a public no-argument constructor. A worker class without one is
      // rejected here.
      ctor = workerClass.getConstructor();
    } catch (Exception e) {
      logger.log(Level.SEVERE, "CDIVS0230E", e);
      throw new TransientException("Cannot load () constructor " + e);
    }

    //Use the constructor to instantiate the object
    try {
      // A class that does not implement IVisualizerWorker fails this cast. That failure is
      // reported as TransientException, the same as a failing constructor.
      theWorker = (IVisualizerWorker)ctor.newInstance();
    } catch (Exception e) {
      logger.log(Level.SEVERE, "CDIVS0231E", e);
      throw new TransientException("Cannot load () constructor " + e);
    }

    // The guard avoids allocating the parameter array when FINE logging is off.
    if (logger.isLoggable(Level.FINE)) {
      logger.log(Level.FINE, "CDIVS0232T", new Object[] { workerClassName,
                                                          theWorker });
    }

    return theWorker;
  }


}
