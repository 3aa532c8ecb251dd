package com.ibm.frameworks.industrial.kpi.template.service.validation;

import com.ibm.frameworks.industrial.kpi.factories.KpiCalculatorServiceEjbFactory;
import com.ibm.frameworks.industrial.kpi.runtime.metadata.service.ejb.KpiRuntimeMetadataServiceEjbFactory;
import com.ibm.frameworks.industrial.kpi.service.validation.ChainedKpiValidator;
import com.ibm.frameworks.industrial.kpi.service.validation.KpiAlgorithmValidator;
import com.ibm.frameworks.industrial.kpi.service.validation.KpiInputAggregateFunctionValidator;
import com.ibm.frameworks.industrial.kpi.service.validation.KpiNotNullValidator;
import com.ibm.frameworks.industrial.kpi.service.validation.KpiValidator;
import com.ibm.frameworks.industrial.kpi.template.KpiTemplate;

import java.util.LinkedList;
import java.util.List;

/**
 * Generates a KpiValidator for validating that KpiTemplates are not null, that they have an
 * encoded aggregation function and that all relevant sections of a KpiTemplate (e.g. aggregate
 * function parameters, algorithm parameters) are consistent with the information defined in the
 * KpiRuntime Metadata Service.
 * 
 */
public class KpiTemplateValidatorFactory {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Systems\n\n"
			+ "Northwind Systems Integrated Information Core PID 5724-Y59IB\n\n"
			+ "(C) Copyright Northwind Systems 2011, All Rights Reserved\n\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n"
			+ "Northwind Systems.\n\n";

	/**
	 * Generates an instance of a KpiValidator for KpiTemplates. It simply wraps together the three
	 * KpiValidators that must be enforced for KpiTemplate states to remain coherent.
	 * 
	 * @return a validator chaining the three KpiTemplate validators
	 */
	public KpiValidator<KpiTemplate> getInstance() {
		// The not-null check is added first, ahead of the validators that read the template's
		// contents and services.
		List<KpiValidator<KpiTemplate>> validators = new LinkedList<KpiValidator<KpiTemplate>>();
		validators.add(new KpiNotNullValidator());
		// Service lookups go through the static EJB factories each time getInstance() is called;
		// nothing is cached here.
		validators.add(new KpiInputAggregateFunctionValidator(KpiRuntimeMetadataServiceEjbFactory
				.getService()));
		validators.add(new KpiAlgorithmValidator(KpiCalculatorServiceEjbFactory.getService()));

		// The raw cast adapts the chained validator to the KpiTemplate-typed return value. The
		// compiler does not check it.
		return (KpiValidator) new ChainedKpiValidator(validators);
	}
}
