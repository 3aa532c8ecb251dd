/*
 * Runs a KPI instance identified by its URI and returns its numeric result, optionally publishing
 * it. The three entry points chain into one another: execute fixes publish to true,
 * executeAndPublish adds null publish parameters, and executeAndPublishWithParameters gets the
 * execution service from KpiInstanceExecutionServiceEjbFactory and calls it. Only the result value
 * comes back to the caller; the rest of the execution result is dropped.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.ws;

import com.ibm.frameworks.industrial.kpi.instance.execution.KpiInstanceExecutionResult;
import com.ibm.frameworks.industrial.kpi.instance.execution.service.ejb.KpiInstanceExecutionServiceEjbFactory;

import java.rmi.Remote;
import java.util.HashMap;

public class InstanceExecutionWebService implements Remote
{
  private static final long serialVersionUID = 1L;

  /**
   * @param instanceUri
   * @return the double value of the execution result of the input instanceUri
   */
  public Double execute (String instanceUri)
  {
    // Publishing is on by default, so a caller wanting an unpublished run must call
    // executeAndPublish with false.
    return executeAndPublish (instanceUri, true);
  }

  /**
   * @param instanceUri
   * @param publish 
   * @return the double value of the execution result of the input instanceUri
   */
  public Double executeAndPublish(String instanceUri, boolean publish)
  {
    // Null here means no extra publish parameters and is handed to the service unchanged.
    return executeAndPublishWithParameters(instanceUri, publish, null);
  }

  public Double executeAndPublishWithParameters(String instanceUri, boolean publish, HashMap<String,String> publishParameters)
  {
    // The service is fetched from the factory on every call rather than kept in a field.
    KpiInstanceExecutionResult  result =
        KpiInstanceExecutionServiceEjbFactory.getService()
            .execute (instanceUri, publish, publishParameters);
    return result.getResultValue();
  }

  public final static String COPYRIGHT = "\n\n" +
                                         "Licensed Materials - Property of IBM\n\n" +
                                         "IBM Integrated Information Core PID 5724-Y59IB\n\n" +
                                         "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
                                         "US Government Users Restricted Rights - Use, duplication or\n" +
                                         "disclosure restricted by GSA ADP Schedule Contract with\n" +
                                         "IBM Corp.\n\n";
}
