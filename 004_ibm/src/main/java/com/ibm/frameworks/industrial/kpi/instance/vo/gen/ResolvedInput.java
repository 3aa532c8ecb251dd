/*
 * JAXB value object for one input as resolved during a KPI instance execution, carried in the
 * resolvedInput list of ExecutionResult. It has no root element, so it is only marshalled nested
 * inside another element. Its protected fields sit behind plain getters and setters and are
 * written in propOrder sequence.
 */
package com.ibm.frameworks.industrial.kpi.instance.vo.gen;

import com.ibm.frameworks.industrial.kpi.vo.gen.AggregationFunction;

import java.math.BigInteger;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML form of an input value that a KPI instance execution resolved.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resolvedInputType", propOrder = { "operandName", "uri", "measurementValueUri", "measurementValueAlias", "value", "dataType", "quality", "timestamp", "uom", "aggregationFunction" })
public class ResolvedInput implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String operandName;
    protected String uri;
    protected String measurementValueUri;
    protected String measurementValueAlias;
    // The resolved value is held as text, unlike the Double value of ExecutionResult. The dataType
    // field beside it travels separately.
    protected String value;
    // Null until set, because BigInteger is an object type.
    protected BigInteger dataType;
    // Primitive long, so an input whose quality was never set reads as 0.
    protected long quality;
    protected String timestamp;
    protected String uom;
    // Null unless setAggregationFunction is called.
    protected AggregationFunction aggregationFunction;

    public String getOperandName() {
        return operandName;
    }

    public void setOperandName(String value) {
        this.operandName = value;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String value) {
        this.uri = value;
    }

    public String getMeasurementValueUri() {
        return measurementValueUri;
    }

    public void setMeasurementValueUri(String value) {
        this.measurementValueUri = value;
    }

    public String getMeasurementValueAlias() {
        return measurementValueAlias;
    }

    public void setMeasurementValueAlias(String value) {
        this.measurementValueAlias = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public BigInteger getDataType() {
        return dataType;
    }

    public void setDataType(BigInteger value) {
        this.dataType = value;
    }

    public long getQuality() {
        return quality;
    }

    public void setQuality(long value) {
        this.quality = value;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String value) {
        this.timestamp = value;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String value) {
        this.uom = value;
    }

    public AggregationFunction getAggregationFunction() {
        return aggregationFunction;
    }

    public void setAggregationFunction(AggregationFunction value) {
        this.aggregationFunction = value;
    }
}
