/*
 * Creates a KPI instance in RSM by first checking that its owner, template and input measurement
 * URIs exist, then building several create transactions whose committed URIs feed one outer
 * instance transaction. Each input, the optional new measurement and the algorithm are committed
 * in their own transaction before the outer one, so their URIs exist when the instance is linked
 * to them. After the instance commits, its URI is recorded against its template URI in the shared
 * KpiTemplateToInstancesManager singleton, where KpiInstanceDeleteAllDelegate later finds it.
 */
package com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.delegate;

import com.ibm.frameworks.industrial.kpi.KpiConstant;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstance;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceInput;
import com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.mapping.KpiTemplateToInstancesManager;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiDtoTransformer;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiGenericRsmService;
import com.ibm.frameworks.industrial.kpi.service.rsm.RsmInstanceCreateTransaction;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;

import java.util.UUID;

public class KpiInstanceCreateDelegate extends BaseKpiInstanceDelegate  {

    public static final String  COPYRIGHT            = "\n\nLicensed Materials - Property of Acme\n\n"+
                                                        "Acme Integrated Information Core PID 5724-Y59IB\n\n"+
                                                        "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n"+
                                                        "US Government Users Restricted Rights - Use, duplication or\n"+
                                                        "disclosure restricted by GSA ADP Schedule Contract with\n"+
                                                        "Acme Corp.\n\n"; 
    
    public KpiInstanceCreateDelegate(KpiGenericRsmService kpiGenericRsmService,
            KpiDtoTransformer kpiDtoTransformer) {
        super(kpiGenericRsmService, kpiDtoTransformer);
    }

    public String doCreate(KpiInstance kpiInstance) {
        RsmInstanceCreateTransaction instanceTransaction = new RsmInstanceCreateTransaction(kpiGenericRsmService);

        // Each check returns null when its URI is blank and throws when a non-blank URI cannot be
        // found, so a null DTO here only means there is no link to make; all three checks run
        // before anything is committed.
        PropertyValueDto ownerDto = checkOwnerExists(kpiInstance);
        PropertyValueDto templateDto = checkTemplateExists(kpiInstance);
        checkInputMeasurementUrisExist(kpiInstance);
        if (templateDto != null) {
            instanceTransaction.associateInstance(kpiInstance.getTemplateUri(),
                    "kpi:KpiInstance.createdFrom_KpiTemplate");
        }

        if (ownerDto != null) {
            instanceTransaction.associateInstance(kpiInstance.getOwner().getEquipmentUri(),
                    "kpi:KpiInstance.monitors_IdentifiedObject");
        }

        // Associate all inputs to the Instance
        for (KpiInstanceInput kpiInstanceInput : kpiInstance.getInputs()) {
            RsmInstanceCreateTransaction inputTransacation = new RsmInstanceCreateTransaction(
                    kpiGenericRsmService);

            // An input with no measurement binding is still created, just without the
            // hasA_Measurement link; getMeasurementUri turns a measurement value URI into the URI
            // of its measurement, so the link always targets a cim:RSM_Measurement.
            if (kpiInstanceInput.getMeasurementValueUri() != null) {
                inputTransacation.associateInstance(getMeasurementUri(kpiInstanceInput),
                        "kpi:KpiInstanceInput.hasA_Measurement");
            }
            inputTransacation.createInstance("kpi:KpiInstanceInput",
                    kpiDtoTransformer.transform(kpiInstanceInput, true));
            // commit() returns the new input's URI, which is queued on the outer transaction; that
            // transaction is only committed at the end, so every input exists before the instance
            // that contains it.
            instanceTransaction.associateInstance(inputTransacation.commit(),
                    "kpi:KpiInstance.contains_KpiInstanceInput");
        }

        // The algorithm must be set, as it is dereferenced here without a null check; a null
        // measurement URI means none is bound, so a new measurement plus one measurement value
        // sub-instance is built, both from the same random measurementId.
        String measurementUri = kpiInstance.getAlgorithm()
                .getMeasurementUri();
        if (measurementUri == null) {
            RsmInstanceCreateTransaction measurementTransacation = new RsmInstanceCreateTransaction(
                    kpiGenericRsmService);
            String measurementId = UUID.randomUUID().toString();
            
            measurementTransacation.createAndAssociateSubInstance(
                    "cim:RSM_MeasurementValue",
                    kpiDtoTransformer.transformMeasurementValue(kpiInstance.getName(), measurementId,
                            kpiInstance.getAlgorithm()),
                    "cim:RSM_Measurement.HasA_MeasurementValue");
            // Without an owner there is no equipment, so the measurement is created without a link
            // to equipment.
            String equipmentAssociationUri = kpiInstance.getOwner() == null ? null
                    : getMeasurementToEquipmentAssociationUri(kpiInstance.getOwner().getEquipmentUri());
            // getMeasurementToEquipmentAssociationUri returns null when no association of
            // cim:RSM_Measurement points at a class in the equipment's hierarchy, and then the
            // measurement is created with no equipment link.
            if (isNotBlank(equipmentAssociationUri)) {
                measurementTransacation.associateInstance(kpiInstance.getOwner().getEquipmentUri(),
                        equipmentAssociationUri);
            }
            measurementTransacation.createInstance("cim:RSM_Measurement", 
                    kpiDtoTransformer.transformMeasurement(kpiInstance.getName(), measurementId,
                            kpiInstance.getAlgorithm()));
            measurementUri = measurementTransacation.commit();
        }

        RsmInstanceCreateTransaction algorithmTransacation = new RsmInstanceCreateTransaction(
                kpiGenericRsmService);
        // measurementUri is now either the one supplied on the algorithm or the URI of the
        // measurement just committed.
        algorithmTransacation.associateInstance(measurementUri,
                "kpi:KpiInstanceAlgorithm.hasA_Measurement");
        algorithmTransacation.createInstance("kpi:KpiInstanceAlgorithm", 
                kpiDtoTransformer.transform(kpiInstance.getAlgorithm(), true));
        instanceTransaction.associateInstance(algorithmTransacation.commit(),
                "kpi:KpiInstance.hasA_KpiInstanceAlgorithm");

        // Unlike inputs and the algorithm, constants are created as sub-instances inside the outer
        // transaction rather than in transactions of their own.
        for (KpiConstant kpiConstant : kpiInstance.getConstants()) {
            instanceTransaction
                    .createAndAssociateSubInstance("kpi:KpiConstant", 
                    		kpiDtoTransformer.transform(kpiConstant, true),
                            "kpi:KpiInstance.contains_KpiConstant");
        }
        // The instance itself is declared only after all its associations and sub-instances have
        // been queued on this transaction.
        instanceTransaction.createInstance("kpi:KpiInstance", 
        		kpiDtoTransformer.transform(kpiInstance, true));
        String kpiUri = instanceTransaction.commit();
        // Recording the new URI under its template URI is what lets the delete-all delegate find
        // and remove this instance by template.
        KpiTemplateToInstancesManager kpiManager = KpiTemplateToInstancesManager.getInstance();
        kpiManager.addInstance(kpiInstance.getTemplateUri(), kpiUri);
        return kpiUri;
    }
}
