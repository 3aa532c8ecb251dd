/*
 * JAXB value object for the result of one KPI instance execution. It is written as the
 * kpiInstanceExecutionResult root element, with its fields in propOrder sequence and read or
 * written directly by JAXB through field access. JaxbKpiInstanceExecutionResultMarshaller produces
 * and consumes it through its adapter. Beyond storing values, the only logic is the lazy creation
 * of the resolved-input list.
 */
package com.ibm.frameworks.industrial.kpi.instance.vo.gen;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML form of the result of a KPI instance execution.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "executionResultType", propOrder = { "value", "quality", "uom", "timestamp", "instanceUri", "measurementUri", "measurementValueUri", "measurementValueAlias", "published", "publishScope", "resolvedInput" })
@XmlRootElement(name = "kpiInstanceExecutionResult")
public class ExecutionResult implements Serializable {

    private static final long serialVersionUID = 1L;

    // Boxed Double, so a result without a value stays null instead of reading as 0.0.
    protected Double value;
    // Primitive long, so a quality that was never set reads as 0, not null.
    protected long quality;
    protected String uom;
    protected String timestamp;
    protected String instanceUri;
    protected String measurementUri;
    protected String measurementValueUri;
    protected String measurementValueAlias;
    // Primitive flag; it is false unless setPublished(true) is called.
    protected boolean published;
    protected String publishScope;
    // Starts out null and is created by getResolvedInput on first access. No setter exists, so
    // code outside this class and JAXB can only add to or change the list that getter returns.
    protected List<ResolvedInput> resolvedInput;

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public long getQuality() {
        return quality;
    }

    public void setQuality(long value) {
        this.quality = value;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String value) {
        this.uom = value;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String value) {
        this.timestamp = value;
    }

    public String getInstanceUri() {
        return instanceUri;
    }

    public void setInstanceUri(String value) {
        this.instanceUri = value;
    }

    public String getMeasurementUri() {
        return measurementUri;
    }

    public void setMeasurementUri(String value) {
        this.measurementUri = value;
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

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean value) {
        this.published = value;
    }

    public String getPublishScope() {
        return publishScope;
    }

    public void setPublishScope(String value) {
        this.publishScope = value;
    }

    /** The live list, created on first access. */
    public List<ResolvedInput> getResolvedInput() {
        // Lazy creation means the getter never returns null. For example, a fresh result yields an
        // empty list, and an item added to that list is kept because the same list object is
        // stored in the field.
        if (resolvedInput == null) {
            resolvedInput = new ArrayList<ResolvedInput>();
        }
        return resolvedInput;
    }
}
