package com.ibm.frameworks.industrial.kpi.template.service.rsm.adapter.delegate;

import com.ibm.frameworks.industrial.kpi.KpiConstant;
import com.ibm.frameworks.industrial.kpi.KpiInput;
import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.service.api.KpiNotFoundException;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiDtoTransformer;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiGenericRsmService;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiRsmConstants;
import com.ibm.frameworks.industrial.kpi.service.rsm.RsmInstanceUpdateTransaction;
import com.ibm.frameworks.industrial.kpi.template.KpiTemplate;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;

/**
 * This class updates a KPI Template in the RSM. If only the properties of the template or its
 * components change, such resources are updated. Otherwise such resources are either deleted or
 * added to the RSM. We don't support partial update of objects (i.e. only some properties of an
 * object is set) so if properties of an object are set, ALL properties are affected and need to be
 * set by the caller of this method.
 * 
 */
public class KpiTemplateUpdateDelegate {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Systems\n\n"
			+ "Northwind Systems Integrated Information Core PID 5724-Y59IB\n\n"
			+ "(C) Copyright Northwind Systems 2011, All Rights Reserved\n\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n"
			+ "Northwind Systems.\n\n";

	private final KpiGenericRsmService kpiGenericRsmService;
	private final KpiDtoTransformer kpiDtoTransformer;

	/**
	 * Store instances of the services we are using
	 */
	public KpiTemplateUpdateDelegate(KpiGenericRsmService kpiGenericRsmService,
			KpiDtoTransformer kpiDtoTransformer) {
		this.kpiGenericRsmService = kpiGenericRsmService;
		this.kpiDtoTransformer = kpiDtoTransformer;
	}

