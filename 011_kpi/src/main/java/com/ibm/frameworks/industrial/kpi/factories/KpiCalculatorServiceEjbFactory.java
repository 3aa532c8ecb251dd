/*
 * Supplies the calculator service to KPI code through one static access point. If a service was
 * injected with setService, that instance is returned. Otherwise each call looks up the remote EJB
 * in JNDI and narrows it to CalculatorService. Any failure in the lookup or the narrowing becomes
 * a KpiServiceUnavailableException that keeps the cause. The injected field is shared by all
 * callers, and setting it back to null restores the lookup path.
 */
package com.ibm.frameworks.industrial.kpi.factories;

import com.ibm.frameworks.industrial.calculator.service.api.CalculatorService;
import com.ibm.frameworks.industrial.calculator.service.ejb.CalculatorServiceRemote;
import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.service.api.KpiServiceUnavailableException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

public class KpiCalculatorServiceEjbFactory {
  public static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Example Corp\n\nExample Corp Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
  /**
   * Built once at class load: the component environment prefix followed by the remote interface's
   * canonical class name.
   */
  private static final String CALC_EJB_NAME =
      new StringBuilder("java:comp/env/").append(CalculatorServiceRemote.class.getCanonicalName()).toString();
  private static CalculatorService persistentService;

  public static CalculatorService getService() {
    // A looked-up service is never stored in this field, so without an injected service every call
    // does a fresh JNDI lookup.
    if (persistentService != null) {
      return persistentService;
    } else {
      try {
        return (CalculatorService) PortableRemoteObject
            .narrow(getBean(CALC_EJB_NAME), CalculatorService.class);
      } catch (Exception e) {
        throw new KpiServiceUnavailableException(KpiErrorMessages.CALCULATOR_SERVICE_UNAVAILABLE,
            "Calculator service is unavailable. Ensure Calculator service is deployed and started.", e);
      }
    }
  }

  public static void setService(CalculatorService serviceParam) {
    persistentService = serviceParam;
  }

  private static Object getBean(String jndiName) throws Exception {
    Context ic = new InitialContext();
    try {
      return ic.lookup(jndiName);
    } finally {
      // The context is closed whether the lookup returns or throws.
      ic.close();
    }
  }

  /**
   * Private so the class is only used through its static methods.
   */
  private KpiCalculatorServiceEjbFactory() {

  }

}
