/*
 * Validates and runs KPI formulas as a stateless bean without a transaction, open only to the five
 * declared KPI roles. validate checks, in order, that a formula is present, that operand names are
 * valid and unique, that every name in the formula is a listed function or a declared operand,
 * that exp4j can parse it, and that every operand is used; the first failure becomes the result.
 * execute calls validate first, then binds each operand's value and evaluates through the same
 * build method, so both read a formula alike.
 */
package com.ibm.frameworks.industrial.calculator.service.ejb;

import com.ibm.frameworks.industrial.calculator.service.api.exception.AlgorithmValidationException;
import com.ibm.frameworks.industrial.calculator.service.api.exception.CalculatorServiceException;
import com.ibm.frameworks.industrial.calculator.vo.v1.gen.Algorithm;
import com.ibm.frameworks.industrial.calculator.vo.v1.gen.ExecutionResult;
import com.ibm.frameworks.industrial.calculator.vo.v1.gen.Functions;
import com.ibm.frameworks.industrial.calculator.vo.v1.gen.Operand;
import com.ibm.frameworks.industrial.calculator.vo.v1.gen.ResultType;
import com.ibm.frameworks.industrial.calculator.vo.v1.gen.ValidationResult;
import com.ibm.frameworks.industrial.kpi.KpiOperandValidator;
import com.ibm.frameworks.industrial.rest.exception.vo.v1.gen.ApiErrorMessage;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.security.DeclareRoles;
import javax.annotation.security.RolesAllowed;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

/**
 * The calculator of KPI formulas. A formula is an arithmetic expression (+ - * / ^ %, parentheses,
 * numbers) over the operands' names and the supported functions, e.g. "(a + b) / 2" or
 * "sqrt(a^2 + b^2)"; parsing and evaluation are handed to the exp4j expression library.
 */
@Stateless
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@DeclareRoles({ "iicsystemAdmin", "iicstudioAdmin", "iicKPIDesigner", "iicKPIDeployer", "iicKPIUser" })
@RolesAllowed({ "iicsystemAdmin", "iicstudioAdmin", "iicKPIDesigner", "iicKPIDeployer", "iicKPIUser" })
public class CalculatorServiceEjb implements CalculatorServiceRemote {

    /** The functions of the expression library a formula may use. */
    private static final String[] FUNCTIONS = { "abs", "acos", "asin", "atan", "cbrt", "ceil", "cos", "cosh", "cot",
        "exp", "expm1", "floor", "log", "log10", "log1p", "log2", "pow", "signum", "sin", "sinh", "sqrt", "tan", "tanh" };

    /** A name in a formula; followed by "(" it names a function, else an operand. */
    private static final Pattern NAME = Pattern.compile("([A-Za-z_][A-Za-z0-9_]*)\\s*(\\()?");

