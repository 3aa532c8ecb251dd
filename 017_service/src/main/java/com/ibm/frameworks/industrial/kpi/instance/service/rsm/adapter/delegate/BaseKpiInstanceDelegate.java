package com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.delegate;

import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiValidationException;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstance;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceAlgorithm;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceInput;
import com.ibm.frameworks.industrial.kpi.service.api.KpiNotFoundException;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiDtoTransformer;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiGenericRsmService;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiRsmConstants;
import com.ibm.iif.ims.adapt.rsm.dto.AssociationsDto;
import com.ibm.iif.ims.adapt.rsm.dto.ClassInformationDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;

import java.util.Arrays;
import java.util.List;

/**
 * Shared lookup helpers for the create and delete delegates. Each check turns a not-found from the
 * RSM service into a KPI exception that names the URI it could not resolve.
 */
class BaseKpiInstanceDelegate {

    public static final String  COPYRIGHT            = "\n\nLicensed Materials - Property of Acme\n\n"+
                                                        "Acme Integrated Information Core PID 5724-Y59IB\n\n"+
                                                        "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n"+
                                                        "US Government Users Restricted Rights - Use, duplication or\n"+
                                                        "disclosure restricted by GSA ADP Schedule Contract with\n"+
                                                        "Acme Corp.\n\n"; 
    
    protected final KpiGenericRsmService                  kpiGenericRsmService;
    protected final KpiDtoTransformer                    kpiDtoTransformer;

    public BaseKpiInstanceDelegate(KpiGenericRsmService kpiGenericRsmService, KpiDtoTransformer kpiDtoTransformer) {
        this.kpiGenericRsmService = kpiGenericRsmService;
        this.kpiDtoTransformer = kpiDtoTransformer;
    }

    /**
     * Check to see if the KPI Instance's template exists
     * @param kpiInstance the KPI Instance's template uri to check
     * @return the PropertyValueDto of the KPI Template, if it exists, null if the KpiInstances template uri is null
     */
    protected PropertyValueDto checkTemplateExists(KpiInstance kpiInstance) {

        try {
            // A null or empty template URI means the instance has no template. The caller gets
            // null and skips the template association instead of failing.
            if (!isNotBlank(kpiInstance.getTemplateUri())) {
                return null;
            }
            return kpiGenericRsmService.getInstance(kpiInstance.getTemplateUri(), "kpi:KpiTemplate",
                    KpiRsmConstants.TEMPLATE_PROPERTIES);
        }
        catch (KpiNotFoundException knfex) {
            // A missing template stays a not-found error that wraps the original cause, while a
            // missing owner or algorithm is reported as a validation error.
            throw new KpiNotFoundException(KpiErrorMessages.withParams(KpiErrorMessages.TEMPLATE_NOT_FOUND,
                    kpiInstance.getTemplateUri()),
                                                        "Cannot locate the following KPI template " + "kpi:KpiTemplate" + " in RSM" +
                                                        " - uri = " + kpiInstance.getTemplateUri(), knfex);
        }
    }

    /**
     * Check to see if the KPI Instance's equipment uri exists
     * @param kpiInstance the KPI Instance's equipment uri to check
     * @return the PropertyValueDto of the IdentifiedObject
     */
    protected PropertyValueDto checkOwnerExists(KpiInstance kpiInstance) {
        try {
            // A missing owner and a blank equipment URI both yield null, so the caller creates no
            // monitors association.
            if (kpiInstance.getOwner() == null
                    || !isNotBlank(kpiInstance.getOwner().getEquipmentUri())) {
                return null;
            }
            return kpiGenericRsmService.getInstance(kpiInstance
                    .getOwner().getEquipmentUri(), "cim:RSM_IdentifiedObject",
                    KpiRsmConstants.RSM_OWNER_PROPERTIES);
        }
        catch (KpiNotFoundException knfex) {
            throw new KpiValidationException(KpiErrorMessages.withParams(KpiErrorMessages.INVALID_OWNER,
                    kpiInstance.getOwner().getEquipmentUri()), "Cannot locate the following owner "
                    + "cim:RSM_IdentifiedObject" + " in RSM" + " - uri = "
                    + kpiInstance.getOwner().getEquipmentUri(), knfex);
        }
    }

    /**
     * Check to see if the KPI Instance's algorithm exists
     * @param kpiInstance the KPI Instance's algorithm uri to check
     * @return the PropertyValueDto of the KPI Instance's algorithm
     */
    protected PropertyValueDto checkAlgorithmExists(KpiInstance kpiInstance) {
        // retrieve the algorithm through the association with the KPI Instance
        try {
            PropertyValueDto[] associatedAlgorithmDtos = kpiGenericRsmService.getAssociatedInstanceDtos(kpiInstance.getUri(), 
                    "kpi:KpiInstance.hasA_KpiInstanceAlgorithm", 
                    "kpi:KpiInstanceAlgorithm",
                    KpiRsmConstants.INSTANCEALGORITHM_PROPERTIES);
            
            // The first associated algorithm must exist and have at least one property name. An
            // empty result is reported as an invalid instance, not as not-found.
            if (associatedAlgorithmDtos == null || associatedAlgorithmDtos.length < 1
                    || associatedAlgorithmDtos[0] == null || associatedAlgorithmDtos[0].getPropertyName() == null 
                            || associatedAlgorithmDtos[0].getPropertyName().length < 1) {
                throw new KpiValidationException(KpiErrorMessages.withParams(KpiErrorMessages.INVALID_INSTANCE,
                        kpiInstance.getUri()), "KPI Instance with URI [" + kpiInstance.getUri() + "] has no algorithm.");
            }
            
            // Only the first association is used; any further algorithms are ignored.
            return associatedAlgorithmDtos[0];
        }
        catch (KpiNotFoundException knfex) {
            throw new KpiValidationException(KpiErrorMessages.withParams(KpiErrorMessages.INVALID_INSTANCE,
                    kpiInstance.getUri()), "Cannot locate the following KPI instance "
                    + "kpi:KpiInstance" + " in RSM" + " - uri = "
                    + kpiInstance.getUri(), knfex);
        }
    }

