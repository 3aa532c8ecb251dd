/*
 * Extends MonitoringFilter with the elements of an aggregate request: a start time, an aggregate
 * type node, a processing interval and a configuration. JAXB writes these after the elements
 * inherited from the superclass, in propOrder sequence, reading the fields directly. The
 * configuration is a nested AggregateConfiguration wrapped in a JAXBElement, so it can be absent,
 * nil or present.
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
 * Binding of the AggregateFilter type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AggregateFilter", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "startTime",
    "aggregateType",
    "processingInterval",
    "aggregateConfiguration"
})
public class AggregateFilter
    extends MonitoringFilter
{

    // Mapped to xs:dateTime and written in that lexical form; null omits StartTime.
    @XmlElement(name = "StartTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar startTime;

    @XmlElementRef(name = "AggregateType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> aggregateType;

    // A boxed Double, so null can mean absent; the class places no range limit on the interval.
    @XmlElement(name = "ProcessingInterval")
    protected Double processingInterval;

    @XmlElementRef(name = "AggregateConfiguration", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<AggregateConfiguration> aggregateConfiguration;

    public XMLGregorianCalendar getStartTime() {
        return startTime;
    }

    // Stores the calendar reference as given; XMLGregorianCalendar is mutable, so later changes
    // made by the caller show here.
    public void setStartTime(XMLGregorianCalendar value) {
        this.startTime = value;
    }

    public JAXBElement<NodeId> getAggregateType() {
        return aggregateType;
    }

    public void setAggregateType(JAXBElement<NodeId> value) {
        this.aggregateType = value;
    }

    public Double getProcessingInterval() {
        return processingInterval;
    }

    public void setProcessingInterval(Double value) {
        this.processingInterval = value;
    }

    // Returns the wrapper; its getValue gives the nested configuration.
    public JAXBElement<AggregateConfiguration> getAggregateConfiguration() {
        return aggregateConfiguration;
    }

    public void setAggregateConfiguration(JAXBElement<AggregateConfiguration> value) {
        this.aggregateConfiguration = value;
    }

}