    @Override
    public ValidationResult validate(Algorithm algorithm) {
        String formula = algorithm.getFormula();
        // A blank formula is reported before any operand is looked at.
        if (formula == null || formula.trim().length() == 0) {
            return result(ResultType.MISSING_FORMULA);
        }
        KpiOperandValidator validator = new KpiOperandValidator();
        Set<String> operands = new LinkedHashSet<String>();
        // The set keeps declaration order, so the unused-operand check below reports the first
        // declared operand that is unused.
        for (Operand operand : algorithm.getOperand()) {
            if (!validator.isValidName(operand.getName())) {
                return result(ResultType.INVALID_OPERAND_NAME, operand.getName());
            }
            if (!operands.add(operand.getName())) {
                return result(ResultType.DUPLICATE_OPERAND, operand.getName());
            }
        }
        Set<String> used = new LinkedHashSet<String>();
        Matcher names = NAME.matcher(formula);
        // In "sqrt(a^2 + b^2)" sqrt is taken as a function and a and b as operands; the numbers
        // never match since a name starts with a letter or underscore.
        while (names.find()) {
            // a name inside a number, as the exponent of 1e3, is no name
            if (names.start() > 0 && Character.isDigit(formula.charAt(names.start() - 1))) {
                continue;
            }
            String name = names.group(1);
            // The "(" may follow after spaces, so "pow (a, 2)" also names a function; names are
            // matched case-sensitively, so "Sqrt" is unknown.
            if (names.group(2) != null) {
                if (!isFunction(name)) {
                    return result(ResultType.UNKNOWN_FUNCTION, name);
                }
            } else if (!operands.contains(name)) {
                // With operands a and b, "a + c" yields MISSING_OPERAND c; a function name written
                // without "(" lands here too.
                return result(ResultType.MISSING_OPERAND, name);
            } else {
                used.add(name);
            }
        }
        try {
            // validate(false) checks syntax without requiring variable values; implicit
            // multiplication is off, so juxtaposed terms are not read as a product.
            net.objecthunter.exp4j.ValidationResult parsed = build(formula, operands).validate(false);
            if (!parsed.isValid()) {
                return result(ResultType.FORMULA_PARSE_ERROR, String.valueOf(parsed.getErrors()));
            }
        } catch (IllegalArgumentException e) {
            // A builder rejection counts as a parse error, any other runtime failure as
            // UNKNOWN_ERROR.
            return result(ResultType.FORMULA_PARSE_ERROR, e.getMessage());
        } catch (RuntimeException e) {
            return result(ResultType.UNKNOWN_ERROR, e.getMessage());
        }
        // Runs after parsing, so a parse error is reported first; operands a and b with "a * 2"
        // give UNEXPECTED_OPERAND b.
        for (String operand : operands) {
            if (!used.contains(operand)) {
                return result(ResultType.UNEXPECTED_OPERAND, operand);
            }
        }
        return result(ResultType.SUCCESS);
    }

    /**
     * Runs a valid algorithm on its operands' values.
     *
     * @throws AlgorithmValidationException if the algorithm does not validate
     * @throws CalculatorServiceException if an operand has no value or the formula cannot be evaluated
     */
    @Override
    public ExecutionResult execute(Algorithm algorithm) {
        // Validates again, so a formula is never evaluated unchecked; the parameter list is
        // printed in the message, e.g. "[c]".
        ValidationResult validation = validate(algorithm);
        if (validation.getType() != ResultType.SUCCESS) {
            throw new AlgorithmValidationException("Algorithm [" + algorithm.getFormula() + "] is not valid: "
                + validation.getType() + " " + validation.getMessage().getParameter());
        }
        Map<String, Double> values = new HashMap<String, Double>();
        for (Operand operand : algorithm.getOperand()) {
            if (operand.getValue() == null) {
                throw new CalculatorServiceException("Operand [" + operand.getName() + "] has no value.");
            }
            // Names are unique after validation, so no value overwrites another.
            values.put(operand.getName(), operand.getValue());
        }
        ExecutionResult result = new ExecutionResult();
        try {
            // The variables declared are exactly the names bound, so exp4j finds a value for each.
            result.setValue(build(algorithm.getFormula(), values.keySet()).setVariables(values).evaluate());
        } catch (RuntimeException e) {
            throw new CalculatorServiceException("Algorithm [" + algorithm.getFormula() + "] cannot be evaluated: "
                + e.getMessage(), e);
        }
        return result;
    }

    // Returns a new list on each call, in the order of FUNCTIONS.
    @Override
    public Functions getSupportedFunctionList() {
        Functions functions = new Functions();
        for (String name : FUNCTIONS) {
            functions.getFunction().add(name);
        }
        return functions;
    }

    private Expression build(String formula, Set<String> operands) {
        return new ExpressionBuilder(formula).variables(operands).implicitMultiplication(false).build();
    }

    private boolean isFunction(String name) {
        for (String function : FUNCTIONS) {
            if (function.equals(name)) {
                return true;
            }
        }
        return false;
    }

    // Key and default text are both the type name; the parameters, often the offending name, are
    // added in order, and SUCCESS has none.
    private ValidationResult result(ResultType type, String... parameters) {
        ValidationResult result = new ValidationResult();
        result.setType(type);
        ApiErrorMessage message = new ApiErrorMessage(type.name(), type.name());
        for (String parameter : parameters) {
            message.getParameter().add(parameter);
        }
        result.setMessage(message);
        return result;
    }
}
