package com.ibm.iss.asset.permitting.engine;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Java class for anonymous complex type.
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="ReviewKey" type="{http://www.example.org/review_details}KeyValue" />
 *       &lt;attribute name="ApplicationKey" type="{http://www.example.org/review_details}KeyValue" />
 *       &lt;attribute name="ReviewType" type="{http://www.example.org/review_details}String1024" />
 *       &lt;attribute name="ReviewTypeDescription" type="{http://www.example.org/review_details}String1024" />
 *       &lt;attribute name="Comments" type="{http://www.example.org/review_details}String4000" />
 *       &lt;attribute name="DueAt" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="IssuedBy" type="{http://www.example.org/review_details}String256" />
 *       &lt;attribute name="IssuedAt" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="Department" type="{http://www.example.org/review_details}String1024" />
 *       &lt;attribute name="AssignedTo" type="{http://www.example.org/review_details}String256" />
 *       &lt;attribute name="IsStarted" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="StartedBy" type="{http://www.example.org/review_details}String256" />
 *       &lt;attribute name="StartedAt" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="EffortInHours" type="{http://www.w3.org/2001/XMLSchema}float" />
 *       &lt;attribute name="LastModifiedBy" type="{http://www.example.org/review_details}String256" />
 *       &lt;attribute name="LastModifiedAt" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="ReviewResult" type="{http://www.example.org/review_details}CodeValue" />
 *       &lt;attribute name="ReviewResultDescription" type="{http://www.example.org/review_details}String1024" />
 *       &lt;attribute name="ResultBy" type="{http://www.example.org/review_details}String256" />
 *       &lt;attribute name="ResultAt" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ReviewDetails")
public class ReviewDetails {

    /**
     * Every field is bound as an XML attribute, not a child element. FIELD access means JAXB reads
     * and writes the fields directly without calling the accessors. All types are wrappers or
     * objects, so null means the attribute is absent: it is left out when marshalling, and a
     * missing attribute unmarshals to null.
     */
    @XmlAttribute(name = "ReviewKey")
    protected Integer reviewKey;
    /**
     * Integer, like reviewKey, so a missing ApplicationKey is null, not 0.
     */
    @XmlAttribute(name = "ApplicationKey")
    protected Integer applicationKey;
    @XmlAttribute(name = "ReviewType")
    protected String reviewType;
    @XmlAttribute(name = "ReviewTypeDescription")
    protected String reviewTypeDescription;
    @XmlAttribute(name = "Comments")
    protected String comments;
    /**
     * This field and the other XMLGregorianCalendar fields map to xs:dateTime. A value with no Z
     * or +hh:mm suffix keeps an undefined timezone, and toGregorianCalendar() then applies the JVM
     * default zone.
     */
    @XmlAttribute(name = "DueAt")
    protected XMLGregorianCalendar dueAt;
    @XmlAttribute(name = "IssuedBy")
    protected String issuedBy;
    @XmlAttribute(name = "IssuedAt")
    protected XMLGregorianCalendar issuedAt;
    @XmlAttribute(name = "Department")
    protected String department;
    @XmlAttribute(name = "AssignedTo")
    protected String assignedTo;
    /**
     * Boolean, so an absent IsStarted reads as null, which callers must tell apart from false.
     */
    @XmlAttribute(name = "IsStarted")
    protected Boolean isStarted;
    @XmlAttribute(name = "StartedBy")
    protected String startedBy;
    @XmlAttribute(name = "StartedAt")
    protected XMLGregorianCalendar startedAt;
    /**
     * xs:float maps to Float with about seven significant digits, so 1.1 hours is held as
     * 1.10000002.
     */
    @XmlAttribute(name = "EffortInHours")
    protected Float effortInHours;
    @XmlAttribute(name = "LastModifiedBy")
    protected String lastModifiedBy;
    @XmlAttribute(name = "LastModifiedAt")
    protected XMLGregorianCalendar lastModifiedAt;
    /**
     * Plain text; nothing here checks it against the codes returned by getReviewResultCodes.
     */
    @XmlAttribute(name = "ReviewResult")
    protected String reviewResult;
    @XmlAttribute(name = "ReviewResultDescription")
    protected String reviewResultDescription;
    @XmlAttribute(name = "ResultBy")
    protected String resultBy;
    @XmlAttribute(name = "ResultAt")
    protected XMLGregorianCalendar resultAt;

