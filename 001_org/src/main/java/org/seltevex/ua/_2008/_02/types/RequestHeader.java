/*
 * Binds the header sent with a request: a wrapped authentication token, a timestamp, three
 * unsigned 32-bit numbers, a wrapped audit entry id and a wrapped extension object, written in the
 * propOrder sequence. Simple-typed members are nullable boxed values, and the others are
 * JAXBElement wrappers, so every member can be absent. JAXB reads and writes the fields directly,
 * and the accessors do no checks.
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
 * Binding of the RequestHeader type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "authenticationToken",
    "timestamp",
    "requestHandle",
    "returnDiagnostics",
    "auditEntryId",
    "timeoutHint",
    "additionalHeader"
})
public class RequestHeader {

    @XmlElementRef(name = "AuthenticationToken", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> authenticationToken;

    // Marshalled in xs:dateTime form; a calendar whose timezone is unset is written without one.
    @XmlElement(name = "Timestamp")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar timestamp;

    // Long holds the full unsignedInt range 0..4294967295; for example, 3000000000 fits here but
    // would wrap to -1294967296 in an int.
    @XmlElement(name = "RequestHandle")
    @XmlSchemaType(name = "unsignedInt")
    protected Long requestHandle;

    // Same unsignedInt mapping; the setter stores any Long, including negatives, unchanged.
    @XmlElement(name = "ReturnDiagnostics")
    @XmlSchemaType(name = "unsignedInt")
    protected Long returnDiagnostics;

    @XmlElementRef(name = "AuditEntryId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> auditEntryId;

    // Another unsignedInt; null leaves TimeoutHint out of the XML instead of writing zero.
    @XmlElement(name = "TimeoutHint")
    @XmlSchemaType(name = "unsignedInt")
    protected Long timeoutHint;

    @XmlElementRef(name = "AdditionalHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ExtensionObject> additionalHeader;

    // Returns the stored wrapper reference, not a copy.
    public JAXBElement<NodeId> getAuthenticationToken() {
        return authenticationToken;
    }

    public void setAuthenticationToken(JAXBElement<NodeId> value) {
        this.authenticationToken = value;
    }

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

    public Long getReturnDiagnostics() {
        return returnDiagnostics;
    }

    public void setReturnDiagnostics(Long value) {
        this.returnDiagnostics = value;
    }

    public JAXBElement<String> getAuditEntryId() {
        return auditEntryId;
    }

    public void setAuditEntryId(JAXBElement<String> value) {
        this.auditEntryId = value;
    }

    public Long getTimeoutHint() {
        return timeoutHint;
    }

    public void setTimeoutHint(Long value) {
        this.timeoutHint = value;
    }

    public JAXBElement<ExtensionObject> getAdditionalHeader() {
        return additionalHeader;
    }

    public void setAdditionalHeader(JAXBElement<ExtensionObject> value) {
        this.additionalHeader = value;
    }

}
