package com.ibm.iss.iic.gws.subscription.http;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for XmlCurrentDataRequest complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="XmlCurrentDataRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="instanceID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="instanceIDType" type="{http://ws.federator.das.iic.iss.ibm.com}instanceIDTypeValues"/>
 *         &lt;element name="property" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="subscribe" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlCurrentDataRequest", namespace = "http://ws.federator.das.iic.iss.ibm.com", propOrder = {
    "instanceID",
    "instanceIDType",
    "property",
    "subscribe"
})
public class XmlCurrentDataRequest
    implements Serializable
{

    // required=true shapes the generated schema. JAXB does not enforce it when unmarshalling
    // without validation, so any of these getters can still return null.
    @XmlElement(namespace = "http://ws.federator.das.iic.iss.ibm.com", required = true)
    protected String instanceID;
    // The subscription service forwards only entries whose value here is INSTANCEURI. A null value
    // makes the whole request fail there.
    @XmlElement(namespace = "http://ws.federator.das.iic.iss.ibm.com", required = true)
    protected InstanceIDTypeValues instanceIDType;
    // This namespace has no trailing slash, unlike the one on UnSubscribe. The two are different
    // XML namespaces and must match the schema exactly.
    @XmlElement(namespace = "http://ws.federator.das.iic.iss.ibm.com", required = true)
    protected String property;
    // Primitive int, so an absent element reads as 0. SubscriptionPortBindingImpl does not read
    // this field or property.
    @XmlElement(namespace = "http://ws.federator.das.iic.iss.ibm.com")
    protected int subscribe;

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
     * Gets the value of the subscribe property.
     *
     */
    public int getSubscribe() {
        return subscribe;
    }

    /**
     * Sets the value of the subscribe property.
     *
     */
    public void setSubscribe(int value) {
        this.subscribe = value;
    }

}
