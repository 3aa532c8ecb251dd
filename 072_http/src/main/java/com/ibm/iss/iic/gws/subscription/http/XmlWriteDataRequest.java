package com.ibm.iss.iic.gws.subscription.http;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder entries must match the field names exactly, including the case of instanceID and
 * instanceIDType. Renaming a field changes its element name and breaks this list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlWriteDataRequest", namespace = "http://ws.federator.das.iic.iss.ibm.com", propOrder = {
    "instanceID",
    "instanceIDType",
    "property",
    "type",
    "value"
})
public class XmlWriteDataRequest implements Serializable
{

    // Each nillable field is written as an xsi:nil element when null, so the element always
    // appears in output. An incoming nil element sets the field to null.
    @XmlElement(namespace = "http://ws.federator.das.iic.iss.ibm.com", required = true, nillable = true)
    protected String instanceID;
    @XmlElement(namespace = "http://ws.federator.das.iic.iss.ibm.com", required = true, nillable = true)
    protected InstanceIDTypeValues instanceIDType;
    @XmlElement(namespace = "http://ws.federator.das.iic.iss.ibm.com", required = true, nillable = true)
    protected String property;
    // Unlike its neighbours, type is a primitive. It cannot be nil, is always written, and reads
    // as 0 when the element is missing.
    @XmlElement(namespace = "http://ws.federator.das.iic.iss.ibm.com")
    protected int type;
    @XmlElement(namespace = "http://ws.federator.das.iic.iss.ibm.com", required = true, nillable = true)
    protected String value;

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
        // The parameter shares the field's name, so this. is needed to reach the field. Without it
        // the assignment does nothing.
        this.value = value;
    }

}
