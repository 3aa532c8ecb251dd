/*
 * Extends MonitoringFilterResult with the values reported back for an aggregate filter: a start
 * time, a processing interval and a configuration, each named as revised. JAXB writes these after
 * the superclass elements, in propOrder order, using field access.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Binding of the AggregateFilterResult type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AggregateFilterResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "revisedStartTime",
    "revisedProcessingInterval",
    "revisedAggregateConfiguration"
})
public class AggregateFilterResult
    extends MonitoringFilterResult
{

    // An xs:dateTime held in an XMLGregorianCalendar; null leaves RevisedStartTime out because it
    // is a plain element that is not nillable.
    @XmlElement(name = "RevisedStartTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar revisedStartTime;

    @XmlElement(name = "RevisedProcessingInterval")
    protected Double revisedProcessingInterval;

    // Reuses AggregateConfiguration, the same type that AggregateFilter carries, so its fields
    // line up one to one with those in the request.
    @XmlElementRef(name = "RevisedAggregateConfiguration", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<AggregateConfiguration> revisedAggregateConfiguration;

    public XMLGregorianCalendar getRevisedStartTime() {
        return revisedStartTime;
    }

    public void setRevisedStartTime(XMLGregorianCalendar value) {
        this.revisedStartTime = value;
    }

    // Boxed, so check for null before unboxing to double.
    public Double getRevisedProcessingInterval() {
        return revisedProcessingInterval;
    }

    public void setRevisedProcessingInterval(Double value) {
        this.revisedProcessingInterval = value;
    }

    public JAXBElement<AggregateConfiguration> getRevisedAggregateConfiguration() {
        return revisedAggregateConfiguration;
    }

    public void setRevisedAggregateConfiguration(JAXBElement<AggregateConfiguration> value) {
        this.revisedAggregateConfiguration = value;
    }

}
