/*
 * Implements KpiInstanceAdapter by handing each operation to its own delegate object, six in all.
 * Every delegate is given the same KpiGenericRsmService and KpiDtoTransformer, both made in the
 * constructor. The no-argument constructor creates a KpiGenericRsmServiceImpl, while the other
 * constructor uses the service the caller passes in. Each public operation forwards its arguments
 * to the matching delegate and returns that delegate's result unchanged.
 * AdaptableKpiInstanceService reaches the shared service through getKpiGenericRsmService to test
 * the connection.
 */
package com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter;

import com.ibm.frameworks.industrial.kpi.KpiFilter;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstance;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceReference;
import com.ibm.frameworks.industrial.kpi.instance.service.KpiInstanceAdapter;
import com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.delegate.KpiInstanceCreateDelegate;
import com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.delegate.KpiInstanceDeleteAllDelegate;
import com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.delegate.KpiInstanceDeleteDelegate;
import com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.delegate.KpiInstanceGetAllDelegate;
import com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.delegate.KpiInstanceGetDelegate;
import com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.delegate.KpiInstanceUpdateDelegate;
import com.ibm.frameworks.industrial.kpi.runtime.metadata.service.ejb.KpiRuntimeMetadataServiceEjbFactory;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiDtoTransformer;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiGenericRsmService;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiGenericRsmServiceImpl;

import java.util.List;

/**
 * All fields are final and set once in a constructor, so the service, transformer and delegates
 * stay fixed for the adapter's lifetime.
 */
public class RsmKpiInstanceAdapter  implements KpiInstanceAdapter {

   /*
    * Constants
    */

   public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Acme Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Corp.\n\n";

   /*
    * Instance Variables
    */

   private final KpiGenericRsmService kpiGenericRsmService;
   /**
    * A single transformer is shared by all six delegates rather than each delegate owning one.
    */
   private final KpiDtoTransformer kpiDtoTransformer;

   private final KpiInstanceCreateDelegate createDelegate;
   private final KpiInstanceUpdateDelegate updateDelegate;
   private final KpiInstanceDeleteDelegate deleteDelegate;
   private final KpiInstanceDeleteAllDelegate deleteAllDelegate;
   private final KpiInstanceGetDelegate getDelegate;
   private final KpiInstanceGetAllDelegate getAllDelegate;

	/**
	 * Creates a new KPI RSM Adapter using a standard RSM KPI service impl
	 */
	public RsmKpiInstanceAdapter(){

		// Initialise class variables
      kpiGenericRsmService = new KpiGenericRsmServiceImpl();

      // The transformer is given whatever metadata service the factory returns at this moment, so
      // that factory must be usable when the adapter is constructed.
      kpiDtoTransformer = new KpiDtoTransformer(KpiRuntimeMetadataServiceEjbFactory.getService());

      // The delegates are built after the service and transformer are assigned, so each one
      // receives the initialised shared objects.
      createDelegate = new KpiInstanceCreateDelegate(kpiGenericRsmService, kpiDtoTransformer);
      updateDelegate = new KpiInstanceUpdateDelegate(kpiGenericRsmService, kpiDtoTransformer);
      getDelegate = new KpiInstanceGetDelegate(kpiGenericRsmService, kpiDtoTransformer);
      getAllDelegate = new KpiInstanceGetAllDelegate(kpiGenericRsmService, kpiDtoTransformer);
      deleteDelegate = new KpiInstanceDeleteDelegate(kpiGenericRsmService, kpiDtoTransformer);
      deleteAllDelegate = new KpiInstanceDeleteAllDelegate(kpiGenericRsmService, kpiDtoTransformer);

	}

   /**
    * Creates a new KPI RSM Adapter using the specified RSM KPI service impl
    */
   public RsmKpiInstanceAdapter(KpiGenericRsmService kpiService){

      // Initialise class variables
      this.kpiGenericRsmService = kpiService;
      // Same wiring as the no-argument constructor, but built around the caller's service.
      kpiDtoTransformer = new KpiDtoTransformer(KpiRuntimeMetadataServiceEjbFactory.getService());

      createDelegate = new KpiInstanceCreateDelegate(kpiGenericRsmService, kpiDtoTransformer);
      updateDelegate = new KpiInstanceUpdateDelegate(kpiGenericRsmService, kpiDtoTransformer);
      getDelegate = new KpiInstanceGetDelegate(kpiGenericRsmService, kpiDtoTransformer);
      getAllDelegate = new KpiInstanceGetAllDelegate(kpiGenericRsmService, kpiDtoTransformer);
      deleteDelegate = new KpiInstanceDeleteDelegate(kpiGenericRsmService, kpiDtoTransformer);
      deleteAllDelegate = new KpiInstanceDeleteAllDelegate(kpiGenericRsmService, kpiDtoTransformer);
   }

   public void initialise() {
      // With a null service the connection test is skipped and no exception comes from this
      // method.
      if (kpiGenericRsmService != null) {
         kpiGenericRsmService.testConnection();
      }
   }

   @Override
   public String create(KpiInstance kpiInstance) {
      return createDelegate.doCreate(kpiInstance);
   }

   @Override
   public void update( String uri, KpiInstance kpiInstance) {
      updateDelegate.doUpdate(uri, kpiInstance);
   }

   @Override
   public KpiInstance get(String uri) {
      return getDelegate.doGet(uri);
   }

   @Override
   public boolean delete(String uri, KpiFilter... filter){
      // The result is whatever doDelete reports, and the filters reach the delegate unchanged.
      boolean deleted = deleteDelegate.doDelete(uri, filter);
      return deleted;
   }

   @Override
   public boolean deleteAll() {
      boolean deleted = deleteAllDelegate.doDeleteAll();
      return deleted;
   }

   @Override
   public List<KpiInstanceReference> getAll() {
      // Unfiltered listing; the delegate's list, null or not, is returned as is, and
      // AdaptableKpiInstanceService maps null to empty.
      return getAllDelegate.doGetAll();
   }

   @Override
   public List<KpiInstanceReference> getAll(KpiFilter... kpiFilter) {
      // Filtered listing uses the same delegate as the unfiltered form, through its overload that
      // takes filters.
      return getAllDelegate.doGetAll(kpiFilter);
   }

   /**
    * Gets the Generic RSM adapter being used by this RSM KPI Adapter
    * @return the Generic RSM adapter being used by this RSM KPI Adapter
    */
   public KpiGenericRsmService getKpiGenericRsmService(){
      // Returns the same instance every delegate uses, so a connection test on it checks the
      // service this adapter actually works through.
      return kpiGenericRsmService;
   }

}
