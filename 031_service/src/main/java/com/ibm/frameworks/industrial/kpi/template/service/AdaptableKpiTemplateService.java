package com.ibm.frameworks.industrial.kpi.template.service;

import com.ibm.frameworks.industrial.kpi.KpiFilter;
import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.service.api.KpiInvalidRequestException;
import com.ibm.frameworks.industrial.kpi.service.api.KpiNotFoundException;
import com.ibm.frameworks.industrial.kpi.service.api.KpiServiceConfigurationException;
import com.ibm.frameworks.industrial.kpi.template.KpiTemplate;
import com.ibm.frameworks.industrial.kpi.template.KpiTemplateReference;
import com.ibm.frameworks.industrial.kpi.template.service.api.KpiTemplateService;
import com.ibm.frameworks.industrial.kpi.template.service.validation.KpiTemplateValidatorFactory;
import com.ibm.frameworks.industrial.rest.exception.BaseErrorMessages;

import java.util.Collections;
import java.util.List;

/**
* Implementation of the KpiTemplateService interface that uses a KpiTemplateAdapter.
*/
public class AdaptableKpiTemplateService implements KpiTemplateService{
  
  private final KpiTemplateAdapter templateAdapter;
  
  /**
   * Constructs a new instance.
   * @param adapter The KPI adapter to use.
   */
  public AdaptableKpiTemplateService(final KpiTemplateAdapter adapter){
    // Fails at construction so every later call can use the adapter without its own null check.
    if(adapter == null){
      throw new KpiServiceConfigurationException(KpiErrorMessages.TEMPLATE_SERVICE_UNAVAILABLE, "No RSM Adapter specified.");
    }
    templateAdapter = adapter;
  }
  
  @Override
  public String create(final KpiTemplate template){
    validateTemplate(template);
    return templateAdapter.create(template);
  }
    
  @Override
  public KpiTemplate get(final String uri){
    checkUri(uri);
    KpiTemplate kpiTemplate = this.templateAdapter.get(uri); 
    // The adapter reports a missing template by returning null; this turns it into a not-found
    // error, so get never returns null.
    if (kpiTemplate == null) {
      throw new KpiNotFoundException(BaseErrorMessages.withParams(KpiErrorMessages.TEMPLATE_NOT_FOUND, new String[]{uri}),
          new StringBuilder("Could not find KPI template with URI [").append(uri).append("].").toString());
    }
    return kpiTemplate;
  }

  @Override
  public List<KpiTemplateReference> getAll(){
    List<KpiTemplateReference> kpiTemplates = this.templateAdapter.getAll();
    // A null from the adapter becomes an immutable empty list, so callers never receive null.
    if(kpiTemplates == null){
      return Collections.emptyList();
    }
    return kpiTemplates;
  }
  
  @Override
  public List<KpiTemplateReference> getAll(KpiFilter... filter){
    List<KpiTemplateReference> kpiTemplates = this.templateAdapter.getAll(filter);
    if(kpiTemplates == null){
      return Collections.emptyList();
    }
    return kpiTemplates;
  }

  @Override
  public KpiTemplate update(final String uri, final KpiTemplate template){
    checkUri(uri);
    // A template without its own URI is accepted and takes the path URI, but a different URI is
    // rejected before validation or any write. The template is dereferenced here, so a null
    // template fails at this point.
    if(template.getUri() != null && !template.getUri().equals(uri)){
      throw new KpiInvalidRequestException(KpiErrorMessages.MISSING_URI, new StringBuilder("Template URI [").append(uri).append("] and requested URI [").append(template.getUri()).append("] do not match.").toString());
    }
    validateTemplate(template);
    this.templateAdapter.update(uri, template);
    // Returns the stored state read back after the update rather than the argument, so values set
    // by the adapter are included. Unlike get, this read has no null check.
    return this.templateAdapter.get(uri);             // Reload updated template
  }

  @Override
  public boolean delete(final String uri){
    checkUri(uri);
    return this.templateAdapter.delete(uri);
  }
  
  /**
   * Performs validation of the specified KPI template.
   * @param template The KpiTemplate instance to validate (cannot be null).
   */
  private void validateTemplate(final KpiTemplate template){
    // A new factory is built on every call, so the validator is obtained afresh each time.
    new KpiTemplateValidatorFactory().getInstance().validate(template);
  }
  
  /**
   * Check the specified URI is present.
   * @param uri The URI to check.
   * @throws KpiInvalidRequestException if no URI was specified.
   */
  private void checkUri(final String uri){
    if(isBlank(uri)){
      throw new KpiInvalidRequestException(KpiErrorMessages.MISSING_URI, "No KPI Temlate URI specified.");
    }
  }
  
  /**
   * Checks whether the specified string is empty/blank.
   * @param value The String to check.
   * @return True if the string is blank else false.
   */
  private boolean isBlank(final String value){
    boolean isBlank = false;
      // Whitespace-only values count as blank; for example, "  " trims to length 0.
      if (value == null || value.trim().length() <= 0) {
          isBlank = true;
      }
      return isBlank;
  }
}
