package com.ibm.frameworks.industrial.kpi.template.service.rsm.adapter.delegate;

import com.ibm.frameworks.industrial.kpi.KpiAlgorithm;
import com.ibm.frameworks.industrial.kpi.KpiConstant;
import com.ibm.frameworks.industrial.kpi.KpiInput;
import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiValidationException;
import com.ibm.frameworks.industrial.kpi.service.api.KpiNotFoundException;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiDtoTransformer;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiGenericRsmService;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiRsmConstants;
import com.ibm.frameworks.industrial.kpi.template.KpiTemplate;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;

import java.util.LinkedList;
import java.util.List;

/**
 * This class takes care of retrieving a KPI Template by querying the RSM and transforming the
 * result.
 * 
 */
public class KpiTemplateGetDelegate {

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
	public KpiTemplateGetDelegate(KpiGenericRsmService kpiGenericRsmService,
			KpiDtoTransformer kpiDtoTransformer) {
		this.kpiGenericRsmService = kpiGenericRsmService;
		this.kpiDtoTransformer = kpiDtoTransformer;
	}

	/**
	 * Retrieves a KPI Template from the RSM and generates corresponding domain objects for the
	 * template and all its components.
	 * 
	 * @param uri the RSM uri of the KPI Template
	 * @return a KpiTemplate with the specified uri
	 */
	public KpiTemplate doGet(String uri) {
		PropertyValueDto templateDto;

		// Try to retrieve the KPI Template. If not found an exception is thrown
		try {
			templateDto = kpiGenericRsmService.getInstance(uri, "kpi:KpiTemplate",
					KpiRsmConstants.TEMPLATE_PROPERTIES);
		} catch (KpiNotFoundException e) {
			// Rethrow with the template uri in both messages and keep the original exception as
			// the cause, so callers get TEMPLATE_NOT_FOUND for this uri.
			throw new KpiNotFoundException(KpiErrorMessages.withParams(
					KpiErrorMessages.TEMPLATE_NOT_FOUND, new String[] { uri }), "KPI Template with uri [" + uri
					+ "] not found in RSM.", e);
		}

		// Only the first algorithm returned is used, so any further associated algorithms are
		// ignored.
		PropertyValueDto[] algAssociateDtos = kpiGenericRsmService
				.getAssociatedInstanceDtos(uri, "kpi:KpiTemplate.hasA_KpiAlgorithm",
						"kpi:KpiAlgorithm", KpiRsmConstants.ALGORITHM_PROPERTIES);
		KpiAlgorithm kpiAlgorithm = null;
		// Algorithm is mandatory so if not found an exception is thrown
		if (algAssociateDtos.length > 0) {
			kpiAlgorithm = kpiDtoTransformer.transformAlgorithm(algAssociateDtos[0]);
		} else {
			// A template without an algorithm is a validation error, not a not-found error. It is
			// raised before any inputs or constants are read.
			throw new KpiValidationException(KpiErrorMessages.withParams(
					KpiErrorMessages.MISSING_ALGORITHM, new String[] { uri }), "KPI template with uri [" + uri
					+ "] has no associated algorithm.");
		}

		// Retrieve all contained inputs to model them as KpiInputs

		PropertyValueDto[] inputAssociateDtos = kpiGenericRsmService.getAssociatedInstanceDtos(uri,
				"kpi:KpiTemplate.contains_KpiInput", "kpi:KpiInput",
				KpiRsmConstants.INPUT_PROPERTIES);

		// Inputs keep the order the RSM returned them in. If there are no associated inputs, the
		// list is empty rather than null.
		List<KpiInput> allInputs = new LinkedList<KpiInput>();
		for (PropertyValueDto dto : inputAssociateDtos) {
			KpiInput kpiInput = kpiDtoTransformer.transformInput(dto);
			allInputs.add(kpiInput);
		}

		// Same for constants
		PropertyValueDto[] constAssociateDtos = kpiGenericRsmService.getAssociatedInstanceDtos(uri,
				"kpi:KpiTemplate.contains_KpiConstant", "kpi:KpiConstant",
				KpiRsmConstants.CONSTANT_PROPERTIES);
		// Constants follow the same rules as inputs: RSM order is kept, and an empty list is
		// passed when there are none.
		List<KpiConstant> allConstants = new LinkedList<KpiConstant>();
		for (PropertyValueDto dto : constAssociateDtos) {
			KpiConstant kpiConstant = kpiDtoTransformer.transformConstant(dto);
			allConstants.add(kpiConstant);
		}

		// Now all the components are generated we can consolidate the KPI Template
		KpiTemplate kpiTemplate = kpiDtoTransformer.transformTemplate(templateDto, kpiAlgorithm,
				allConstants, allInputs);

		return kpiTemplate;
	}

}
