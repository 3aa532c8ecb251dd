/*
 * Holds what a worker needs for one step of one process: the processor that records step state,
 * the data access for stored files, the process name, the input step state, the model server
 * handle and the adapter binding. Every field is final and set only by the constructor, and each
 * getter returns its field unchanged.
 */
package com.ibm.iss.iic.model.management.workers;

import com.ibm.iss.iic.das.adapter.binding.ejb.IICAdapterBindingEJBLocal;
import com.ibm.iss.iic.model.management.ejb.internal.ModelManagementProcessorLocal;
import com.ibm.iss.iic.model.management.ejb.internal.ProcessDataAccess;
import com.ibm.iss.iic.model.management.states.StepState;
import com.ibm.iss.iic.model.server.ejb.ModelManagement;

public class WorkerContext
{
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";
  private final ModelManagementProcessorLocal modelManagementProcessor;
  private final ProcessDataAccess processDataAccess;
  private final String processName;
  private final StepState inputState;
  private final ModelManagement modelManagement;
  private final IICAdapterBindingEJBLocal adapterBinding;
  
  public ProcessDataAccess getProcessDataAccess()
  {
    return this.processDataAccess;
  }
  
  /**
   * Takes all six dependencies at once and checks none of them for null. A null value surfaces
   * only when a worker calls the matching getter and uses the result.
   */
  public WorkerContext(ModelManagementProcessorLocal modelManagementProcessor, ProcessDataAccess processDataAccess, String processName, StepState inputState, ModelManagement modelManagement, IICAdapterBindingEJBLocal adapterBinding)
  {
    this.modelManagementProcessor = modelManagementProcessor;
    this.processDataAccess = processDataAccess;
    this.processName = processName;
    this.inputState = inputState;
    this.modelManagement = modelManagement;
    this.adapterBinding = adapterBinding;
  }
  
  public ModelManagementProcessorLocal getModelManagementProcessor()
  {
    return this.modelManagementProcessor;
  }
  
  public ModelManagement getModelManagement()
  {
    return this.modelManagement;
  }
  
  public IICAdapterBindingEJBLocal getAdapterBinding()
  {
    return this.adapterBinding;
  }
  
  public String getProcessName()
  {
    return this.processName;
  }
  
  public StepState getInputState()
  {
    return this.inputState;
  }
}
