package com.ibm.frameworks.industrial.kpi.instance.service.validation;

import com.ibm.frameworks.industrial.kpi.factories.KpiCalculatorServiceEjbFactory;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstance;
import com.ibm.frameworks.industrial.kpi.runtime.metadata.service.ejb.KpiRuntimeMetadataServiceEjbFactory;
import com.ibm.frameworks.industrial.kpi.service.validation.ChainedKpiValidator;
import com.ibm.frameworks.industrial.kpi.service.validation.KpiAlgorithmValidator;
import com.ibm.frameworks.industrial.kpi.service.validation.KpiInputAggregateFunctionValidator;
import com.ibm.frameworks.industrial.kpi.service.validation.KpiInstanceTemplateUriNotNullValidator;
import com.ibm.frameworks.industrial.kpi.service.validation.KpiLinkTypeValidator;
import com.ibm.frameworks.industrial.kpi.service.validation.KpiNameNotNullValidator;
import com.ibm.frameworks.industrial.kpi.service.validation.KpiNotNullValidator;
import com.ibm.frameworks.industrial.kpi.service.validation.KpiOwnerValidator;
import com.ibm.frameworks.industrial.kpi.service.validation.KpiUriNullValidator;
import com.ibm.frameworks.industrial.kpi.service.validation.KpiValidator;

import java.util.LinkedList;
import java.util.List;

/**
 * Creates {@link KpiValidator}s used for validating {@link KpiInstance}s.
 */
public class KpiInstanceValidatorFactory {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Corp\n\nSample Corp Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Sample Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nSample Corp.\n\n";

	/**
	 * Gets the validator used when creating a new {@link KpiInstance}.
	 * 
	 * The following checks are performed:
	 * <ol>
	 * <li>Check that an instance was passed</li>
	 * <li>Check that the URI is null (as defined by {@link DomainInterface#getUri()}).</li>
	 * <li>Check that the name is not null</li>
	 * <li>The {@link KpiInstanceTemplateUriNotNullValidator} is invoked to ensure that
	 * the attached template URI is not null (as defined by {@link DomainInterface#getUri()}).</li>
	 * <li>The {@link KpiInputAggregateFunctionValidator} is invoked to perform validation
	 * on the types of operation leveraged to calculate the KPI and the types of inputs</li>
	 * <li>The {@link KpiAlgorithmValidator} is invoked to ensure all operators in algorithm 
	 * has corresponding column mapping</li>
	 * <li>The {@link KpiOwnerValidator} is invoked to ensure the owner is set</li>
	 * <li>The {@link KpiInstanceInputValidator} is invoked to ensure all inputs defined on the
	 * instance are bound to a {@link DomainInterface#getUri()} indicating the parameter
	 * used as a source.</li>
	 * <li>The {@link KpiInstanceConstantValidator} is invoked to ensure all constants defined on the
	 * instance have a defined value.</li>
	 * <li>The {@link KpiLinkTypeValidator} is invoked to ensure link type is valid</li>
	 * </ol>
	 * 
	 * @return Get the validator that checks for create behavior of the delivery service
	 */
	public KpiValidator<KpiInstance> getCreateValidator() {
		// Delegates are handed to ChainedKpiValidator in the order they are added here.
		// KpiNotNullValidator is placed first, ahead of every check that reads fields of the
		// instance.
		final List<KpiValidator<KpiInstance>> delegates = new LinkedList<KpiValidator<KpiInstance>>();
		delegates.add(
				// ensure an instance was passed
				new KpiNotNullValidator());
		// This is the only step unique to creation: getUpdateValidator builds the same list
		// without KpiUriNullValidator. Any other check added here should also be added there so
		// the two chains stay in step.
		delegates.add(
				// ensure no URI is assigned yet
				new KpiUriNullValidator());
		delegates.add(
				// ensure name exists
				new KpiNameNotNullValidator());
		delegates.add(
				// ensure template id is set
				new KpiInstanceTemplateUriNotNullValidator());
		// The runtime metadata service is looked up through its EJB factory each time this method
		// runs. The lookup therefore happens when the chain is built, not when it validates.
		delegates.add(
				// aggregate function check
				new KpiInputAggregateFunctionValidator(
						KpiRuntimeMetadataServiceEjbFactory.getService()));
		// The calculator service is also looked up once per call of getCreateValidator.
		delegates.add(
				// algorithm check
				new KpiAlgorithmValidator(
						KpiCalculatorServiceEjbFactory.getService()));
		delegates.add(
				// ensure owner id is set
				new KpiOwnerValidator());
		// This validator and the next one call their superclass validate before their own loop.
		// The inherited input and constant checks therefore run at this point in the chain.
		delegates.add(
				// ensure each input is linked to a runtime URI
				new KpiInstanceInputValidator());
		delegates.add(
				// ensure constants have values
				new KpiInstanceConstantValidator());
		delegates.add(
				// ensure link type is valid
				new KpiLinkTypeValidator());
		// A new chain and new delegates are built on every call, and nothing is cached between
		// calls.
		return new ChainedKpiValidator<KpiInstance>(
				delegates);
	}
	
