/*
 * Implements KpiInstanceService by checking each request and then handing the work to the one
 * KpiInstanceAdapter passed to the constructor. Create and update run a validator from
 * KpiInstanceValidatorFactory before calling the adapter. Get and update turn a blank, mismatched
 * or unknown URI into KpiInvalidRequestException or KpiNotFoundException. Both getAll forms turn a
 * null adapter result into an empty list. connectToRsm tests a connection only when the adapter is
 * an RsmKpiInstanceAdapter, and otherwise logs a warning using a key from
 * KpiInstanceServicesLogging.
 */
package com.ibm.frameworks.industrial.kpi.instance.service;

import com.ibm.frameworks.industrial.kpi.KpiFilter;
import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstance;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceReference;
import com.ibm.frameworks.industrial.kpi.instance.service.api.KpiInstanceService;
import com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.RsmKpiInstanceAdapter;
import com.ibm.frameworks.industrial.kpi.instance.service.validation.KpiInstanceValidatorFactory;
import com.ibm.frameworks.industrial.kpi.service.api.KpiInvalidRequestException;
import com.ibm.frameworks.industrial.kpi.service.api.KpiNotFoundException;
import com.ibm.frameworks.industrial.kpi.service.api.KpiServiceConfigurationException;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiGenericRsmService;
import com.ibm.frameworks.industrial.rest.exception.BaseErrorMessages;

import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <b>AdaptableKpiInstanceService</b>
 * 
 * A KpiInstanceService that delegates CRUD operations to a KpiInstanceAdapter
 * 
 */

public class AdaptableKpiInstanceService implements KpiInstanceService {

   /*
    * Constants
    */

   public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Acme Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Corp.\n\n";

   /*
    * Instance Variables
    */

   private final KpiInstanceAdapter instanceAdapter;

   /*
    * Logging
    */

   private static final Logger logger = Logger.getLogger( AdaptableKpiInstanceService.class.getCanonicalName(), KpiInstanceServicesLogging.RESOURCE_BUNDLE  );

   /**
    * This creates a new AdaptableKpiInstanceService using the specified KpiInstanceAdapter to persist the Service's KpiInstances
    * @param instanceAdapter adapter used by this Service to persist KpiInstances
    */
   public AdaptableKpiInstanceService(KpiInstanceAdapter instanceAdapter){

      // Rejecting null here lets every later method call instanceAdapter without a check, and the
      // final field cannot change after construction.
      if (instanceAdapter == null){
         throw new KpiServiceConfigurationException(BaseErrorMessages.UNKNOWN_ERROR, "No RSM Adapter specified.");
      }
      else{
         this.instanceAdapter = instanceAdapter;
      }

   }

   public String create(KpiInstance instance) {

      // A new factory is made on every call, and validation runs before the adapter so the adapter
      // only receives an instance that has passed the create validator.
      new KpiInstanceValidatorFactory().getCreateValidator().validate(instance);

      return instanceAdapter.create(instance);
   }

   public KpiInstance get(String uri) {

      // the specified URI must not be null or blank
      if (isBlank(uri)){
         // The message parameter is the URI as given, so it may be null or whitespace.
         throw new KpiInvalidRequestException(BaseErrorMessages.withParams(KpiErrorMessages.MISSING_URI, new String[]{uri}), "No KPI instance URI specified.");
      }

      KpiInstance kpiInstance = instanceAdapter.get(uri);

      // The adapter reports a missing instance by returning null; turning that into
      // KpiNotFoundException means this method never returns null.
      if (kpiInstance == null){
         throw new KpiNotFoundException(BaseErrorMessages.withParams(KpiErrorMessages.INSTANCE_NOT_FOUND, new String[]{uri}), "Could not find KPI instance with URI [" + uri + "].");
      }

      return kpiInstance;
   }

   private boolean isBlank(String string){
      // A null string, "" or "   " (which trims to length 0) counts as blank, while " a " trims to
      // "a" and does not; length can never be negative, so <= 0 acts as == 0.
      if (string == null || string.trim().length() <= 0){
         return true;
      }
      return false;
   }

   public KpiInstance update(String uri, KpiInstance transientInstance) {

      // The given URI must match that on the KpiInstance being updated
      if(!uri.equals(transientInstance.getUri())){
         // The uri is dereferenced just above, so both arguments must be non-null; for example,
         // uri "a" with an instance URI of "b" ends up here.
         throw new KpiInvalidRequestException(BaseErrorMessages.withParams( KpiErrorMessages.INSTANCE_UPDATE_URI_MISMATCH, new String[]{uri} ), "Instance URI: [" +uri+ "] Instance Object URI: [" + transientInstance.getUri()+ "]");
      }

      // Validate the KpiInstance to be updated
      new KpiInstanceValidatorFactory().getUpdateValidator().validate(transientInstance);

      // Update the KpiInstance
      instanceAdapter.update(uri, transientInstance);

      // Return the KpiInstance as it is now persisted
      return instanceAdapter.get(uri);

   }

   public boolean delete(String uri, KpiFilter... filter) {
      // The filters pass straight through, and unlike get there is no blank-URI check before the
      // adapter is called.
      return instanceAdapter.delete(uri, filter );
   }

   public boolean deleteAll(){
      return instanceAdapter.deleteAll();
   }

   public List<KpiInstanceReference> getAll() {

      List<KpiInstanceReference> kpiInstances = instanceAdapter.getAll();

      // A null result becomes an immutable empty list, while a non-null list is returned as the
      // adapter built it.
      if (kpiInstances == null){
         return Collections.emptyList();
      }

      return kpiInstances;

   }

   public List<KpiInstanceReference> getAll(KpiFilter... kpiFilter) {

      List<KpiInstanceReference> kpiInstances = instanceAdapter.getAll(kpiFilter);

      // Same null-to-empty rule as the unfiltered getAll above.
      if (kpiInstances == null){
         return Collections.emptyList();
      }

      return kpiInstances;

   }

   public void connectToRsm() {

      // Only the RSM adapter exposes a service with testConnection; any other adapter type leads
      // to the warning branch.
      if (instanceAdapter instanceof RsmKpiInstanceAdapter) {
         RsmKpiInstanceAdapter rsmAdapter = (RsmKpiInstanceAdapter) instanceAdapter;

         KpiGenericRsmService rsmService = rsmAdapter.getKpiGenericRsmService();
         rsmService.testConnection();
      } else{
         // The adapter's canonical class name fills the warning's single parameter.
         logger.log( Level.WARNING, KpiInstanceServicesLogging.WARN_ADAPTER_DOES_NOT_SUPPORT_PRE_INITIALISATION, instanceAdapter.getClass().getCanonicalName() );
      }

   }

}
