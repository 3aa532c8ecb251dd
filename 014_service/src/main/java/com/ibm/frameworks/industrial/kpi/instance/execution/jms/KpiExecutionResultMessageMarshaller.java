/*
 * Copies a KPI execution result into a caller's JMS MapMessage and returns that same message.
 * Publish parameters go first, routed by name to selectable string properties or to map entries;
 * then the instance URI and scope become properties, and the result fields and each resolved
 * input's fields become map entries. Each input's entry names come from formatting the
 * KpiServiceParams patterns with its operand name, and all input URIs are joined into one entry.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.jms;

import static com.ibm.frameworks.industrial.kpi.service.api.KpiServiceParams.*;

import com.ibm.frameworks.industrial.kpi.KpiAggregateFunction;
import com.ibm.frameworks.industrial.kpi.instance.execution.KpiInstanceExecutionResolvedInput;
import com.ibm.frameworks.industrial.kpi.instance.execution.KpiInstanceExecutionResult;

import java.util.Map;

import javax.jms.JMSException;
import javax.jms.MapMessage;

/**
 * Writes the result of a KPI instance execution into a JMS map message. The instance URI, the scope
 * and the publish parameters whose names can stand in a message selector become string properties;
 * the result, its measurement and each resolved input (keyed by operand name) become map entries
 * under the names of KpiServiceParams.
 */
public class KpiExecutionResultMessageMarshaller {

    /**
     * Since the fixed fields are written after the publish parameters, a parameter with the same
     * name as one of them is replaced by the result's own value.
     */
    public MapMessage marshal(MapMessage message, KpiInstanceExecutionResult result, Map<String, String> publishParameters)
            throws JMSException {
        if (publishParameters != null) {
            for (Map.Entry<String, String> parameter : publishParameters.entrySet()) {
                // "site" becomes a property a consumer can select on; "site-id" becomes a map
                // entry; a null name is dropped.
                if (isSelectorName(parameter.getKey())) {
                    message.setStringProperty(parameter.getKey(), parameter.getValue());
                } else if (parameter.getKey() != null) {
                    message.setString(parameter.getKey(), parameter.getValue());
                }
            }
        }
        message.setStringProperty(EXECUTION_EVENT_INSTANCE_HEADER, result.getInstanceUri());
        message.setStringProperty(EXECUTION_EVENT_SCOPE_HEADER, result.getPublishScope());
        message.setString(EXECUTION_EVENT_MEASUREMENT_URI, result.getMeasurementUri());
        message.setString(EXECUTION_EVENT_MEASUREMENT_VALUE_URI, result.getMeasurementValueUri());
        message.setString(EXECUTION_EVENT_MEASUREMENT_VALUE_ALIAS, result.getMeasurementValueAlias());
        // A missing value leaves no entry at all rather than 0.
        if (result.getResultValue() != null) {
            message.setDouble(EXECUTION_EVENT_VALUE, result.getResultValue().doubleValue());
        }
        message.setString(EXECUTION_EVENT_UOM, result.getUom());
        message.setString(EXECUTION_EVENT_TIMESTAMP, result.getTimestamp());
        message.setLong(EXECUTION_EVENT_QUALITY, result.getQuality());
        // Joined in input order without a leading separator: inputs u1 and u2 give "u1" +
        // separator + "u2".
        StringBuilder uris = new StringBuilder();
        if (result.getResolvedInputValues() != null) {
            for (KpiInstanceExecutionResolvedInput input : result.getResolvedInputValues()) {
                // The operand name fills each name pattern, so two inputs get distinct entries
                // only if their operand names differ.
                String key = input.getOperandName();
                uris.append(uris.length() == 0 ? "" : EXECUTION_EVENT_INPUT_URIS_SEPARATOR).append(input.getInputUri());
                message.setString(String.format(EXECUTION_EVENT_INPUT_OPERAND_NAME, key), input.getOperandName());
                message.setString(String.format(EXECUTION_EVENT_INPUT_MEASUREMENT_VALUE_URI, key), input.getMeasurementValueUri());
                message.setString(String.format(EXECUTION_EVENT_INPUT_MEASUREMENT_VALUE_ALIAS, key), input.getMeasurementValueAlias());
                message.setString(String.format(EXECUTION_EVENT_INPUT_TIMESTAMP, key), input.getTimestamp());
                message.setString(String.format(EXECUTION_EVENT_INPUT_UOM, key), input.getUom());
                message.setString(String.format(EXECUTION_EVENT_INPUT_VALUE, key), input.getValue());
                // The data type entry is written only when a type is present.
                if (input.getDataType() != null) {
                    message.setInt(String.format(EXECUTION_EVENT_INPUT_DATA_TYPE, key), input.getDataType().intValue());
                }
                message.setLong(String.format(EXECUTION_EVENT_INPUT_QUALITY, key), input.getQuality());
                // Id, name and description need the function itself; the period is written
                // whenever the aggregate holder exists.
                if (input.getKpiInputAggregateFunction() != null) {
                    KpiAggregateFunction function = input.getKpiInputAggregateFunction().getKpiAggregateFunction();
                    if (function != null) {
                        message.setString(String.format(EXECUTION_EVENT_INPUT_AGG_ID, key), function.getAggregateFunctionId());
                        message.setString(String.format(EXECUTION_EVENT_INPUT_AGG_NAME, key), function.getName());
                        message.setString(String.format(EXECUTION_EVENT_INPUT_AGG_DESC, key), function.getDescription());
                    }
                    message.setLong(String.format(EXECUTION_EVENT_INPUT_AGG_PERIOD, key),
                        input.getKpiInputAggregateFunction().getTimePeriod());
                }
            }
        }
        // Set even with no inputs, as an empty string.
        message.setString(EXECUTION_EVENT_INPUT_URIS, uris.toString());
        return message;
    }

    /** A name a message selector can use: a Java identifier. */
    private boolean isSelectorName(String name) {
        // Null or empty names, and names starting with a digit or "-", are not selectable.
        if (name == null || name.length() == 0 || !Character.isJavaIdentifierStart(name.charAt(0))) {
            return false;
        }
        for (int i = 1; i < name.length(); i++) {
            if (!Character.isJavaIdentifierPart(name.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
