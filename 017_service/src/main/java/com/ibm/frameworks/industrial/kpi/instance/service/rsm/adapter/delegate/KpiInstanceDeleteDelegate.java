/*
 * Deletes a KPI instance and its algorithm, constant and input objects in one RSM transaction,
 * then updates the shared template-to-instances map. When asked to, it also deletes the template
 * the instance came from. The order matters: the objects are queued, the transaction is committed,
 * and only then is the map touched. The template URI is read from the map before the instance is
 * taken out of it. A failed commit leaves the map unchanged and is returned as false.
 */
package com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.delegate;

import com.ibm.frameworks.industrial.kpi.KpiFilter;
import com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.mapping.KpiTemplateToInstancesManager;
import com.ibm.frameworks.industrial.kpi.service.api.KpiServiceParams;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiDtoTransformer;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiGenericRsmService;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiRsmConstants;
import com.ibm.frameworks.industrial.kpi.service.rsm.RsmInstanceDeleteTransaction;
import com.ibm.frameworks.industrial.kpi.template.service.rsm.adapter.delegate.KpiTemplateDeleteDelegate;

/**
 * Deletes a KPI instance from the RSM with its algorithm, constants and inputs, and takes it out of
 * the template-to-instances map. With the filter deleteTemplate=true, the template it was created
 * from is deleted too once no other instance uses it.
 */
public class KpiInstanceDeleteDelegate extends BaseKpiInstanceDelegate {

    public KpiInstanceDeleteDelegate(KpiGenericRsmService kpiGenericRsmService, KpiDtoTransformer kpiDtoTransformer) {
        super(kpiGenericRsmService, kpiDtoTransformer);
    }

    public boolean doDelete(String uri, KpiFilter... filter) {
        // Queued objects are not removed until commit, so the instance and its parts are deleted
        // together.
        RsmInstanceDeleteTransaction transaction = new RsmInstanceDeleteTransaction(kpiGenericRsmService);
        transaction.addKpiObjcetToDelete(uri);
        transaction.addKpiObjcetToDelete(kpiGenericRsmService.getAssociatedInstanceDtos(uri,
            KpiRsmConstants.ASSOC_INSTANCE_ALGORITHM, KpiRsmConstants.KPI_INSTANCEALGORITHM, KpiRsmConstants.ALGORITHM_PROPERTIES));
        transaction.addKpiObjcetToDelete(kpiGenericRsmService.getAssociatedInstanceDtos(uri,
            KpiRsmConstants.ASSOC_INSTANCE_CONSTANT, KpiRsmConstants.KPI_CONSTANT, KpiRsmConstants.CONSTANT_PROPERTIES));
        transaction.addKpiObjcetToDelete(kpiGenericRsmService.getAssociatedInstanceDtos(uri,
            KpiRsmConstants.ASSOC_INSTANCE_INPUT, KpiRsmConstants.KPI_INSTANCEINPUT, KpiRsmConstants.INPUT_PROPERTIES));
        boolean deleted = transaction.commit();

        KpiTemplateToInstancesManager kpiManager = KpiTemplateToInstancesManager.getInstance();
        // The template is looked up before deleteInstance runs, while the map still lists this
        // instance.
        String templateUri = kpiManager.getTemplate(uri);
        if (deleted) {
            kpiManager.deleteInstance(uri);
        }
        // A template with two instances keeps one after this delete, so it is kept. It is deleted
        // only when its count is 0, it still exists in the map, and a filter asked for it.
        if (deleted && templateUri != null && isDeleteTemplate(filter) && kpiManager.existTemplate(templateUri)
                && kpiManager.getInstancesNumber(templateUri) == 0) {
            // The template delete's outcome replaces the result, so this call can return false
            // even though the instance itself is already gone.
            deleted = new KpiTemplateDeleteDelegate(kpiGenericRsmService, kpiDtoTransformer).doDelete(templateUri);
        }
        return deleted;
    }

    /**
     * Any filter in the array may ask. Null arrays and null entries are skipped, the name matches
     * case-insensitively, and the value goes through Boolean.parseBoolean: "TRUE" counts, while
     * "yes" or null does not.
     */
    private boolean isDeleteTemplate(KpiFilter... filter) {
        if (filter != null) {
            for (KpiFilter f : filter) {
                if (f != null && KpiServiceParams.DELETETEMPLATE.equalsIgnoreCase(f.getFieldName())
                        && Boolean.parseBoolean(f.getFieldValue())) {
                    return true;
                }
            }
        }
        return false;
    }
}
