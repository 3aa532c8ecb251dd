/*
 * Reports a status code with optional diagnostic detail as a NotificationData subtype, so it can
 * be carried wherever that notification type is expected. JAXB binds the two fields directly and
 * writes Status before DiagnosticInfo.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the StatusChangeNotification type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatusChangeNotification", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "status",
    "diagnosticInfo"
})
public class StatusChangeNotification
    extends NotificationData
{

    // Held as a plain element, so a null status is omitted on output rather than written as nil.
    @XmlElement(name = "Status")
    protected StatusCode status;

    // The JAXBElement wrapper keeps the element name and nil flag alongside the DiagnosticInfo
    // value.
    @XmlElementRef(name = "DiagnosticInfo", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<DiagnosticInfo> diagnosticInfo;

    public StatusCode getStatus() {
        return status;
    }

    public void setStatus(StatusCode value) {
        this.status = value;
    }

    public JAXBElement<DiagnosticInfo> getDiagnosticInfo() {
        return diagnosticInfo;
    }

    public void setDiagnosticInfo(JAXBElement<DiagnosticInfo> value) {
        this.diagnosticInfo = value;
    }

}
