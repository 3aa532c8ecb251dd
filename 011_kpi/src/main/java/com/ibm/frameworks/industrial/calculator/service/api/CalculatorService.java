package com.ibm.frameworks.industrial.calculator.service.api;

import com.ibm.frameworks.industrial.calculator.vo.v1.gen.Algorithm;
import com.ibm.frameworks.industrial.calculator.vo.v1.gen.ExecutionResult;
import com.ibm.frameworks.industrial.calculator.vo.v1.gen.Functions;
import com.ibm.frameworks.industrial.calculator.vo.v1.gen.ValidationResult;

/**
 * The calculator of KPI formulas: it validates an algorithm (its formula against the names of its
 * operands), runs it on the operands' values, and names the functions a formula may use.
 */
public interface CalculatorService {

    ValidationResult validate(Algorithm algorithm);

    ExecutionResult execute(Algorithm algorithm);

    Functions getSupportedFunctionList();
}
