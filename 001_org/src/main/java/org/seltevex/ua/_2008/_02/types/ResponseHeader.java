/*
 * Binds the header returned with a response: timestamp, request handle, service result, wrapped
 * diagnostics, wrapped string table and wrapped extension object, in the propOrder sequence.
 * Simple-typed values are nullable objects, while the nillable complex parts sit in JAXBElement
 * wrappers. Every accessor is a direct get or set of its field.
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
 * Binding of the ResponseHeader type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "timestamp",
    "requestHandle",
    "serviceResult",
    "serviceDiagnostics",
    "stringTable",
    "additionalHeader"
})
public class ResponseHeader {

    @XmlElement(name = "Timestamp")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar timestamp;

    // Mapped to Long to cover unsignedInt values up to 4294967295; nothing here ties it to a
    // RequestHeader's requestHandle, so callers must do any matching.
    @XmlElement(name = "RequestHandle")
    @XmlSchemaType(name = "unsignedInt")
    protected Long requestHandle;

    // Held as a plain StatusCode reference, so a null omits the ServiceResult element, and the
    // element cannot be marked nil.
    @XmlElement(name = "ServiceResult")
    protected StatusCode serviceResult;

    @XmlElementRef(name = "ServiceDiagnostics", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<DiagnosticInfo> serviceDiagnostics;

    @XmlElementRef(name = "StringTable", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfString> stringTable;

    @XmlElementRef(name = "AdditionalHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ExtensionObject> additionalHeader;

    // Returns null when Timestamp was absent in the parsed XML.
    public XMLGregorianCalendar getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(XMLGregorianCalendar value) {
        this.timestamp = value;
    }

    public Long getRequestHandle() {
        return requestHandle;
    }

    public void setRequestHandle(Long value) {
        this.requestHandle = value;
    }

    public StatusCode getServiceResult() {
        return serviceResult;
    }

    public void setServiceResult(StatusCode value) {
        this.serviceResult = value;
    }

    public JAXBElement<DiagnosticInfo> getServiceDiagnostics() {
        return serviceDiagnostics;
    }

    public void setServiceDiagnostics(JAXBElement<DiagnosticInfo> value) {
        this.serviceDiagnostics = value;
    }

    // Returns the wrapper; a null field and a wrapper holding a nil value are distinct states, and
    // callers must handle both.
    public JAXBElement<ListOfString> getStringTable() {
        return stringTable;
    }

    public void setStringTable(JAXBElement<ListOfString> value) {
        this.stringTable = value;
    }

    public JAXBElement<ExtensionObject> getAdditionalHeader() {
        return additionalHeader;
    }

    public void setAdditionalHeader(JAXBElement<ExtensionObject> value) {
        this.additionalHeader = value;
    }

}