	/**
	 * Updates a KPI Template in the RSM along with all its components.
	 * 
	 * @param uri the RSM uri of the KPI Template
	 * @param kpiTemplate a fully populated representation of the KPI Template to be updated
	 */
	public void doUpdate(String uri, KpiTemplate kpiTemplate) {

		// Every create and update below goes through this transaction and only takes effect at
		// commit().
		RsmInstanceUpdateTransaction transaction = new RsmInstanceUpdateTransaction(
				kpiGenericRsmService, KpiRsmConstants.ORPHANED_ASSOCIATIONS_TO_DELETE);

		PropertyValueDto existingTemplateDto = null;
		// Try to retrieve the template and check for its existence
		try {
			// The existing template is kept so that it can be passed to updateInstance() as the
			// previous state.
			existingTemplateDto = kpiGenericRsmService.getInstance(uri,
					"kpi:KpiTemplate", KpiRsmConstants.TEMPLATE_PROPERTIES);
		} catch (KpiNotFoundException e) {
			throw new KpiNotFoundException(KpiErrorMessages.withParams(
					KpiErrorMessages.TEMPLATE_NOT_FOUND, new String[] { uri }), "KPI Template with uri [" + uri
					+ "] not found in RSM.", e);
		}

		PropertyValueDto[] existingAlgorithms = kpiGenericRsmService.getAssociatedInstanceDtos(uri,
				"kpi:KpiTemplate.hasA_KpiAlgorithm", "kpi:KpiAlgorithm",
				KpiRsmConstants.ALGORITHM_PROPERTIES);
		// Update or create the algorithm (only one algorithm is used per template).
		if (existingAlgorithms == null || existingAlgorithms.length < 1
				|| existingAlgorithms[0] == null || existingAlgorithms[0].getPropertyName() == null
				|| existingAlgorithms[0].getPropertyName().length < 1) {
			// Any of these cases counts as no algorithm: a null or empty array, a null first
			// entry, or no property names. A new one is then created. The flag to transform() is
			// true on the create path and false on the update path.
			transaction
					.createAndAssociateSubInstance("kpi:KpiAlgorithm",
							kpiDtoTransformer.transform(kpiTemplate.getAlgorithm(), true),
							"kpi:KpiTemplate.hasA_KpiAlgorithm");
		} else {
			// Only the first existing algorithm is recorded and updated; any further ones are not.
			PropertyValueDto existingAlgorithm = existingAlgorithms[0];
			transaction.saveOldAssociations("kpi:KpiTemplate.hasA_KpiAlgorithm",
					new PropertyValueDto[] { existingAlgorithm });

			transaction.updateSubInstance(existingAlgorithm,
					kpiDtoTransformer.transform(kpiTemplate.getAlgorithm(), false),
					"kpi:KpiAlgorithm", "kpi:KpiTemplate.hasA_KpiAlgorithm");
		}

		// Retrieve all contained inputs and constants to model them as KpiConstants/KpiInputs
		// and either update them or create them as required

		PropertyValueDto[] existingConstants = kpiGenericRsmService.getAssociatedInstanceDtos(uri,
				"kpi:KpiTemplate.contains_KpiConstant", "kpi:KpiConstant",
				KpiRsmConstants.CONSTANT_PROPERTIES);
		PropertyValueDto[] existingInputs = kpiGenericRsmService.getAssociatedInstanceDtos(uri,
				"kpi:KpiTemplate.contains_KpiInput", "kpi:KpiInput",
				KpiRsmConstants.INPUT_PROPERTIES);

		// All existing constants and inputs are recorded before matching. This lets the
		// transaction see the ones the incoming template no longer lists.
		transaction.saveOldAssociations("kpi:KpiTemplate.contains_KpiConstant", existingConstants);
		transaction.saveOldAssociations("kpi:KpiTemplate.contains_KpiInput", existingInputs);

		// Incoming constants are matched to existing ones by uri. A constant whose uri matches
		// none of them is created and associated as new.
		for (KpiConstant kpiConstant : kpiTemplate.getConstants()) {
			PropertyValueDto existingConstantPropertyValueDto = transaction
					.findInstancePropertiesForUri(kpiConstant.getUri(), existingConstants);
			// Already exists - update it.
			if (existingConstantPropertyValueDto != null) {
				PropertyValueDto incomingConstantPropertyValueDto = kpiDtoTransformer.transform(
						kpiConstant, false);
				transaction.updateSubInstance(existingConstantPropertyValueDto,
						incomingConstantPropertyValueDto, "kpi:KpiConstant",
						"kpi:KpiTemplate.contains_KpiConstant");
			}
			// Does not exist - created.
			else {

				PropertyValueDto incomingConstantPropertyValueDto = kpiDtoTransformer.transform(
						kpiConstant, true);
				transaction.createAndAssociateSubInstance("kpi:KpiConstant",
						incomingConstantPropertyValueDto, "kpi:KpiTemplate.contains_KpiConstant");
			}

		}

		// Inputs follow the same uri matching: an existing match is updated, and anything else is
		// created.
		for (KpiInput kpiInput : kpiTemplate.getInputs()) {
			PropertyValueDto existingInputPropertyValueDto = transaction
					.findInstancePropertiesForUri(kpiInput.getUri(), existingInputs);
			// Update.
			if (existingInputPropertyValueDto != null) {
				PropertyValueDto incomingInputPropertyValueDto = kpiDtoTransformer.transform(
						kpiInput, false);
				transaction.updateSubInstance(existingInputPropertyValueDto,
						incomingInputPropertyValueDto, "kpi:KpiInput",
						"kpi:KpiTemplate.contains_KpiInput");
			} else
			// Does not exist - create it.
			{
				PropertyValueDto incomingInputPropertyValueDto = kpiDtoTransformer.transform(
						kpiInput, true);
				transaction.createAndAssociateSubInstance("kpi:KpiInput",
						incomingInputPropertyValueDto, "kpi:KpiTemplate.contains_KpiInput");
			}

		}

		// The template's own properties are written after its components. Partial updates are not
		// supported, so every property of kpiTemplate must be set.
		transaction.updateInstance(uri, "kpi:KpiTemplate",
				kpiDtoTransformer.transform(kpiTemplate, false), existingTemplateDto);

		// Nothing reaches the RSM before this call. If an exception is thrown earlier, commit is
		// never reached.
		transaction.commit();
	}

}
