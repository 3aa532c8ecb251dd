/*
 * Describes server status with two xs:dateTime timestamps, a wrapped build-info structure, an
 * unsigned 32-bit seconds count and a wrapped localized reason, in the propOrder sequence. The
 * timestamps and the count are nullable plain values, while the two complex parts use JAXBElement
 * wrappers that allow absent or nil. The accessors only get or set the fields.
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
 * Binding of the ServerStatusDataType type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServerStatusDataType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "startTime",
    "currentTime",
    "buildInfo",
    "secondsTillShutdown",
    "shutdownReason"
})
public class ServerStatusDataType {

    // Nothing here derives currentTime from startTime or checks their order; both are stored as
    // given.
    @XmlElement(name = "StartTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar startTime;

    @XmlElement(name = "CurrentTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar currentTime;

    @XmlElementRef(name = "BuildInfo", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<BuildInfo> buildInfo;

    // Long holds unsignedInt values up to 4294967295 seconds; null omits the element, which is
    // distinct from 0.
    @XmlElement(name = "SecondsTillShutdown")
    @XmlSchemaType(name = "unsignedInt")
    protected Long secondsTillShutdown;

    @XmlElementRef(name = "ShutdownReason", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<LocalizedText> shutdownReason;

    public XMLGregorianCalendar getStartTime() {
        return startTime;
    }

    public void setStartTime(XMLGregorianCalendar value) {
        this.startTime = value;
    }

    public XMLGregorianCalendar getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(XMLGregorianCalendar value) {
        this.currentTime = value;
    }

    public JAXBElement<BuildInfo> getBuildInfo() {
        return buildInfo;
    }

    public void setBuildInfo(JAXBElement<BuildInfo> value) {
        this.buildInfo = value;
    }

    // Returns the boxed value; check it for null before any arithmetic with it.
    public Long getSecondsTillShutdown() {
        return secondsTillShutdown;
    }

    public void setSecondsTillShutdown(Long value) {
        this.secondsTillShutdown = value;
    }

    // Returns the wrapper; the LocalizedText inside is reached with getValue(), which is null for
    // a nil element.
    public JAXBElement<LocalizedText> getShutdownReason() {
        return shutdownReason;
    }

    public void setShutdownReason(JAXBElement<LocalizedText> value) {
        this.shutdownReason = value;
    }

}