	/**
	 * Gets the validator used when updating a {@link KpiInstance}.
	 * 
	 * The following checks are performed:
	 * <ol>
	 * <li>Check that an instance was passed</li>
	 * <li>Check that the name is not null</li>
	 * <li>The {@link KpiInstanceTemplateUriNotNullValidator} is invoked to ensure that
	 * the attached template URI is not null (as defined by {@link DomainInterface#getUri()}).</li>
	 * <li>The {@link KpiInputAggregateFunctionValidator} is invoked to perform validation
	 * on the types of operation leveraged to calculate the KPI and the types of inputs</li>
	 * <li>The {@link KpiAlgorithmValidator} is invoked to ensure all operators in algorithm 
	 * has corresponding column mapping</li>
	 * <li>The {@link KpiOwnerValidator} is invoked to ensure the owner is set</li>
	 * <li>The {@link KpiInstanceInputValidator} is invoked to ensure all inputs defined on the
	 * instance are bound to a {@link DomainInterface#getUri()} indicating the parameter
	 * used as a source.</li>
	 * <li>The {@link KpiInstanceConstantValidator} is invoked to ensure all constants defined on the
	 * instance have a defined value.</li>
	 * <li>The {@link KpiLinkTypeValidator} is invoked to ensure link type is valid</li>
	 * </ol>
	 * 
	 * @return Get the validator that checks for update behavior of the delivery service
	 */
	public KpiValidator<KpiInstance> getUpdateValidator() {
		// This mirrors getCreateValidator without the URI-null step, so an instance being updated
		// may carry a URI.
		final List<KpiValidator<KpiInstance>> delegates = new LinkedList<KpiValidator<KpiInstance>>();
		delegates.add(
				// ensure an instance was passed
				new KpiNotNullValidator());
		delegates.add(
				// ensure name exists
				new KpiNameNotNullValidator());
		delegates.add(
				// ensure template id is set
				new KpiInstanceTemplateUriNotNullValidator());
		// The service lookups again happen once per call, when the chain is built.
		delegates.add(
				// aggregate function check
				new KpiInputAggregateFunctionValidator(
						KpiRuntimeMetadataServiceEjbFactory.getService()));
		delegates.add(
				// algorithm check
				new KpiAlgorithmValidator(
						KpiCalculatorServiceEjbFactory.getService()));
		delegates.add(
				// ensure owner id is set
				new KpiOwnerValidator());
		delegates.add(
				// ensure each input is linked to a runtime URI
				new KpiInstanceInputValidator());
		delegates.add(
				// ensure constants have values
				new KpiInstanceConstantValidator());
		delegates.add(
				// ensure link type is valid
				new KpiLinkTypeValidator());
		return new ChainedKpiValidator<KpiInstance>(
				delegates);
	}
}
