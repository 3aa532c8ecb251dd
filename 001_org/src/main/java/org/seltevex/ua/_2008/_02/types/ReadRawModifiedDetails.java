/*
 * Extends HistoryReadDetails with the parameters of a raw or modified history read. These are a
 * flag choosing modified values, a time window, a per-node value limit and a flag for bounding
 * values. All five fields are nullable wrappers bound by JAXB field access in propOrder order, so
 * a null field drops its element.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Binding of the ReadRawModifiedDetails type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReadRawModifiedDetails", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "isReadModified",
    "startTime",
    "endTime",
    "numValuesPerNode",
    "returnBounds"
})
public class ReadRawModifiedDetails
    extends HistoryReadDetails
{

    // The field keeps the schema name IsReadModified, which is why its getter reads
    // isIsReadModified; renaming it also means changing propOrder.
    @XmlElement(name = "IsReadModified")
    protected Boolean isReadModified;

    @XmlElement(name = "StartTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar startTime;

    @XmlElement(name = "EndTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar endTime;

    // An unsignedInt in a Long, so 4294967295 still fits, though the setter accepts any long
    // value.
    @XmlElement(name = "NumValuesPerNode")
    @XmlSchemaType(name = "unsignedInt")
    protected Long numValuesPerNode;

    @XmlElement(name = "ReturnBounds")
    protected Boolean returnBounds;

    public Boolean isIsReadModified() {
        return isReadModified;
    }

    public void setIsReadModified(Boolean value) {
        this.isReadModified = value;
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

    public Long getNumValuesPerNode() {
        return numValuesPerNode;
    }

    public void setNumValuesPerNode(Long value) {
        this.numValuesPerNode = value;
    }

    // Returns null, not false, when ReturnBounds was absent on input.
    public Boolean isReturnBounds() {
        return returnBounds;
    }

    public void setReturnBounds(Boolean value) {
        this.returnBounds = value;
    }

}
