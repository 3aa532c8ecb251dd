/*
 * Holds one sampling interval as a nullable Double together with three unsigned 32-bit counters
 * held as Longs, marshalled in the propOrder sequence. No member uses a wrapper, so each is either
 * present with a value or, when null, omitted from the XML.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the SamplingIntervalDiagnosticsDataType type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SamplingIntervalDiagnosticsDataType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "samplingInterval",
    "monitoredItemCount",
    "maxMonitoredItemCount",
    "disabledMonitoredItemCount"
})
public class SamplingIntervalDiagnosticsDataType {

    @XmlElement(name = "SamplingInterval")
    protected Double samplingInterval;

    // Long covers the unsignedInt range 0..4294967295; the setters do not check that
    // disabledMonitoredItemCount or monitoredItemCount stays at or below maxMonitoredItemCount.
    @XmlElement(name = "MonitoredItemCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long monitoredItemCount;

    @XmlElement(name = "MaxMonitoredItemCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long maxMonitoredItemCount;

    @XmlElement(name = "DisabledMonitoredItemCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long disabledMonitoredItemCount;

    // Returns the boxed Double; unboxing a null value throws NullPointerException.
    public Double getSamplingInterval() {
        return samplingInterval;
    }

    public void setSamplingInterval(Double value) {
        this.samplingInterval = value;
    }

    public Long getMonitoredItemCount() {
        return monitoredItemCount;
    }

    public void setMonitoredItemCount(Long value) {
        this.monitoredItemCount = value;
    }

    public Long getMaxMonitoredItemCount() {
        return maxMonitoredItemCount;
    }

    public void setMaxMonitoredItemCount(Long value) {
        this.maxMonitoredItemCount = value;
    }

    // Can be null even when the other counters are set, since each field is independent.
    public Long getDisabledMonitoredItemCount() {
        return disabledMonitoredItemCount;
    }

    public void setDisabledMonitoredItemCount(Long value) {
        this.disabledMonitoredItemCount = value;
    }

}