    /**
     * Check to see if the KPI Instance's Measurement value uris exists
     * @param kpiInstance the KPI Instance's measurement value uris to check
     */
    protected void checkInputMeasurementUrisExist(KpiInstance kpiInstance) {
        // These are declared outside the try so the catch block can report which input URI failed.
        String checkUri = null;
        String checkClass = null;
        try {
            // Inputs with a null measurement value URI are skipped. The first URI that cannot be
            // found ends the loop with a validation error.
            for (KpiInstanceInput input : kpiInstance.getInputs()) {
                if (input.getMeasurementValueUri() != null) {
                    checkUri = input.getMeasurementValueUri();
                    checkClass = "cim:RSM_Measurement";
                    if (checkUri != null) {
                        kpiGenericRsmService.getInstance(input.getMeasurementValueUri(),
                                "cim:RSM_Measurement",
                                KpiRsmConstants.RSM_MEASUREMENT_PROPERTIES);
                    }
                }
            }
        }
        catch (KpiNotFoundException knfex) {
            throw new KpiValidationException(KpiErrorMessages.withParams(KpiErrorMessages.INVALID_INPUT_BINDING,
                    checkUri), "Cannot locate the following KPI Input Measurement Value " + checkClass + " in RSM" +
                    " - uri = " + checkUri, knfex);
        }
    }

    /**
     * Retrieve the measurement URI for a KpiInstanceInput.  If the KpiInstanceInput refers directly
     * to a Mesurement URI, it is returned.  If it refers to a Measurement Value, the associated measurement
     * is found and it's URI returned.
     *
     * @param input the KpiInstanceInput to retrieve the measurement URI for
     * @return The measurement URI for the KpiInstanceInput
     */
    protected String getMeasurementUri(KpiInstanceInput input) {
        // An input may be bound to either a measurement or a measurement value, and the type list
        // from RSM decides which. If both types are listed, the measurement branch wins.
        List<String> types = kpiGenericRsmService.getTypesForInstance(input.getMeasurementValueUri());

        if (types != null && types.contains("cim:RSM_Measurement")) {
            return input.getMeasurementValueUri();
        } else if (types != null && types.contains("cim:RSM_MeasurementValue")) {
            return findMeasurementUri(input.getMeasurementValueUri());
        } else {
            // Null types, or types that are neither kind, give a validation error that lists the
            // types found (or null).
            throw new KpiValidationException(KpiErrorMessages.withParams(KpiErrorMessages.INVALID_INPUT_BINDING,
                    input.getOperandName(), input.getMeasurementValueUri(),(types != null)?types.toString():null),
                    "KPI input [" + input.getOperandName() + "] has invalid measurement binding for URI [" +
                    	input.getMeasurementValueUri() + "] which is of type[" + types + "]");
        }
    }

    /**
     * Locate a measurement association to use to associate a KPI Instance's measurement to the
     * Equipment.
     *
     * @param equipmentUri the KPI Instance's equipment URI to check
     * @return a measurement to equipment association
     */
    protected String getMeasurementToEquipmentAssociationUri(String equipmentUri) {
        // The whole class hierarchy of the equipment is matched, so an association declared for a
        // superclass also applies.
        List<String> equipmentTypes = Arrays.asList(kpiGenericRsmService.getClassHierarchyForInstance(equipmentUri));
        ClassInformationDto classInformation = kpiGenericRsmService
                .getClassInformationForClass("cim:RSM_Measurement");

        // Associations are checked in the order the class information returns them, and the first
        // one whose class is in the hierarchy wins. Null means none matched, and the caller then
        // skips the equipment link.
        for (AssociationsDto assc : classInformation.getAssociations()) {
            if (equipmentTypes.contains(assc.getAssociatedClass())) {
                return assc.getAssociation().getUri();
            }
        }
        return null;
    }

    /**
     * Check to see if the string is not blank
     * @return true if the string is not blank and false if it is blank
     */
    protected boolean isNotBlank(String str) {
        // Only null and the empty string count as blank; a string of spaces is not blank.
        return !(str == null || str.isEmpty());
    }
    
    /**
     * Follows the IsA_Measurement association from a measurement value. Only the name property is
     * requested because only the URI of the first result is used. No result is a validation error.
     */
    private String findMeasurementUri(String measurementValueUri) {
        PropertyValueDto[] propertyValueDtos = kpiGenericRsmService.getAssociatedInstanceDtos(measurementValueUri,
            "cim:RSM_MeasurementValue.IsA_Measurement",
            "cim:RSM_Measurement",
            new String[]{"cim:RSM_IdentifiedObject.name"});

        if (propertyValueDtos != null && propertyValueDtos.length > 0) {
            return propertyValueDtos[0].getUri();
        } else  {
            throw new KpiValidationException(KpiErrorMessages.withParams(KpiErrorMessages.INVALID_INPUT_BINDING,
                    measurementValueUri)
                    , "Measurement Value [" + measurementValueUri + "] has no associated measurement.");
        }
    }    
}
