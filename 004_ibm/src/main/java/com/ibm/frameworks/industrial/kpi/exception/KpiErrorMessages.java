/*
 * Holds the KPI services' error messages as shared constants. Each is built by message from a key
 * string equal to its field's name and an English text. The numbered placeholders {0} and {1} are
 * filled by position from the parameters given to withParams. KpiLinkType.fromString, for example,
 * passes withParams(INVALID_LINK_TYPE, value) to the exception it throws.
 */
package com.ibm.frameworks.industrial.kpi.exception;

import com.ibm.frameworks.industrial.rest.exception.BaseErrorMessages;
import com.ibm.frameworks.industrial.rest.exception.vo.v1.gen.ApiErrorMessage;

/**
 * The error messages of the KPI services. Each is keyed by its own name; the text takes the
 * parameters given through {@link BaseErrorMessages#withParams(ApiErrorMessage, String...)}.
 */
public class KpiErrorMessages extends BaseErrorMessages {

    /**
     * None of the ..._SERVICE_UNAVAILABLE messages takes a parameter, so the failing service is
     * told apart only by which of these constants is used.
     */
    public static final ApiErrorMessage RSM_SERVICE_UNAVAILABLE = message("RSM_SERVICE_UNAVAILABLE", "The model store (RSM) service is unavailable.");
    public static final ApiErrorMessage UNABLE_TO_RETRIEVE_INPUT_READING = message("UNABLE_TO_RETRIEVE_INPUT_READING", "Unable to retrieve the reading of an input.");
    public static final ApiErrorMessage MISSING_URI = message("MISSING_URI", "No URI was specified.");
    public static final ApiErrorMessage INVALID_AGGREGATE_FUNCTION = message("INVALID_AGGREGATE_FUNCTION", "The aggregate function {0} is not valid.");
    /**
     * {0} names the template that was looked for; INSTANCE_NOT_FOUND is its counterpart for
     * instances, and NOT_FOUND is the form without a parameter.
     */
    public static final ApiErrorMessage TEMPLATE_NOT_FOUND = message("TEMPLATE_NOT_FOUND", "The KPI template {0} was not found.");
    public static final ApiErrorMessage MISSING_ALGORITHM = message("MISSING_ALGORITHM", "The KPI algorithm is missing.");
    /**
     * Its text states the rule KpiOperandValidator.isValidName checks, letters only, so it fits a
     * name such as flow2 or flow_rate given as {0}; if that pattern changes, this text no longer
     * matches it.
     */
    public static final ApiErrorMessage INVALID_OPERAND_NAME = message("INVALID_OPERAND_NAME", "The operand name {0} is not valid: it can hold alphabetic characters only.");
    public static final ApiErrorMessage INVALID_HISTORIC_RESULTS = message("INVALID_HISTORIC_RESULTS", "The historical data of input {0} is not valid.");
    /**
     * {0} is appended after the colon as given, so the explanation a caller passes completes the
     * sentence.
     */
    public static final ApiErrorMessage INVALID_ALGORITHM = message("INVALID_ALGORITHM", "The KPI algorithm is not valid: {0}");
    public static final ApiErrorMessage TEMPLATE_SERVICE_UNAVAILABLE = message("TEMPLATE_SERVICE_UNAVAILABLE", "The KPI template service is unavailable.");
    public static final ApiErrorMessage INVALID_OWNER = message("INVALID_OWNER", "The owner {0} of the KPI instance is not valid.");
    /**
     * Takes two parameters in order, operand name then value, although the text shows the value
     * first: withParams(INVALID_OPERAND_VALUE, "speed", "1.2.3") reads "The value 1.2.3 of operand
     * speed ...". The rule matches isValidValue, under which +3, -0.5 and .5 pass while 1.2.3 and
     * 1e3 do not.
     */
    public static final ApiErrorMessage INVALID_OPERAND_VALUE = message("INVALID_OPERAND_VALUE", "The value {1} of operand {0} is not valid: it must be a positive or negative integer or decimal.");
    /**
     * Differs from UNBOUND_INPUT: here the input has a binding, but it does not lead to a valid
     * measurement value.
     */
    public static final ApiErrorMessage INVALID_INPUT_BINDING = message("INVALID_INPUT_BINDING", "The input {0} is not bound to a valid measurement value.");
    public static final ApiErrorMessage INSTANCE_SERVICE_UNAVAILABLE = message("INSTANCE_SERVICE_UNAVAILABLE", "The KPI instance service is unavailable.");
    public static final ApiErrorMessage INSTANCE_NOT_FOUND = message("INSTANCE_NOT_FOUND", "The KPI instance {0} was not found.");
    public static final ApiErrorMessage RUNTIME_METADATA_SERVICE_UNAVAILABLE = message("RUNTIME_METADATA_SERVICE_UNAVAILABLE", "The KPI runtime metadata service is unavailable.");
    public static final ApiErrorMessage RT_ACCESS_SERVICE_UNAVAILABLE = message("RT_ACCESS_SERVICE_UNAVAILABLE", "The real-time data access service is unavailable.");
    public static final ApiErrorMessage NO_HISTORIC_DATA = message("NO_HISTORIC_DATA", "No historical data is available for input {0}.");
    public static final ApiErrorMessage NOT_FOUND = message("NOT_FOUND", "The requested object was not found.");
    public static final ApiErrorMessage MISSING_NAME = message("MISSING_NAME", "The name is missing.");
    public static final ApiErrorMessage MISSING_INPUT = message("MISSING_INPUT", "The input is missing.");
    public static final ApiErrorMessage MISSING_ALGORITHM_UOM = message("MISSING_ALGORITHM_UOM", "The unit of measure of the KPI algorithm output is missing.");
    public static final ApiErrorMessage MISSING_AGGREGATE_FUNCTION = message("MISSING_AGGREGATE_FUNCTION", "The aggregate function is missing.");
    public static final ApiErrorMessage MISSING_AGGREGATE_FUNCTION_NAME = message("MISSING_AGGREGATE_FUNCTION_NAME", "The name of the aggregate function is missing.");
    public static final ApiErrorMessage MISSING_AGGREGATE_FUNCTION_DESCRIPTION = message("MISSING_AGGREGATE_FUNCTION_DESCRIPTION", "The description of the aggregate function is missing.");
    public static final ApiErrorMessage INVALID_QUERY = message("INVALID_QUERY", "The query parameters are not valid.");
    public static final ApiErrorMessage INVALID_INSTANCE = message("INVALID_INSTANCE", "The KPI instance {0} is not valid.");
    public static final ApiErrorMessage INVALID_FILTER = message("INVALID_FILTER", "The filter is not valid.");
    public static final ApiErrorMessage CALCULATOR_SERVICE_UNAVAILABLE = message("CALCULATOR_SERVICE_UNAVAILABLE", "The calculator service is unavailable.");
    /**
     * UNKNOWN_FUNCTION, UNEXPECTED_OPERAND, MISSING_OPERAND and DUPLICATE_OPERAND, like
     * INVALID_OPERAND_NAME, share their names with ResultType constants, and each takes as {0} the
     * function or operand the failure concerns, as the parameters of a ValidationResult's message
     * do.
     */
    public static final ApiErrorMessage UNKNOWN_FUNCTION = message("UNKNOWN_FUNCTION", "The formula uses the unknown function {0}.");
    public static final ApiErrorMessage UNEXPECTED_OPERAND = message("UNEXPECTED_OPERAND", "The operand {0} is not used by the formula.");
    public static final ApiErrorMessage UNBOUND_INPUT = message("UNBOUND_INPUT", "The input {0} is not bound to a measurement value.");
    public static final ApiErrorMessage NO_CURRENT_DATA = message("NO_CURRENT_DATA", "No current data is available for input {0}.");
    public static final ApiErrorMessage MISSING_OPERAND = message("MISSING_OPERAND", "The formula uses the operand {0}, which is not defined.");
    public static final ApiErrorMessage MISSING_OPERAND_VALUE = message("MISSING_OPERAND_VALUE", "The value of operand {0} is missing.");
    public static final ApiErrorMessage MISSING_OPERAND_UOM = message("MISSING_OPERAND_UOM", "The unit of measure of operand {0} is missing.");
    public static final ApiErrorMessage MISSING_OPERAND_NAME = message("MISSING_OPERAND_NAME", "The name of an operand is missing.");
    public static final ApiErrorMessage MISSING_LINK_TYPE = message("MISSING_LINK_TYPE", "The link type is missing.");
    public static final ApiErrorMessage MISSING_INPUT_UOM = message("MISSING_INPUT_UOM", "The unit of measure of input {0} is missing.");
    public static final ApiErrorMessage MISSING_INPUT_NAME = message("MISSING_INPUT_NAME", "The name of an input is missing.");
    public static final ApiErrorMessage MISSING_CONSTANT_VALUE = message("MISSING_CONSTANT_VALUE", "The value of constant {0} is missing.");
    public static final ApiErrorMessage MISSING_CONSTANT_UOM = message("MISSING_CONSTANT_UOM", "The unit of measure of constant {0} is missing.");
    public static final ApiErrorMessage MISSING_CONSTANT_NAME = message("MISSING_CONSTANT_NAME", "The name of a constant is missing.");
    public static final ApiErrorMessage MANAGEMENT_METADATA_SERVICE_UNAVAILABLE = message("MANAGEMENT_METADATA_SERVICE_UNAVAILABLE", "The KPI management metadata service is unavailable.");
    public static final ApiErrorMessage INVALID_MEASUREMENT_VALUE_URI = message("INVALID_MEASUREMENT_VALUE_URI", "The measurement value URI {0} is not valid.");
    /**
     * KpiLinkType.fromString passes the caller's raw, untrimmed value as {0}, so " pump " appears
     * with its blanks.
     */
    public static final ApiErrorMessage INVALID_LINK_TYPE = message("INVALID_LINK_TYPE", "The link type {0} is not valid.");
    public static final ApiErrorMessage INVALID_KPI = message("INVALID_KPI", "The KPI is not valid.");
    /**
     * The text calls for a positive number, which rules out zero as well as negatives.
     */
    public static final ApiErrorMessage INVALID_AGGREGATE_FUNCTION_PERIOD = message("INVALID_AGGREGATE_FUNCTION_PERIOD", "The aggregation period {0} is not valid: it must be a positive number.");
    /**
     * {0} is the URI that disagrees with the instance being updated.
     */
    public static final ApiErrorMessage INSTANCE_UPDATE_URI_MISMATCH = message("INSTANCE_UPDATE_URI_MISMATCH", "The URI {0} does not match the URI of the KPI instance to update.");
    public static final ApiErrorMessage EXECUTION_SERVICE_UNAVAILABLE = message("EXECUTION_SERVICE_UNAVAILABLE", "The KPI instance execution service is unavailable.");
    public static final ApiErrorMessage DUPLICATE_OPERAND = message("DUPLICATE_OPERAND", "The operand {0} is defined more than once.");

    /**
     * Protected rather than private, so a subclass may extend this class as it extends
     * BaseErrorMessages; no instance is needed, since every field is a static constant.
     */
    protected KpiErrorMessages() {
    }
}
