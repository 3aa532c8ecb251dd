package com.ibm.frameworks.industrial.kpi.template.service.rsm.adapter.delegate;

import com.ibm.frameworks.industrial.kpi.KpiConstant;
import com.ibm.frameworks.industrial.kpi.KpiInput;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiDtoTransformer;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiGenericRsmService;
import com.ibm.frameworks.industrial.kpi.service.rsm.RsmInstanceCreateTransaction;
import com.ibm.frameworks.industrial.kpi.template.KpiTemplate;

/**
 * Delegate class that implements the create method for a RsmKpiTemplateAdapter.
 */
public class KpiTemplateCreateDelegate {
  private final KpiGenericRsmService kpiGenericRsmService;
  private final KpiDtoTransformer kpiDtoTransformer;

  /**
   * Constructs a new instance with the specified arguments.
   * @param kpiGenericRsmService A Generic KPI service implementation.
   * @param kpiDtoTransformer value transformer
   */
  public KpiTemplateCreateDelegate(KpiGenericRsmService kpiGenericRsmService, KpiDtoTransformer kpiDtoTransformer) {
    this.kpiGenericRsmService = kpiGenericRsmService;
    this.kpiDtoTransformer = kpiDtoTransformer;
  }
  
  /**
   * Executes the delegate
   * @param kpiTemplate The KPI template to create.
   * @return template uri
   */
  public String doCreate(KpiTemplate kpiTemplate) {
    
    // Every instance below is gathered in one transaction and written only at commit.
    RsmInstanceCreateTransaction transaction = new RsmInstanceCreateTransaction( kpiGenericRsmService);
    
    // create sub-instances
    transaction.createAndAssociateSubInstance(
      "kpi:KpiAlgorithm",
      kpiDtoTransformer.transform(kpiTemplate.getAlgorithm(), true),
      "kpi:KpiTemplate.hasA_KpiAlgorithm");
    
    // Each input, then each constant, becomes its own sub-instance linked to the template. Empty
    // lists add nothing, but a null list throws here.
    for (KpiInput kpiInput : kpiTemplate.getInputs() ) {
      transaction.createAndAssociateSubInstance(
        "kpi:KpiInput",
        kpiDtoTransformer.transform(kpiInput, true),
        "kpi:KpiTemplate.contains_KpiInput");
    }
    
    for (KpiConstant kpiConstant : kpiTemplate.getConstants() ) {
      transaction.createAndAssociateSubInstance(
        "kpi:KpiConstant",
        kpiDtoTransformer.transform(kpiConstant, true),
        "kpi:KpiTemplate.contains_KpiConstant");
    }
    
    // construct "top" element kpi template and then commit
    transaction.createInstance("kpi:KpiTemplate", kpiDtoTransformer.transform(kpiTemplate, true));
    
    // Returns the URI produced by commit. AdaptableKpiTemplateService.create passes it straight
    // back to its caller.
    return transaction.commit();

  }
}
