package com.ibm.frameworks.industrial.kpi.template.service.rsm.adapter.delegate;

import com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.delegate.KpiInstanceDeleteAllDelegate;
import com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.mapping.KpiTemplateToInstancesManager;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiDtoTransformer;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiGenericRsmService;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiRsmConstants;
import com.ibm.frameworks.industrial.kpi.service.rsm.RsmInstanceDeleteTransaction;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;

/**
 * Delegate to delete a KPI template from the RSM repository.
 *
 */
public class KpiTemplateDeleteDelegate {
  private final KpiGenericRsmService kpiGenericRsmService;
  private final KpiDtoTransformer kpiDtoTransformer;
  /**
   * Shared singleton that maps templates to their instances. Its entry for the template is removed
   * once deletion has run.
   */
  private final KpiTemplateToInstancesManager kpiManager;
  /**
   * Constructs a new instance with the specified arguments.
   * @param kpiGenericRsmService A Generic KPI service implementation.
   * @param kpiDtoTransformer value transformer.
   */
  public KpiTemplateDeleteDelegate(KpiGenericRsmService kpiGenericRsmService, KpiDtoTransformer kpiDtoTransformer) {
    this.kpiGenericRsmService = kpiGenericRsmService;
    this.kpiDtoTransformer = kpiDtoTransformer;
    kpiManager = KpiTemplateToInstancesManager.getInstance(); 
  }
  
  /**
   * Executes the delegate
   * @param uri URI of template to delete
   * @return success true if delete successful
   */
  public boolean doDelete(String uri) {
    // The template and its algorithm, constants and inputs are queued in one transaction and
    // removed together at commit.
    RsmInstanceDeleteTransaction transaction = new RsmInstanceDeleteTransaction(kpiGenericRsmService);
    // delete "top level" KPI object
    transaction.addKpiObjcetToDelete(uri);
    
    // Lookup the Algorithms
    PropertyValueDto[] existingAlgorithms = kpiGenericRsmService.getAssociatedInstanceDtos(
        uri,
        "kpi:KpiTemplate.hasA_KpiAlgorithm",
        "kpi:KpiAlgorithm",
        KpiRsmConstants.ALGORITHM_PROPERTIES );

    // Only the first algorithm is deleted, and only if it carries at least one property name. A
    // null or empty lookup queues no algorithm.
    if (existingAlgorithms != null && existingAlgorithms.length > 0 && existingAlgorithms[0] != null && 
        (existingAlgorithms[0].getPropertyName() != null) &&
        (existingAlgorithms[0].getPropertyName().length > 0)   ){
      PropertyValueDto existingAlgorithm = existingAlgorithms[0];
      transaction.addKpiObjcetToDelete( existingAlgorithm.getUri());
    }
    
    // Lookup the Constants
    PropertyValueDto[] existingConstants = kpiGenericRsmService.getAssociatedInstanceDtos(
        uri,
        "kpi:KpiTemplate.contains_KpiConstant",
        "kpi:KpiConstant",
        KpiRsmConstants.CONSTANT_PROPERTIES);
    
    // Lookup the Inputs
    PropertyValueDto[] existingInputs = kpiGenericRsmService.getAssociatedInstanceDtos(
        uri,
        "kpi:KpiTemplate.contains_KpiInput",
        "kpi:KpiInput",
        KpiRsmConstants.INPUT_PROPERTIES);
    

    // All association lookups happen before commit, so they read the links while the template
    // still exists.
    transaction.addKpiObjcetToDelete(existingConstants);
    transaction.addKpiObjcetToDelete(existingInputs);
    
    // Instance deletion and cache removal below run only if this commit succeeded. The
    // returned flag covers only this transaction.
    boolean committed = transaction.commit();
    
    if (committed) {
      // delete all instances
      deleteInstances(uri);
      
      // delete cache entry
      kpiManager.deleteTemplate(uri);
    }
    
    return committed;

  }
  
  /**
   * Creates a new instance delete delegate on each call, using the same service and transformer.
   */
  private void deleteInstances(String templateUri) {
    KpiInstanceDeleteAllDelegate kpiInstanceDeleteAllDelegate = new KpiInstanceDeleteAllDelegate(kpiGenericRsmService, kpiDtoTransformer);
    kpiInstanceDeleteAllDelegate.doDeleteAll(templateUri);
  }
}
