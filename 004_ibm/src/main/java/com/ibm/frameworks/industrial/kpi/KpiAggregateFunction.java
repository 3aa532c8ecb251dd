package com.ibm.frameworks.industrial.kpi;

import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiValidationException;
import com.ibm.lang.HashCode;
import com.ibm.lang.ObjectUtil;

import java.io.Serializable;

/**
 * Represents information about a KPI Aggregate Function.
 */
public class KpiAggregateFunction implements Serializable {

    private static final long serialVersionUID = -1750530628577662858L;
    
    public static final String COPYRIGHT = "\n" +
        "\nLicensed Materials - Property of Acme" +
        "\n" +
        "\nAcme Integrated Information Core PID 5724-Y59IB" +
        "\n" +
        "\n(C) Copyright Acme Inc. 2011, All Rights Reserved" +
        "\n" +
        "\nUS Government Users Restricted Rights - Use, duplication or" +
        "\ndisclosure restricted by GSA ADP Schedule Contract with" +
        "\nAcme Inc." +
        "\n\n";

    @HashCode
    protected String aggregationFunctionId;

    @HashCode
    protected String name;

    @HashCode
    protected String description;

    /**
     * Package-private and unvalidated, so all fields start null. KpiAggregateFunctionJson reaches
     * it and fills the fields through the setters.
     */
    KpiAggregateFunction() {
    }
    
    /**
     * Constructs a KpiAggregateFunction instance.
     * 
     * @param aggregationFunctionId The ID (URI) of the aggregate function
     * instance.
     * @param name The name of this aggregate function. Name
     * must not be null or blank.
     * @param description the description about this aggregate 
     * function. Must not be null or blank.
     */
    public KpiAggregateFunction(String aggregationFunctionId, String name,
            String description) {
        // The ID is never validated and may be null. It is stored before the checks, but a failed
        // check aborts construction anyway.
        this.aggregationFunctionId = aggregationFunctionId;
        
        // Validation
        if (isBlank(name)) {
            throw new KpiValidationException(KpiErrorMessages.MISSING_AGGREGATE_FUNCTION_NAME,
                    "Aggregate function name is null or blank."); //NLS not needed
        }
        this.name = name;
        
        // Description is mandatory here but optional in the two-argument constructor.
        if (isBlank(description)) {
            throw new KpiValidationException(KpiErrorMessages.MISSING_AGGREGATE_FUNCTION_DESCRIPTION, 
                    "Description is null or blank"); //NLS not needed
        }
        this.description = description;
    }
    
    /**
     * Constructs a KpiAggregateFunction instance without a description.
     * 
     * @param aggregationFunctionId the ID (URI) of this aggregate function
     * instance.
     * @param name The name of this aggregate function. Name
     * must not be null or blank.
     */
    public KpiAggregateFunction(String aggregationFunctionId,
            String name) {

        // Validation
        if (isBlank(name)) {
            throw new KpiValidationException(KpiErrorMessages.MISSING_AGGREGATE_FUNCTION_NAME,
                    "Aggregate function name is null or blank."); //NLS not needed
        }
        
        this.aggregationFunctionId = aggregationFunctionId;
        this.name = name;
        // A null description marks a function built without one.
        this.description = null;
    }
    
    public String getAggregateFunctionId() {
        return aggregationFunctionId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public boolean equals(Object other) {
        // Passes the runtime class, so a KpiAggregateFunctionJson and a KpiAggregateFunction with
        // equal fields are compared under different classes.
        return ObjectUtil.isEqual(this.getClass(), this, other);
    }

    @Override
    public int hashCode() {
        return ObjectUtil.hashCode(this.getClass(), this);
    }

    /**
     * Useful utility to determine the blank status of this string.
     * A string that is null or only whitespace is blank.
     */
    private boolean isBlank(String str) {
        // null, "" and "   " are blank; " a " is not.
        return (((str != null) && (str.trim().length() > 0)) ? false : true);
    } //End of isBlank.
    
    /**
     * Reads the same field as getAggregateFunctionId; both names are in use.
     */
    public String getAggregationFunctionId() {
        return aggregationFunctionId;
    }

    /**
     * None of the setters repeat the constructor checks, so a blank name or description can be set
     * here.
     */
    public void setAggregationFunctionId(String aggregationFunctionId) {
        this.aggregationFunctionId = aggregationFunctionId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
