/*
 * Runs a KPI instance: it fetches the instance from the runtime service, builds a calculator
 * algorithm from its formula plus constant and resolved-input operands, executes it, rates quality
 * over the resolved inputs with the lowest-quality strategy, and can publish the outcome. The two
 * shorter execute overloads delegate to the three-argument one, defaulting to publishing and to
 * null parameters. The resolver and quality context are set once in the constructor and shared by
 * every call. The result is built twice: first with published false for the publisher, then
 * rebuilt with the publisher's outcome.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.service;

import com.ibm.frameworks.industrial.calculator.vo.v1.gen.Algorithm;
import com.ibm.frameworks.industrial.calculator.vo.v1.gen.ExecutionResult;
import com.ibm.frameworks.industrial.calculator.vo.v1.gen.Operand;
import com.ibm.frameworks.industrial.kpi.KpiConstant;
import com.ibm.frameworks.industrial.kpi.date.KpiDateFormatter;
import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiValidationException;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstance;
import com.ibm.frameworks.industrial.kpi.instance.execution.KpiInstanceExecutionResolvedInput;
import com.ibm.frameworks.industrial.kpi.instance.execution.KpiInstanceExecutionResult;
import com.ibm.frameworks.industrial.kpi.instance.execution.service.api.KpiInstanceExecutionService;
import com.ibm.frameworks.industrial.kpi.instance.execution.service.calculator.CalculatorAlgorithmExecutor;
import com.ibm.frameworks.industrial.kpi.instance.execution.service.publisher.ExecutionResultPublisherFactory;
import com.ibm.frameworks.industrial.kpi.instance.execution.service.quality.ExecutionResultQualityContext;
import com.ibm.frameworks.industrial.kpi.instance.execution.service.quality.strategy.LowestQualityStrategy;
import com.ibm.frameworks.industrial.kpi.instance.execution.service.resolver.KpiInputValueResolver;
import com.ibm.frameworks.industrial.kpi.instance.service.runtime.ejb.KpiInstanceRuntimeServiceEjbFactory;
import com.ibm.frameworks.industrial.kpi.service.api.KpiNotFoundException;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Provides implementation of instance execution service.
 * 
 */
public class DefaultKpiInstanceExecutionService implements KpiInstanceExecutionService {

  /** 
   * Copyright Notice.
   */
  public static final String COPYRIGHT = 
    "\n\nLicensed Materials - Property of Example Vendor\n\nExample Data Platform PID 0000-X00XX\n\n(C) Copyright Example Vendor Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor Corp.\n\n";

  /**
   * Supplies the values for an instance's inputs; called at most once per execution from
   * buildAlgorithm, and only when the instance has inputs.
   */
  private final KpiInputValueResolver inputValueResolver;
  /**
   * Created in the constructor and reused by every execution, each call passing a new
   * LowestQualityStrategy.
   */
  private final ExecutionResultQualityContext qualityContext;
  
  
  /**
   * Constructor
   * 
   * @param inputValueResolver the resolver capable of resolving each instance's input values.
   */
  public DefaultKpiInstanceExecutionService(final KpiInputValueResolver inputValueResolver) {
    this.inputValueResolver = inputValueResolver;
    this.qualityContext = new ExecutionResultQualityContext();
  }
  
  
  /**
   * Execute the instance. This will publish the execution results.
   * 
   * @param instanceUri the URI of the instance to execute.
   * 
   * @return the result of the instance execution.
   * 
   * @throws KpiValidationException if the instance was not valid.
   */
  public KpiInstanceExecutionResult execute(final String instanceUri) {
    // Passes publish as true, so this overload always attempts publication.
    return execute(instanceUri, true);
  }
  
  @Override
  public KpiInstanceExecutionResult execute(final String instanceUri, 
                                            final boolean publish) {
    // With null parameters, getScope yields "default" for the first result.
    return execute(instanceUri, publish, null);
  }

  
  @Override
  public KpiInstanceExecutionResult execute(final String instanceUri, 
                                            final boolean publish,
                                            final Map<String, String> publishParameters) {
    
    boolean published = false;
    KpiInstanceExecutionResult result = null;
    // The lookup comes first, so an unknown URI stops with KpiNotFoundException before any input
    // is resolved or the calculator runs.
    final KpiInstance instanceToExecute = KpiInstanceRuntimeServiceEjbFactory.getService().get(instanceUri);
    
    if (instanceToExecute == null) {
      throw new KpiNotFoundException(KpiErrorMessages.withParams(
        KpiErrorMessages.INSTANCE_NOT_FOUND, new String[] { instanceUri } ));
    }

    // Can throw KpiValidationException if any constant or resolved input value does not parse as a
    // Double.
    final AlgorithmAndInputs algorithm = buildAlgorithm(instanceToExecute);
    
    // Captured just before the calculator runs and formatted below with the pattern
    // "yyyyMMddHH:mm:ss.S".
    final long executionTime = System.currentTimeMillis();
    final ExecutionResult executionResult = CalculatorAlgorithmExecutor.executeAlgorithm(algorithm.getAlgorithm());
  
    // Quality is computed from the same resolved-input list that supplied the operands. For an
    // instance without inputs this is an empty list.
    final long quality = qualityContext.calculateQuality(instanceToExecute, algorithm.getValues(), new LowestQualityStrategy());
    
    // published is still false here, so this is the result the publisher receives, carrying the
    // requested scope.
    result = new KpiInstanceExecutionResult(
      executionResult.getValue(),
      quality,
      instanceToExecute.getAlgorithm().getOutputUom(),
      new KpiDateFormatter("yyyyMMddHH:mm:ss.S").format(executionTime),
      instanceToExecute.getAlgorithm().getMeasurementUri(),
      instanceToExecute.getAlgorithm().getMeasurementValueUri(),
      instanceToExecute.getAlgorithm().getMeasurementValueAlias(),
      instanceToExecute.getUri(),
      algorithm.getValues(),
      published,
      getScope(publishParameters));
    
    // When publish is false, published stays false and the returned result carries a null scope.
    if (publish) {
      published = new ExecutionResultPublisherFactory().getInstance().publishExecutionResult(result, publishParameters);
    }

    // The returned result reflects whether publication succeeded.
    return new KpiInstanceExecutionResult(
      result.getResultValue(),
      result.getQuality(),
      result.getUom(),
      result.getTimestamp(),
      result.getMeasurementUri(),
      result.getMeasurementValueUri(),
      result.getMeasurementValueAlias(),
      result.getInstanceUri(),
      result.getResolvedInputValues(),
      published,
      published ? result.getPublishScope() : null);
  }
  

