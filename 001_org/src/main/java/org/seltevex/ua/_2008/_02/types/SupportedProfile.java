package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * propOrder fixes the sequence OrganizationUri, ProfileId, ComplianceTool, ComplianceDate,
 * ComplianceLevel, UnsupportedUnitIds. Reordering the list changes the XML written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupportedProfile", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "organizationUri",
    "profileId",
    "complianceTool",
    "complianceDate",
    "complianceLevel",
    "unsupportedUnitIds"
})
public class SupportedProfile {

    // The three text fields use JAXBElement so that an absent element and an explicit nil one stay
    // distinct.
    @XmlElementRef(name = "OrganizationUri", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> organizationUri;
    @XmlElementRef(name = "ProfileId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> profileId;
    @XmlElementRef(name = "ComplianceTool", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> complianceTool;
    // ComplianceDate and ComplianceLevel are plain elements: null leaves them out, and neither is
    // ever written as nil.
    @XmlElement(name = "ComplianceDate")
    protected XMLGregorianCalendar complianceDate;
    @XmlElement(name = "ComplianceLevel")
    protected ComplianceLevel complianceLevel;
    // The ids sit in a single ListOfString wrapper. A null reference omits the element, and a nil
    // wrapper writes it as nil.
    @XmlElementRef(name = "UnsupportedUnitIds", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfString> unsupportedUnitIds;

    /**
     * Gets the value of the organizationUri property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getOrganizationUri() {
        return organizationUri;
    }

    /**
     * Sets the value of the organizationUri property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setOrganizationUri(JAXBElement<String> value) {
        this.organizationUri = value;
    }

    /**
     * Gets the value of the profileId property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getProfileId() {
        return profileId;
    }

    /**
     * Sets the value of the profileId property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setProfileId(JAXBElement<String> value) {
        this.profileId = value;
    }

    /**
     * Gets the value of the complianceTool property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getComplianceTool() {
        return complianceTool;
    }

    /**
     * Sets the value of the complianceTool property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setComplianceTool(JAXBElement<String> value) {
        this.complianceTool = value;
    }

    /**
     * Gets the value of the complianceDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getComplianceDate() {
        // Returns the stored mutable calendar itself, so changes made through it reach this
        // profile.
        return complianceDate;
    }

    /**
     * Sets the value of the complianceDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setComplianceDate(XMLGregorianCalendar value) {
        this.complianceDate = value;
    }

    /**
     * Gets the value of the complianceLevel property.
     * 
     * @return
     *     possible object is
     *     {@link ComplianceLevel }
     *     
     */
    public ComplianceLevel getComplianceLevel() {
        return complianceLevel;
    }

    /**
     * Sets the value of the complianceLevel property.
     * 
     * @param value
     *     allowed object is
     *     {@link ComplianceLevel }
     *     
     */
    public void setComplianceLevel(ComplianceLevel value) {
        this.complianceLevel = value;
    }

    /**
     * Gets the value of the unsupportedUnitIds property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfString }{@code >}
     *     
     */
    public JAXBElement<ListOfString> getUnsupportedUnitIds() {
        return unsupportedUnitIds;
    }

    /**
     * Sets the value of the unsupportedUnitIds property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfString }{@code >}
     *     
     */
    public void setUnsupportedUnitIds(JAXBElement<ListOfString> value) {
        this.unsupportedUnitIds = value;
    }

}