    /**
     * Gets the value of the reviewKey property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getReviewKey() {
        return reviewKey;
    }

    /**
     * Sets the value of the reviewKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setReviewKey(Integer value) {
        // Null removes the ReviewKey attribute on the next marshal.
        this.reviewKey = value;
    }

    /**
     * Gets the value of the applicationKey property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getApplicationKey() {
        return applicationKey;
    }

    /**
     * Sets the value of the applicationKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setApplicationKey(Integer value) {
        this.applicationKey = value;
    }

    /**
     * Gets the value of the reviewType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReviewType() {
        return reviewType;
    }

    /**
     * Sets the value of the reviewType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReviewType(String value) {
        // Setting the type leaves reviewTypeDescription unchanged, so the caller keeps the two in
        // step.
        this.reviewType = value;
    }

    /**
     * Gets the value of the reviewTypeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReviewTypeDescription() {
        return reviewTypeDescription;
    }

    /**
     * Sets the value of the reviewTypeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReviewTypeDescription(String value) {
        this.reviewTypeDescription = value;
    }

    /**
     * Gets the value of the comments property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComments() {
        return comments;
    }

    /**
     * Sets the value of the comments property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComments(String value) {
        // Stored as given; no length or content check is made here.
        this.comments = value;
    }

    /**
     * Gets the value of the dueAt property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDueAt() {
        // Returns the stored calendar itself, not a copy, so changing it changes this object. The
        // other date getters behave the same way.
        return dueAt;
    }

    /**
     * Sets the value of the dueAt property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDueAt(XMLGregorianCalendar value) {
        // Keeps the caller's calendar without copying. Null drops DueAt from the next marshal.
        this.dueAt = value;
    }

    /**
     * Gets the value of the issuedBy property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIssuedBy() {
        return issuedBy;
    }

    /**
     * Sets the value of the issuedBy property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIssuedBy(String value) {
        this.issuedBy = value;
    }

    /**
     * Gets the value of the issuedAt property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getIssuedAt() {
        return issuedAt;
    }

    /**
     * Sets the value of the issuedAt property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setIssuedAt(XMLGregorianCalendar value) {
        this.issuedAt = value;
    }

    /**
     * Gets the value of the department property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDepartment() {
        return department;
    }

    /**
     * Sets the value of the department property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDepartment(String value) {
        this.department = value;
    }

    /**
     * Gets the value of the assignedTo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAssignedTo() {
        return assignedTo;
    }

    /**
     * Sets the value of the assignedTo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAssignedTo(String value) {
        this.assignedTo = value;
    }

    /**
     * Gets the value of the isStarted property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsStarted() {
        // The name follows the field. java.beans.Introspector recognises the is prefix only for
        // primitive boolean, so bean-based tools find no read method for this Boolean.
        return isStarted;
    }

    /**
     * Sets the value of the isStarted property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsStarted(Boolean value) {
        // Null is allowed and drops IsStarted from the marshalled element.
        this.isStarted = value;
    }

    /**
     * Gets the value of the startedBy property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStartedBy() {
        return startedBy;
    }

    /**
     * Sets the value of the startedBy property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStartedBy(String value) {
        this.startedBy = value;
    }

    /**
     * Gets the value of the startedAt property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getStartedAt() {
        return startedAt;
    }

    /**
     * Sets the value of the startedAt property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setStartedAt(XMLGregorianCalendar value) {
        this.startedAt = value;
    }

    /**
     * Gets the value of the effortInHours property.
     * 
     * @return
     *     possible object is
     *     {@link Float }
     *     
     */
    public Float getEffortInHours() {
        return effortInHours;
    }

    /**
     * Sets the value of the effortInHours property.
     * 
     * @param value
     *     allowed object is
     *     {@link Float }
     *     
     */
    public void setEffortInHours(Float value) {
        // No range check is made: zero, negative and NaN values are stored as given.
        this.effortInHours = value;
    }

    /**
     * Gets the value of the lastModifiedBy property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    /**
     * Sets the value of the lastModifiedBy property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLastModifiedBy(String value) {
        this.lastModifiedBy = value;
    }

    /**
     * Gets the value of the lastModifiedAt property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getLastModifiedAt() {
        return lastModifiedAt;
    }

    /**
     * Sets the value of the lastModifiedAt property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setLastModifiedAt(XMLGregorianCalendar value) {
        // No setter here updates this automatically, so callers set it themselves.
        this.lastModifiedAt = value;
    }

    /**
     * Gets the value of the reviewResult property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReviewResult() {
        return reviewResult;
    }

    /**
     * Sets the value of the reviewResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReviewResult(String value) {
        // Stored as given; reviewResultDescription is not updated with it.
        this.reviewResult = value;
    }

    /**
     * Gets the value of the reviewResultDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReviewResultDescription() {
        return reviewResultDescription;
    }

    /**
     * Sets the value of the reviewResultDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReviewResultDescription(String value) {
        this.reviewResultDescription = value;
    }

    /**
     * Gets the value of the resultBy property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResultBy() {
        return resultBy;
    }

    /**
     * Sets the value of the resultBy property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResultBy(String value) {
        this.resultBy = value;
    }

    /**
     * Gets the value of the resultAt property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getResultAt() {
        return resultAt;
    }

    /**
     * Sets the value of the resultAt property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setResultAt(XMLGregorianCalendar value) {
        // Like the other date setters, this keeps the reference and accepts null.
        this.resultAt = value;
    }

}
