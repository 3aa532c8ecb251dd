/*
 * Lists KPI instances as lightweight references built from each instance's name and description.
 * An unfiltered call reads every instance. A filtered call lets KpiRsmFilterMapper decide between
 * two lookups. An association filter follows the association from the object whose URI is the
 * filter value. Any other filter is sent as a query node with the instance read. Both paths end in
 * toReferences.
 */
package com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.delegate;

import com.ibm.frameworks.industrial.kpi.KpiFilter;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceReference;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiDtoTransformer;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiGenericRsmService;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiRsmConstants;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiRsmFilterMapper;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the KPI instances of the RSM, all or those matching a filter: a name or description filter
 * queries the instances' properties, an owner filter follows the owner's association to its
 * instances.
 */
public class KpiInstanceGetAllDelegate extends BaseKpiInstanceDelegate {

    /**
     * Only these two properties are fetched, since a reference needs no more.
     */
    private static final String[] REFERENCE_PROPERTIES = new String[] { KpiRsmConstants.FLD_DESCRIPTIVE_OBJECT_NAME,
        KpiRsmConstants.FLD_DESCRIPTIVE_OBJECT_DESC };

    public KpiInstanceGetAllDelegate(KpiGenericRsmService kpiGenericRsmService, KpiDtoTransformer kpiDtoTransformer) {
        super(kpiGenericRsmService, kpiDtoTransformer);
    }

    public List<KpiInstanceReference> doGetAll() {
        return toReferences(kpiGenericRsmService.getAllInstances(KpiRsmConstants.KPI_INSTANCE, REFERENCE_PROPERTIES));
    }

    /** Only the first filter is used; without one, all instances are listed. */
    public List<KpiInstanceReference> doGetAll(KpiFilter... kpiFilter) {
        // A null array, an empty array or a null first entry all fall back to the unfiltered list;
        // later filters are ignored.
        if (kpiFilter == null || kpiFilter.length == 0 || kpiFilter[0] == null) {
            return doGetAll();
        }
        KpiRsmFilterMapper mapper = new KpiRsmFilterMapper(KpiRsmConstants.KPI_INSTANCE, kpiFilter[0], kpiDtoTransformer);
        List<PropertyValueDto> instances;
        // Here the filter value is used as the URI of the object whose association leads to the
        // instances.
        if (mapper.getFilterType() == KpiRsmFilterMapper.FILTERTYPE.ASSOCIATION) {
            instances = Arrays.asList(kpiGenericRsmService.getAssociatedInstanceDtos(mapper.getFieldValue(),
                mapper.getAssociationClass(), KpiRsmConstants.KPI_INSTANCE, REFERENCE_PROPERTIES));
        } else {
            instances = kpiGenericRsmService.getAllInstances(KpiRsmConstants.KPI_INSTANCE, REFERENCE_PROPERTIES,
                mapper.getFilterNodeDto());
        }
        return toReferences(instances);
    }

    /**
     * Converts in the RSM's order and returns an empty list, never null, when the service gave
     * null.
     */
    private List<KpiInstanceReference> toReferences(List<PropertyValueDto> instances) {
        List<KpiInstanceReference> references = new ArrayList<KpiInstanceReference>();
        if (instances != null) {
            for (PropertyValueDto instance : instances) {
                references.add(kpiDtoTransformer.transformInstanceReference(instance));
            }
        }
        return references;
    }
}
