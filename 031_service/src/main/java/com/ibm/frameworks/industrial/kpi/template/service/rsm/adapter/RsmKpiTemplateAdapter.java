/*
 * Gives KPI template storage in the RSM repository by forwarding each template operation (create,
 * update, get, delete and both getAll forms) to its own delegate object. Both constructors build
 * one KpiDtoTransformer from the runtime metadata service returned by
 * KpiRuntimeMetadataServiceEjbFactory, then wire all five delegates to that transformer and to a
 * single RSM service, so every operation shares the same service and transformer state. The
 * no-argument constructor creates its own KpiGenericRsmServiceImpl, while the other uses the
 * caller's service. initialise is a separate call that only tests the connection and is not needed
 * before the forwarding methods run.
 */
package com.ibm.frameworks.industrial.kpi.template.service.rsm.adapter;

import com.ibm.frameworks.industrial.kpi.KpiFilter;
import com.ibm.frameworks.industrial.kpi.runtime.metadata.service.ejb.KpiRuntimeMetadataServiceEjbFactory;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiDtoTransformer;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiGenericRsmService;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiGenericRsmServiceImpl;
import com.ibm.frameworks.industrial.kpi.template.KpiTemplate;
import com.ibm.frameworks.industrial.kpi.template.KpiTemplateReference;
import com.ibm.frameworks.industrial.kpi.template.service.KpiTemplateAdapter;
import com.ibm.frameworks.industrial.kpi.template.service.rsm.adapter.delegate.KpiTemplateCreateDelegate;
import com.ibm.frameworks.industrial.kpi.template.service.rsm.adapter.delegate.KpiTemplateDeleteDelegate;
import com.ibm.frameworks.industrial.kpi.template.service.rsm.adapter.delegate.KpiTemplateGetAllDelegate;
import com.ibm.frameworks.industrial.kpi.template.service.rsm.adapter.delegate.KpiTemplateGetDelegate;
import com.ibm.frameworks.industrial.kpi.template.service.rsm.adapter.delegate.KpiTemplateUpdateDelegate;

import java.util.List;

/**
 * Implementation of the KpiTemplateAdapter that stores KPI templates through the generic RSM service.
 */
public class RsmKpiTemplateAdapter implements KpiTemplateAdapter {
  
  /**
   * The one RSM service handed to every delegate; it is also exposed through
   * getKpiGenericRsmService.
   */
  private final KpiGenericRsmService kpiGenericRsmService ;
  /**
   * Shared by all five delegates, so they convert between templates and RSM DTOs in the same way.
   */
  private final KpiDtoTransformer kpiDtoTransformer;
  private final KpiTemplateCreateDelegate createDelegate ;
  private final KpiTemplateUpdateDelegate updateDelegate;
  private final KpiTemplateGetDelegate getDelegate;
  private final KpiTemplateDeleteDelegate deleteDelegate;
  private final KpiTemplateGetAllDelegate getAllDelegate;
  
  
  /**
   * Builds its own KpiGenericRsmServiceImpl and then wires the delegates exactly as the other
   * constructor does.
   */
  public RsmKpiTemplateAdapter (){
    this.kpiGenericRsmService = new KpiGenericRsmServiceImpl();
    this.kpiDtoTransformer = new KpiDtoTransformer(KpiRuntimeMetadataServiceEjbFactory.getService());
    // The delegates are built after both fields are set, so each receives the service and
    // transformer just created.
    this.createDelegate = new KpiTemplateCreateDelegate(kpiGenericRsmService, this.kpiDtoTransformer);
    this.updateDelegate = new KpiTemplateUpdateDelegate(kpiGenericRsmService, this.kpiDtoTransformer);
    this.getDelegate = new KpiTemplateGetDelegate(kpiGenericRsmService, this.kpiDtoTransformer);
    this.getAllDelegate = new KpiTemplateGetAllDelegate(kpiGenericRsmService, this.kpiDtoTransformer);
    this.deleteDelegate = new KpiTemplateDeleteDelegate(kpiGenericRsmService, this.kpiDtoTransformer);
  }
  
  /**
   * Constructs a new instance with the specified RSM service.
   * @param kpiService A Generic KPI service implementation.
   */
  public RsmKpiTemplateAdapter (final KpiGenericRsmService kpiService) {
    // The given service is stored without a null check; if it is null, initialise skips its
    // connection test.
    this.kpiGenericRsmService = kpiService ;
    this.kpiDtoTransformer = new KpiDtoTransformer(KpiRuntimeMetadataServiceEjbFactory.getService());
    this.createDelegate = new KpiTemplateCreateDelegate(kpiGenericRsmService, this.kpiDtoTransformer);
    this.updateDelegate = new KpiTemplateUpdateDelegate(kpiGenericRsmService, this.kpiDtoTransformer);
    this.getDelegate = new KpiTemplateGetDelegate(kpiGenericRsmService, this.kpiDtoTransformer);
    this.getAllDelegate = new KpiTemplateGetAllDelegate(kpiGenericRsmService, this.kpiDtoTransformer);
    this.deleteDelegate = new KpiTemplateDeleteDelegate(kpiGenericRsmService, this.kpiDtoTransformer);
  }

  
  /**
   * Not one of the overridden adapter methods; callers invoke it separately to check the RSM
   * connection before use.
   */
  public void initialise() {
    // verify the RSM connection
    if (kpiGenericRsmService != null) {
      kpiGenericRsmService.testConnection();
    }
    
  }

  @Override
  public String create(final KpiTemplate kpiTemplate) {
    return createDelegate.doCreate(kpiTemplate);
  }

  @Override
  public void update(final String uri, final KpiTemplate kpiTemplate) {
    updateDelegate.doUpdate(uri, kpiTemplate);
  }

  @Override
  public KpiTemplate get(final String uri) {
    return getDelegate.doGet(uri);

  } 

  /**
   * Returns the delete delegate's commit flag, which is true only when its delete transaction
   * committed.
   */
  @Override
  public boolean delete(final String uri) {
    boolean success = deleteDelegate.doDelete(uri);
    return success;
  }

  @Override
  public List<KpiTemplateReference> getAll() {
    return getAllDelegate.doGetAll();
  }

  /**
   * Only the first filter is applied by the delegate; a null or empty array gives the unfiltered
   * result.
   */
  @Override
  public List<KpiTemplateReference> getAll(KpiFilter... kpiFilter) {
    return getAllDelegate.doGetAll(kpiFilter);
  }
  
  
  /**
   * Gives callers the same service instance that the delegates use, not a copy.
   */
  public KpiGenericRsmService getKpiGenericRsmService() {
    return kpiGenericRsmService;
  }
}
