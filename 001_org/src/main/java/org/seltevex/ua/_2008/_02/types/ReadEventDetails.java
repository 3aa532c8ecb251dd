/*
 * Describes one kind of history read by extending HistoryReadDetails with a value count, a start
 * and end time and an event filter. JAXB writes the inherited content first and then these four
 * fields in propOrder order, through direct field access. The setters store whatever they are
 * given with no checks.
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
 * Binding of the ReadEventDetails type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReadEventDetails", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "numValuesPerNode",
    "startTime",
    "endTime",
    "filter"
})
public class ReadEventDetails
    extends HistoryReadDetails
{

    // An XML unsignedInt held in a Long, because values up to 4294967295 exceed int; the setter
    // does not reject negatives or values above that limit.
    @XmlElement(name = "NumValuesPerNode")
    @XmlSchemaType(name = "unsignedInt")
    protected Long numValuesPerNode;

    // XMLGregorianCalendar keeps the dateTime fields as parsed, including an optional time zone;
    // nothing here requires startTime to come before endTime.
    @XmlElement(name = "StartTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar startTime;

    @XmlElement(name = "EndTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar endTime;

    // The filter is wrapped in a JAXBElement, so it can be absent (null field) or present but nil.
    @XmlElementRef(name = "Filter", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<EventFilter> filter;

    public Long getNumValuesPerNode() {
        return numValuesPerNode;
    }

    public void setNumValuesPerNode(Long value) {
        this.numValuesPerNode = value;
    }

    public XMLGregorianCalendar getStartTime() {
        return startTime;
    }

    public void setStartTime(XMLGregorianCalendar value) {
        this.startTime = value;
    }

    public XMLGregorianCalendar getEndTime() {
        return endTime;
    }

    public void setEndTime(XMLGregorianCalendar value) {
        this.endTime = value;
    }

    public JAXBElement<EventFilter> getFilter() {
        return filter;
    }

    public void setFilter(JAXBElement<EventFilter> value) {
        this.filter = value;
    }

}
