/*
 * Describes a data-change filter: a trigger choice plus a deadband kind and amount, written in
 * that order. It extends MonitoringFilter, so an instance can be passed wherever that type is
 * expected in Java code.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the DataChangeFilter type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataChangeFilter", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "trigger",
    "deadbandType",
    "deadbandValue"
})
public class DataChangeFilter
    extends MonitoringFilter
{

    @XmlElement(name = "Trigger")
    protected DataChangeTrigger trigger;

    // The deadband kind is stored as a plain Long number, not as the DeadbandType enum, and no
    // mapping between the two is done here.
    @XmlElement(name = "DeadbandType")
    @XmlSchemaType(name = "unsignedInt")
    protected Long deadbandType;

    @XmlElement(name = "DeadbandValue")
    protected Double deadbandValue;

    public DataChangeTrigger getTrigger() {
        return trigger;
    }

    public void setTrigger(DataChangeTrigger value) {
        this.trigger = value;
    }

    public Long getDeadbandType() {
        return deadbandType;
    }

    public void setDeadbandType(Long value) {
        this.deadbandType = value;
    }

    public Double getDeadbandValue() {
        return deadbandValue;
    }

    public void setDeadbandValue(Double value) {
        this.deadbandValue = value;
    }

}
