/*
 * Binds build information made of five string elements, each wrapped in a JAXBElement, followed by
 * a dateTime build date. JAXB reads and writes the fields directly in propOrder order. The
 * accessors hand over the stored objects without copying.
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
 * Binding of the BuildInfo type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BuildInfo", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "productUri",
    "manufacturerName",
    "productName",
    "softwareVersion",
    "buildNumber",
    "buildDate"
})
public class BuildInfo {

    // A JAXBElement<String> lets the XML tell three cases apart: a null field for an absent
    // element, a nil wrapper, and a wrapper holding a string, which may be empty.
    @XmlElementRef(name = "ProductUri", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> productUri;

    @XmlElementRef(name = "ManufacturerName", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> manufacturerName;

    @XmlElementRef(name = "ProductName", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> productName;

    @XmlElementRef(name = "SoftwareVersion", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> softwareVersion;

    @XmlElementRef(name = "BuildNumber", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> buildNumber;

    // Mapped from xs:dateTime. An XMLGregorianCalendar can carry a timezone or leave it undefined,
    // just as the lexical form did.
    @XmlElement(name = "BuildDate")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar buildDate;

    public JAXBElement<String> getProductUri() {
        return productUri;
    }

    public void setProductUri(JAXBElement<String> value) {
        this.productUri = value;
    }

    public JAXBElement<String> getManufacturerName() {
        return manufacturerName;
    }

    public void setManufacturerName(JAXBElement<String> value) {
        this.manufacturerName = value;
    }

    public JAXBElement<String> getProductName() {
        return productName;
    }

    public void setProductName(JAXBElement<String> value) {
        this.productName = value;
    }

    public JAXBElement<String> getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(JAXBElement<String> value) {
        this.softwareVersion = value;
    }

    public JAXBElement<String> getBuildNumber() {
        return buildNumber;
    }

    public void setBuildNumber(JAXBElement<String> value) {
        this.buildNumber = value;
    }

    // Returns the stored calendar itself. XMLGregorianCalendar is mutable, so setting fields on
    // the result changes this object's build date too.
    public XMLGregorianCalendar getBuildDate() {
        return buildDate;
    }

    // Keeps the caller's reference, so later changes the caller makes to that calendar show up
    // here. Null leaves BuildDate out.
    public void setBuildDate(XMLGregorianCalendar value) {
        this.buildDate = value;
    }

}
