/*
 * Converts between the generated XML type ExecutionResult and the domain
 * KpiInstanceExecutionResult in both directions, as a JAXB XmlAdapter. marshal copies the scalar
 * fields and turns each resolved input into a generated ResolvedInput. unmarshal builds the domain
 * object through its eleven-argument constructor. Aggregation functions on inputs are converted by
 * one KpiInputAggregateFunctionXmlAdapter, which is held in a field and reused for every call.
 */
package com.ibm.frameworks.industrial.kpi.instance.vo;

import com.ibm.frameworks.industrial.kpi.instance.execution.KpiInstanceExecutionResolvedInput;
import com.ibm.frameworks.industrial.kpi.instance.execution.KpiInstanceExecutionResult;
import com.ibm.frameworks.industrial.kpi.instance.vo.gen.ExecutionResult;
import com.ibm.frameworks.industrial.kpi.instance.vo.gen.ResolvedInput;
import com.ibm.frameworks.industrial.kpi.vo.KpiInputAggregateFunctionXmlAdapter;

import java.math.BigInteger;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * The Class KpiInstanceExecutionResultXmlAdapter.
 */
public class KpiInstanceExecutionResultXmlAdapter extends
		XmlAdapter<ExecutionResult, KpiInstanceExecutionResult> {
	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core"
			+ " PID 5724-Y59IB\n\n(C) Copyright Acme Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights"
			+ " - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Corp.\n\n";

	/** The input aggregate function adapter. */
	private final KpiInputAggregateFunctionXmlAdapter inputAggregateFunctionAdapter = new KpiInputAggregateFunctionXmlAdapter();

	/* (non-Javadoc)
	 * @see javax.xml.bind.annotation.adapters.XmlAdapter#marshal(java.lang.Object)
	 */
	@Override
	public ExecutionResult marshal(KpiInstanceExecutionResult executionResult) {
		// A non-null ExecutionResult is returned even for null input; in that case only published
		// is set, and every other field keeps whatever the generated class starts with.
		ExecutionResult result = new ExecutionResult();
		// The value is set only when the Double is non-null, so a missing result value never
		// reaches setValue.
		if(executionResult != null && executionResult.getResultValue() != null) {
			result.setValue(executionResult.getResultValue());	
		}
		
		if(executionResult != null){
			result.setQuality(executionResult.getQuality());
			result.setUom(executionResult.getUom());
			result.setTimestamp(executionResult.getTimestamp());
			result.setInstanceUri(executionResult.getInstanceUri());
			result.setMeasurementUri(executionResult.getMeasurementUri());
			result.setMeasurementValueUri(executionResult.getMeasurementValueUri());
			result.setMeasurementValueAlias(executionResult.getMeasurementValueAlias());
			result.setPublishScope(executionResult.getPublishScope());
			result.setPublished(executionResult.isPublished());
		}else{
			// A null input still gets an explicit published flag of false.
			result.setPublished(false);
		}
		
		// Inputs are appended in list order to the list returned by getResolvedInput(), so this
		// relies on that getter returning the list stored in result.
		if(executionResult != null && executionResult.getResolvedInputValues() != null) {
			for(KpiInstanceExecutionResolvedInput resolvedInput : executionResult.getResolvedInputValues()){
				result.getResolvedInput().add(convertResolvedInput(resolvedInput));
			}	
		}

		return result;
	}

	/* (non-Javadoc)
	 * @see javax.xml.bind.annotation.adapters.XmlAdapter#unmarshal(java.lang.Object)
	 */
	@Override
	public KpiInstanceExecutionResult unmarshal(ExecutionResult vo) {
		// Null maps back to null here, unlike marshal, which never returns null.
		if(vo == null) return null;
		// The resolved inputs pass through the list overload of convertResolvedInput, so the
		// domain object always receives a list, which may be empty, and never null.
		KpiInstanceExecutionResult executionResult = 
				new KpiInstanceExecutionResult(Double.valueOf(vo.getValue()), 
						vo.getQuality(),
						vo.getUom(),
						vo.getTimestamp(),
						vo.getMeasurementUri(),
						vo.getMeasurementValueUri(),
						vo.getMeasurementValueAlias(),
						vo.getInstanceUri(),
						convertResolvedInput(vo.getResolvedInput()),
						vo.isPublished(),
						vo.getPublishScope());
		
		return executionResult;
	}

	/**
	 * Convert resolved input.
	 *
	 * @param resolvedInputs the resolved inputs
	 * @return the list
	 */
	private List<KpiInstanceExecutionResolvedInput> convertResolvedInput(List<ResolvedInput> resolvedInputs){
		// A null or empty source yields an empty LinkedList, and the order of the inputs is kept.
		List<KpiInstanceExecutionResolvedInput> inputs = new LinkedList<KpiInstanceExecutionResolvedInput>();
		if(resolvedInputs != null){
			for(ResolvedInput input: resolvedInputs){
				inputs.add(buildResolvedInput(input));
			}
		}
		return inputs;
	}
	
	/**
	 * Builds the resolved input.
	 *
	 * @param input the input
	 * @return the kpi instance execution resolved input
	 */
	private KpiInstanceExecutionResolvedInput buildResolvedInput(ResolvedInput input) {
		// With no aggregation function the nine-argument constructor is used, which sets the
		// function to null. A missing data type becomes 0, so a null BigInteger gives Integer 0
		// and a BigInteger of 3 gives Integer 3.
		if(input.getAggregationFunction() != null){
			return new KpiInstanceExecutionResolvedInput(input.getOperandName(),
					input.getUri(), input.getMeasurementValueUri(), 
					input.getMeasurementValueAlias(),
					input.getValue(),Integer.valueOf(input.getDataType()==null? 0:input.getDataType().intValue()),
					input.getQuality(), input.getTimestamp(), 
					input.getUom(),inputAggregateFunctionAdapter.unmarshal(input.getAggregationFunction()));
		}else{
			return new KpiInstanceExecutionResolvedInput(input.getOperandName(),
					input.getUri(), input.getMeasurementValueUri(), 
					input.getMeasurementValueAlias(),
					input.getValue(),Integer.valueOf(input.getDataType()==null? 0:input.getDataType().intValue()), 
					input.getQuality(), input.getTimestamp(), 
					input.getUom());
		}
	}

	/**
	 * Convert resolved input.
	 *
	 * @param resolvedInput the resolved input
	 * @return the resolved input
	 */
	private ResolvedInput convertResolvedInput(KpiInstanceExecutionResolvedInput resolvedInput) {
		ResolvedInput input = new ResolvedInput();
		
		input.setOperandName(resolvedInput.getOperandName());
		// The data type must be non-null, or intValue() throws a NullPointerException. Inputs
		// built by unmarshal always meet this rule, since a missing type is read back as 0.
		input.setDataType(BigInteger.valueOf(resolvedInput.getDataType().intValue()));
		input.setMeasurementValueUri(resolvedInput.getMeasurementValueUri());
		input.setQuality(resolvedInput.getQuality());
		input.setTimestamp(resolvedInput.getTimestamp());
		input.setUom(resolvedInput.getUom());
		input.setUri(resolvedInput.getInputUri());
		input.setValue(resolvedInput.getValue());
		input.setMeasurementValueAlias(resolvedInput.getMeasurementValueAlias());
		
		// The aggregation function element is written only when the domain input has one, so it
		// stays absent in the XML otherwise.
		if(resolvedInput.getKpiInputAggregateFunction() != null ){
			input.setAggregationFunction(inputAggregateFunctionAdapter.marshal(resolvedInput.getKpiInputAggregateFunction()));
		}
		
		return input;
	}

}
