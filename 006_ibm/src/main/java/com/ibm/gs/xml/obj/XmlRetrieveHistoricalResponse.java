package com.ibm.gs.xml.obj;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *             Wrapper for the output of retrieving history.
 *          
 * 
 * <p>Java class for XmlRetrieveHistoricalResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="XmlRetrieveHistoricalResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="instanceURI" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="property" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="historicalData" type="{http://xml.gs.ibm.com/obj}XmlHistoricalData" maxOccurs="unbounded"/>
 *         &lt;element name="multipleHistoricalData" type="{http://xml.gs.ibm.com/obj}XmlMultipleHistoricalData" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlRetrieveHistoricalResponse", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "instanceURI",
    "property",
    "historicalData",
    "multipleHistoricalData"
})
public class XmlRetrieveHistoricalResponse {

    // This type is the content of both the retrieveHistoricalResponse and
    // retrieveHistoricalByRangeResponse elements declared in ObjectFactory. Any field change here
    // alters both messages.
    @XmlElement(required = true)
    protected String instanceURI;
    // Like instanceURI, this is marked required, but setProperty still accepts null and nothing
    // here checks it before marshalling.
    @XmlElement(required = true)
    protected String property;
    // The schema expects at least one historicalData entry, but nothing in this class enforces
    // that. An empty list is accepted and marshalled with no entries.
    @XmlElement(required = true)
    protected List<XmlHistoricalData> historicalData;
    // Unlike historicalData, this list may be empty under the schema. Null entries are written as
    // nil elements.
    @XmlElement(nillable = true)
    protected List<XmlMultipleHistoricalData> multipleHistoricalData;

    /**
     * Gets the value of the instanceURI property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInstanceURI() {
        return instanceURI;
    }

    /**
     * Sets the value of the instanceURI property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInstanceURI(String value) {
        this.instanceURI = value;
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
     * Gets the value of the historicalData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the historicalData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getHistoricalData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link XmlHistoricalData }
     * 
     * 
     */
    public List<XmlHistoricalData> getHistoricalData() {
        // The lazy creation means the getter never returns null, even when the element was absent
        // on input.
        if (historicalData == null) {
            historicalData = new ArrayList<XmlHistoricalData>();
        }
        return this.historicalData;
    }

    /**
     * Gets the value of the multipleHistoricalData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the multipleHistoricalData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMultipleHistoricalData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link XmlMultipleHistoricalData }
     * 
     * 
     */
    public List<XmlMultipleHistoricalData> getMultipleHistoricalData() {
        // The same lazy creation applies here; callers add entries through the returned list.
        if (multipleHistoricalData == null) {
            multipleHistoricalData = new ArrayList<XmlMultipleHistoricalData>();
        }
        return this.multipleHistoricalData;
    }

}
