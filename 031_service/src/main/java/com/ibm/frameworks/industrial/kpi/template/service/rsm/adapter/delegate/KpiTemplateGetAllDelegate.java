/*
 * Reads KPI template summaries from the RSM service and turns each returned property set into a
 * KpiTemplateReference through the transformer. Only the name, description and deprecated
 * properties are requested. The unfiltered path queries every kpi:KpiTemplate instance. The
 * filtered path uses only the first filter, which KpiRsmFilterMapper turns into either a
 * property-value filter node or an association lookup. Both paths build a new list and return an
 * empty one when the service returns null.
 */
package com.ibm.frameworks.industrial.kpi.template.service.rsm.adapter.delegate;

import com.ibm.frameworks.industrial.kpi.KpiFilter;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiDtoTransformer;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiGenericRsmService;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiRsmFilterMapper;
import com.ibm.frameworks.industrial.kpi.template.KpiTemplateReference;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Delegate class used to get all KPI templates.
 */
public class KpiTemplateGetAllDelegate {

  private final KpiGenericRsmService kpiGenericRsmService;
  private final KpiDtoTransformer kpiDtoTransformer;

  /**
   * Constructs a new instance with the specified arguments.
   * @param kpiGenericRsmService A Generic KPI service implementation.
   * @param kpiDtoTransformer value transformer.
   */
  public KpiTemplateGetAllDelegate(KpiGenericRsmService kpiGenericRsmService,
      KpiDtoTransformer kpiDtoTransformer) {
    this.kpiGenericRsmService = kpiGenericRsmService;
    this.kpiDtoTransformer = kpiDtoTransformer;
    
  }

  /**
   * executes the delegate
   * @return list of KPI references
   */
  public List<KpiTemplateReference> doGetAll() {
    // The transformer builds each reference from only these three properties.
    String[] classProperties = new String[] {
      "kpi:DescriptiveObject.Name",
      "kpi:DescriptiveObject.Description",
      "kpi:KpiTemplate.Deprecated"
    };
    
    // A null result from the service gives an empty list rather than null.
    List<PropertyValueDto> instances = kpiGenericRsmService.getAllInstances("kpi:KpiTemplate", classProperties);
    List<KpiTemplateReference> allTemplates = new ArrayList<KpiTemplateReference>();
    if ( instances != null) {
      for (PropertyValueDto properties : instances) {
        allTemplates.add(this.kpiDtoTransformer.transformTemplateReference(properties));
      }
      return allTemplates;
    }
    
    else return allTemplates;
  }


  /**
   * executes the delegate, filtering results
   * @param kpiFilter the filter to be applied
   * @return list of KPI references
   */
  public List<KpiTemplateReference> doGetAll(KpiFilter... kpiFilter) {
    // Only kpiFilter[0] is used. No filters, or a null first filter, falls back to the unfiltered
    // query, and any further filters are ignored; for example doGetAll(null, f) returns all
    // templates.
    if (kpiFilter == null || kpiFilter.length == 0 || kpiFilter[0]==null){
      return this.doGetAll();
    }
    else {
      String[] classProperties = new String[] {
          "kpi:DescriptiveObject.Name",
          "kpi:DescriptiveObject.Description",
          "kpi:KpiTemplate.Deprecated"
        };
    
        KpiRsmFilterMapper kpiRsmFilterMapper = new KpiRsmFilterMapper("kpi:KpiTemplate", kpiFilter[0], kpiDtoTransformer);
        // Starts empty, so a filter type that is neither PROPERTYVALUE nor ASSOCIATION gives an
        // empty result.
        List<PropertyValueDto> templates = new ArrayList<>();
        if (kpiRsmFilterMapper.getFilterType() == KpiRsmFilterMapper.FILTERTYPE.PROPERTYVALUE){
          templates = kpiGenericRsmService.getAllInstances("kpi:KpiTemplate", classProperties, kpiRsmFilterMapper.getFilterNodeDto());
        }
        else if (kpiRsmFilterMapper.getFilterType()==KpiRsmFilterMapper.FILTERTYPE.ASSOCIATION){
          // Finds templates reached through the mapper's association class, starting from the
          // instance named by the filter's field value.
          PropertyValueDto[] instanceDtos = 
                        kpiGenericRsmService.getAssociatedInstanceDtos(
                                kpiRsmFilterMapper.getFieldValue(), kpiRsmFilterMapper.getAssociationClass(), 
                                "kpi:KpiTemplate", classProperties);
      
          // Arrays.asList gives a fixed-size view of the array; it is only read below.
          templates = Arrays.asList(instanceDtos);
        }
        List<KpiTemplateReference> allTemplates = new ArrayList<KpiTemplateReference>();
        // This null check covers a null list returned by the property-value query.
        if ( templates != null) {
          for (PropertyValueDto properties : templates) {
            allTemplates.add(this.kpiDtoTransformer.transformTemplateReference(properties));
          }
          return allTemplates;
        }
        
        else return allTemplates;
      }

    }

}
