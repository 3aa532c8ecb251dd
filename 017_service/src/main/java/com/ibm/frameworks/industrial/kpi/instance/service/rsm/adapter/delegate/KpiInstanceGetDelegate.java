/*
 * Assembles a full KpiInstance from the RSM. It first reads the instance, then makes one
 * association lookup per part: algorithm, constants, inputs, template and owner. findMeasurement
 * adds further lookups for the measurement, its value and its equipment. A missing instance or one
 * without an algorithm fails with an exception. Every other missing part becomes an empty list or
 * null, and the transformer gets all the pieces in one call.
 */
package com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.delegate;

import com.ibm.frameworks.industrial.kpi.KpiConstant;
import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiValidationException;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstance;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceAlgorithm;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceInput;
import com.ibm.frameworks.industrial.kpi.service.api.KpiNotFoundException;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiDtoTransformer;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiGenericRsmService;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiRsmConstants;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;

import java.util.LinkedList;
import java.util.List;

/**
 * Reads a KPI instance from the RSM with its parts: the algorithm and the measurement (and its
 * value) the result is written to, the constants, the inputs with the measurement (value and
 * equipment) each is bound to, the template it was created from and the object it monitors.
 */
public class KpiInstanceGetDelegate extends BaseKpiInstanceDelegate {

    public KpiInstanceGetDelegate(KpiGenericRsmService kpiGenericRsmService, KpiDtoTransformer kpiDtoTransformer) {
        super(kpiGenericRsmService, kpiDtoTransformer);
    }

    public KpiInstance doGet(String uri) {
        PropertyValueDto instanceDto;
        try {
            // The service's not-found is rethrown with an instance-specific message key, keeping
            // the original as the cause.
            instanceDto = kpiGenericRsmService.getInstance(uri, KpiRsmConstants.KPI_INSTANCE, KpiRsmConstants.INSTANCE_PROPERTIES);
        } catch (KpiNotFoundException e) {
            throw new KpiNotFoundException(KpiErrorMessages.withParams(KpiErrorMessages.INSTANCE_NOT_FOUND, uri),
                "KPI Instance with uri [" + uri + "] was not found.", e);
        }

        PropertyValueDto[] algorithmDtos = kpiGenericRsmService.getAssociatedInstanceDtos(uri,
            KpiRsmConstants.ASSOC_INSTANCE_ALGORITHM, KpiRsmConstants.KPI_INSTANCEALGORITHM, KpiRsmConstants.ALGORITHM_PROPERTIES);
        // An instance must have an algorithm; when several are associated, only the first is used.
        if (algorithmDtos.length < 1) {
            throw new KpiValidationException(KpiErrorMessages.withParams(KpiErrorMessages.INVALID_INSTANCE, uri),
                "KPI Instance with URI [" + uri + "] has no algorithm.");
        }
        // The slots are 0 for the measurement, 1 for its value (or the measurement), 2 for the
        // alias and 3 for the equipment. The algorithm uses only slots 0 to 2.
        String[] measurement = findMeasurement(algorithmDtos[0].getUri(), KpiRsmConstants.ASSOC_INSTANCE_ALGORITHM_MEASUREMENT);
        KpiInstanceAlgorithm algorithm = kpiDtoTransformer.transformInstanceAlgorithm(algorithmDtos[0], measurement[0],
            measurement[1], measurement[2]);

        List<KpiConstant> constants = new LinkedList<KpiConstant>();
        for (PropertyValueDto dto : kpiGenericRsmService.getAssociatedInstanceDtos(uri,
                KpiRsmConstants.ASSOC_INSTANCE_CONSTANT, KpiRsmConstants.KPI_CONSTANT, KpiRsmConstants.CONSTANT_PROPERTIES)) {
            constants.add(kpiDtoTransformer.transformConstant(dto));
        }

        List<KpiInstanceInput> inputs = new LinkedList<KpiInstanceInput>();
        for (PropertyValueDto dto : kpiGenericRsmService.getAssociatedInstanceDtos(uri,
                KpiRsmConstants.ASSOC_INSTANCE_INPUT, KpiRsmConstants.KPI_INSTANCEINPUT, KpiRsmConstants.INPUT_PROPERTIES)) {
            String[] bound = findMeasurement(dto.getUri(), KpiRsmConstants.ASSOC_INSTANCE_INPUT_MEASUREMENT);
            // The argument order differs from the algorithm call: equipment (slot 3) comes first,
            // then slots 0 to 2.
            inputs.add(kpiDtoTransformer.transformInstanceInput(dto, bound[3], bound[0], bound[1], bound[2]));
        }

        PropertyValueDto[] templates = kpiGenericRsmService.getAssociatedInstanceDtos(uri,
            KpiRsmConstants.ASSOC_INSTANCE_TEMPLATE, KpiRsmConstants.KPI_TEMPLATE, KpiRsmConstants.TEMPLATE_PROPERTIES);
        PropertyValueDto[] owners = kpiGenericRsmService.getAssociatedInstanceDtos(uri,
            KpiRsmConstants.ASSOC_INSTANCE_OWNER, KpiRsmConstants.RSM_ID_OBJECT, KpiRsmConstants.RSM_OWNER_PROPERTIES);

        // Only the first template and first owner are used; either is null when none is
        // associated.
        return kpiDtoTransformer.transformInstance(instanceDto, algorithm, constants, inputs,
            templates.length > 0 ? templates[0].getUri() : null, owners.length > 0 ? owners[0].getUri() : null);
    }

    /**
     * The measurement associated with the given object, its measurement value (the measurement
     * itself when it has none), the value's alias and the equipment the measurement belongs to;
     * nulls when the object has no measurement.
     */
    private String[] findMeasurement(String uri, String association) {
        // All four slots stay null when the object has no measurement.
        String[] found = new String[4];
        PropertyValueDto[] measurements = kpiGenericRsmService.getAssociatedInstanceDtos(uri, association,
            KpiRsmConstants.RSM_MEASUREMENT, KpiRsmConstants.RSM_MEASUREMENT_PROPERTIES);
        if (measurements.length > 0) {
            found[0] = measurements[0].getUri();
            // This fallback means a measurement with no value reports itself in slot 1 and its own
            // alias in slot 2. For measurement M with value V the result is [M, V, alias of V,
            // equipment]; without V it is [M, M, alias of M, equipment].
            found[1] = found[0];
            found[2] = measurements[0].getPropertyValue(KpiRsmConstants.RSM_FLD_UNNAMED_OBJECT_ALIAS);
            PropertyValueDto[] values = kpiGenericRsmService.getAssociatedInstanceDtos(found[0],
                KpiRsmConstants.RSM_ASSOC_MEASUREMENT_MEASUREMENTVALUE, KpiRsmConstants.RSM_MEASUREMENT_VALUE,
                KpiRsmConstants.RSM_MEASUREMENT_VALUE_PROPERTIES);
            if (values.length > 0) {
                found[1] = values[0].getUri();
                found[2] = values[0].getPropertyValue(KpiRsmConstants.RSM_FLD_UNNAMED_OBJECT_ALIAS);
            }
            // The equipment is found from the measurement, not from its value.
            PropertyValueDto[] equipment = kpiGenericRsmService.getAssociatedInstanceDtos(found[0],
                KpiRsmConstants.RSM_ASSOC_MEASUREMENT_PHYSICAL_ENTITY, KpiRsmConstants.RSM_PHYSICAL_ENTITY,
                KpiRsmConstants.RSM_OWNER_PROPERTIES);
            if (equipment.length > 0) {
                found[3] = equipment[0].getUri();
            }
        }
        return found;
    }
}
