package com.ibm.iss.iic.gws.subscription.http;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for XmlCurrentDataRequests complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="XmlCurrentDataRequests">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="currentDataRequest" type="{http://ws.federator.das.iic.iss.ibm.com}XmlCurrentDataRequest" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlCurrentDataRequests", namespace = "http://ws.federator.das.iic.iss.ibm.com", propOrder = {
    "currentDataRequest"
})
public class XmlCurrentDataRequests
    implements Serializable
{

    // Left null until first access. When the element is missing from the XML, the getter supplies
    // an empty list.
    @XmlElement(namespace = "http://ws.federator.das.iic.iss.ibm.com", required = true)
    protected List<XmlCurrentDataRequest> currentDataRequest;

    /**
     * Gets the value of the currentDataRequest property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the currentDataRequest property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCurrentDataRequest().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link XmlCurrentDataRequest }
     *
     *
     */
    public List<XmlCurrentDataRequest> getCurrentDataRequest() {
        // Lazy creation means this getter never returns null. Callers receive an empty list for a
        // missing element, and items added to the returned list stay in this object.
        if (currentDataRequest == null) {
            currentDataRequest = new ArrayList<XmlCurrentDataRequest>();
        }
        return this.currentDataRequest;
    }

}
