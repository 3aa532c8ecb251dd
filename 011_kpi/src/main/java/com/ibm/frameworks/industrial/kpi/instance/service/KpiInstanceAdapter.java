/*
 * Declares what a store of KPI instances must offer, keyed by entity id strings. The id returned
 * by create is the key that update, get and delete take. Listing returns KpiInstanceReference
 * values rather than full instances. Optional KpiFilter arguments narrow deletes and listings, and
 * initialise is a separate setup step.
 */
package com.ibm.frameworks.industrial.kpi.instance.service;

import com.ibm.frameworks.industrial.kpi.KpiFilter;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstance;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceReference;

import java.util.List;

public interface KpiInstanceAdapter {

  public static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Example Corp\n\nExample Corp Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

  public String create(KpiInstance kpi);

  public void update(String entityId, KpiInstance kpiInstance);

  public KpiInstance get(String entityId);

  /**
   * The varargs filter may be given as zero arguments.
   */
  public boolean delete(String entityId, KpiFilter... filter);

  public boolean deleteAll();

  public List<KpiInstanceReference> getAll();

  public List<KpiInstanceReference> getAll(KpiFilter... filter);

  public void initialise();

}