  /**
   * Returns the value stored under the scope key when it is set, otherwise "default". For example,
   * a map holding "site" under that key gives "site"; a null map, a missing key or an empty value
   * gives "default".
   */
  private String getScope(final Map<String, String> publishParameters) {
    if (isScopeSet(publishParameters)) {
      return publishParameters.get("com_ibm_frameworks_industrial_kpi_instance_execution_scope");
    } else {
      return "default";
    }
  }

  
  /**
   * The null check comes first so a null map short-circuits before containsKey. A whitespace-only
   * value counts as set, because isNotBlank only rejects null and empty strings.
   */
  private boolean isScopeSet(final Map<String, String> publishParameters) {
    if (publishParameters != null &&
        publishParameters.containsKey("com_ibm_frameworks_industrial_kpi_instance_execution_scope") &&
        isNotBlank(publishParameters.get("com_ibm_frameworks_industrial_kpi_instance_execution_scope"))) {
      return true;
    } else {
      return false;
    }
  }

  
  /**
   * Constants are added as operands before inputs, so operand order is constants, then inputs.
   * resolvedInputs starts as an empty list so the returned values are non-null when the instance
   * has no inputs; if the resolver itself returns null, the values are null.
   */
  private AlgorithmAndInputs buildAlgorithm(final KpiInstance instanceToExecute) {
    
    final Algorithm algorithm = new Algorithm();
    List<KpiInstanceExecutionResolvedInput> resolvedInputs = new LinkedList<KpiInstanceExecutionResolvedInput>();
    
    algorithm.setFormula(instanceToExecute.getAlgorithm().getAlgorithm());
    
    if (instanceToExecute.getConstants() != null) {
      for (final KpiConstant constant : instanceToExecute.getConstants()) {
        algorithm.getOperand().add(createOperand(constant));
      }
    }
    
    if (instanceToExecute.getInputs() != null) {
      // The resolver receives the full input list in a single call.
      resolvedInputs = inputValueResolver.resolveInputValues(instanceToExecute.getInputs());
      // Without this check, a null return from the resolver would fail in the loop.
      if (resolvedInputs != null) {
        for (final KpiInstanceExecutionResolvedInput resolvedInput : resolvedInputs) {
          algorithm.getOperand().add(createOperand(resolvedInput));
        }
      }
    }
    return new AlgorithmAndInputs(algorithm, resolvedInputs);
  }
  
  
  private Operand createOperand(final KpiConstant constant) {    
    return createOperand(constant.getOperandName(), constant.getValue());
  }

  private Operand createOperand(final KpiInstanceExecutionResolvedInput resolvedInput) {
    return createOperand(resolvedInput.getOperandName(), resolvedInput.getValue());
  }

  /**
   * Parses the text with Double.valueOf. For example, "12.5" sets 12.5, "abc" raises
   * INVALID_OPERAND_VALUE, and null raises MISSING_OPERAND_VALUE; both exceptions carry the
   * operand name and the raw value.
   */
  private Operand createOperand(final String operandName, final String value) {
    final Operand operand = new Operand();
    
    operand.setName(operandName);
    try {
      operand.setValue(Double.valueOf(value));
    } catch (NumberFormatException nfe) {
      throw new KpiValidationException(
          KpiErrorMessages.withParams(KpiErrorMessages.INVALID_OPERAND_VALUE, new String[] { operandName, value }),
          new StringBuilder("Invalid operand value for instance execution received. Operand [")
          .append(operandName)
          .append( "] has value [")
          .append(value).append("].").toString());
    } catch (NullPointerException nfe) {
      // A null value makes Double.valueOf throw a NullPointerException.
      throw new KpiValidationException(
          KpiErrorMessages.withParams(KpiErrorMessages.MISSING_OPERAND_VALUE, new String[] { operandName, value }),
          new StringBuilder("Invalid operand value for instance execution received. Operand [")
          .append(operandName)
          .append( "] has value [")
          .append(value).append("].").toString());
    }
    return operand;
  }
  
  /**
   * Pairs the built algorithm with its resolved inputs, so execute passes the same list to the
   * calculator operands, the quality calculation and the result.
   */
  private class AlgorithmAndInputs {
    private final Algorithm algorithm;
    private final List<KpiInstanceExecutionResolvedInput> values;
    public AlgorithmAndInputs(final  Algorithm algorithm, final List<KpiInstanceExecutionResolvedInput> values) {
      this.algorithm = algorithm;
      this.values = values;
    }
    
    public Algorithm getAlgorithm() {
      return algorithm;
    }
    public List<KpiInstanceExecutionResolvedInput> getValues() {
      return values;
    }
  }
  
  /**
   * Returns true only for a non-null, non-empty string; " " counts as not blank.
   */
  private boolean isNotBlank(final String string) {
    if (string != null && !string.isEmpty()) {
      return true;
    } else {
      return false;
    }
  }
  
}
