package com.ibm.gs.xml.obj;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for XmlWriteHistoricalRequest complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="XmlWriteHistoricalRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="instanceID" type="{http://www.w3.org/2001/XMLSchema}string" form="qualified"/>
 *         &lt;element name="instanceIDType" type="{http://xml.gs.ibm.com/obj}InstanceIDTypeValues" form="qualified"/>
 *         &lt;element name="opcQuality" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="opcTimestamp" type="{http://www.w3.org/2001/XMLSchema}string" form="qualified"/>
 *         &lt;element name="type" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="value" type="{http://www.w3.org/2001/XMLSchema}string" form="qualified"/>
 *         &lt;element name="property" type="{http://www.w3.org/2001/XMLSchema}string" form="qualified"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlWriteHistoricalRequest", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "instanceID",
    "instanceIDType",
    "opcQuality",
    "opcTimestamp",
    "type",
    "value",
    "property"
})
public class XmlWriteHistoricalRequest {

    // Every field name here must stay listed in propOrder, which fixes the order of elements on
    // the wire. Required and nillable means the element is always written, and a null field goes
    // out as xsi:nil="true" rather than being left out.
    @XmlElement(required = true, nillable = true)
    protected String instanceID;
    // A null enum value is sent as nil in the same way as the string fields.
    @XmlElement(required = true, nillable = true)
    protected InstanceIDTypeValues instanceIDType;
    // This is a primitive with no annotation, so it can never be nil or absent. If it is never
    // set, 0 is sent, and a receiver cannot tell that apart from a real quality of 0.
    protected long opcQuality;
    @XmlElement(required = true, nillable = true)
    protected String opcTimestamp;
    // This is primitive like opcQuality, so an unset type is sent as 0 rather than left out.
    protected int type;
    // The string is passed through as it stands. Its meaning depends on the type code above, which
    // nothing in this class checks.
    @XmlElement(required = true, nillable = true)
    protected String value;
    @XmlElement(required = true, nillable = true)
    protected String property;

    /**
     * Gets the value of the instanceID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInstanceID() {
        return instanceID;
    }

    /**
     * Sets the value of the instanceID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInstanceID(String value) {
        this.instanceID = value;
    }

    /**
     * Gets the value of the instanceIDType property.
     * 
     * @return
     *     possible object is
     *     {@link InstanceIDTypeValues }
     *     
     */
    public InstanceIDTypeValues getInstanceIDType() {
        return instanceIDType;
    }

    /**
     * Sets the value of the instanceIDType property.
     * 
     * @param value
     *     allowed object is
     *     {@link InstanceIDTypeValues }
     *     
     */
    public void setInstanceIDType(InstanceIDTypeValues value) {
        this.instanceIDType = value;
    }

    /**
     * Gets the value of the opcQuality property.
     * 
     */
    public long getOpcQuality() {
        return opcQuality;
    }

    /**
     * Sets the value of the opcQuality property.
     * 
     */
    public void setOpcQuality(long value) {
        this.opcQuality = value;
    }

    /**
     * Gets the value of the opcTimestamp property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOpcTimestamp() {
        return opcTimestamp;
    }

    /**
     * Sets the value of the opcTimestamp property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOpcTimestamp(String value) {
        this.opcTimestamp = value;
    }

    /**
     * Gets the value of the type property.
     * 
     */
    public int getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     */
    public void setType(int value) {
        this.type = value;
    }

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the property property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProperty() {
        return property;
    }

    /**
     * Sets the value of the property property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProperty(String value) {
        this.property = value;
    }

}
