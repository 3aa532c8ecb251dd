/*
 * Holds one value with its status code and two timestamps, each timestamp paired with a picosecond
 * count. They are written in the order value, status, source time, source picoseconds, server
 * time, server picoseconds. No field is wrapped in JAXBElement, so each is simply null when its
 * element is absent, and the setters store values without checking them.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Binding of the DataValue type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataValue", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "value",
    "statusCode",
    "sourceTimestamp",
    "sourcePicoseconds",
    "serverTimestamp",
    "serverPicoseconds"
})
public class DataValue {

    @XmlElement(name = "Value")
    protected Variant value;

    @XmlElement(name = "StatusCode")
    protected StatusCode statusCode;

    // XMLGregorianCalendar is mutable and is held by reference, so changing a calendar after
    // setting it, or changing the one the getter returns, alters this value.
    @XmlElement(name = "SourceTimestamp")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar sourceTimestamp;

    // unsignedShort covers 0 to 65535, past Java short's maximum of 32767, so the field is an
    // Integer. For example, 40000 fits here but not in a short.
    @XmlElement(name = "SourcePicoseconds")
    @XmlSchemaType(name = "unsignedShort")
    protected Integer sourcePicoseconds;

    @XmlElement(name = "ServerTimestamp")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar serverTimestamp;

    @XmlElement(name = "ServerPicoseconds")
    @XmlSchemaType(name = "unsignedShort")
    protected Integer serverPicoseconds;

    // Returns the Variant as stored; this class neither inspects it nor relates it to the status
    // code.
    public Variant getValue() {
        return value;
    }

    public void setValue(Variant value) {
        this.value = value;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(StatusCode value) {
        this.statusCode = value;
    }

    public XMLGregorianCalendar getSourceTimestamp() {
        return sourceTimestamp;
    }

    public void setSourceTimestamp(XMLGregorianCalendar value) {
        this.sourceTimestamp = value;
    }

    public Integer getSourcePicoseconds() {
        return sourcePicoseconds;
    }

    public void setSourcePicoseconds(Integer value) {
        this.sourcePicoseconds = value;
    }

    public XMLGregorianCalendar getServerTimestamp() {
        return serverTimestamp;
    }

    public void setServerTimestamp(XMLGregorianCalendar value) {
        this.serverTimestamp = value;
    }

    public Integer getServerPicoseconds() {
        return serverPicoseconds;
    }

    public void setServerPicoseconds(Integer value) {
        this.serverPicoseconds = value;
    }

}
