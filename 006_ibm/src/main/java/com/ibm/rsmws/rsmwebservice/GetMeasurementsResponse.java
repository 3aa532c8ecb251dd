package com.ibm.rsmws.rsmwebservice;

import com.ibm.gs.xml.obj.XmlMeasurement;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getMeasurementsResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getMeasurementsResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="getMeasurementsResponse" type="XmlMeasurement" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMeasurementsResponse", namespace = "http://rsmws.ibm.com/RSMWebService/", propOrder = {
    "getMeasurementsResponse"
})
public class GetMeasurementsResponse {

    // Holds zero or more measurements in document order. It stays null until first read, and there
    // is no setter.
    protected List<XmlMeasurement> getMeasurementsResponse;

    /**
     * Gets the value of the getMeasurementsResponse property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the getMeasurementsResponse property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getGetMeasurementsResponse().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link XmlMeasurement }
     * 
     * 
     */
    public List<XmlMeasurement> getGetMeasurementsResponse() {
        // Lazy creation means callers never get null. An absent element sequence reads as an empty
        // list, and items added to it are marshalled with this object.
        if (getMeasurementsResponse == null) {
            getMeasurementsResponse = new ArrayList<XmlMeasurement>();
        }
        // The same list comes back on every call, so copy it before making changes that must not
        // reach the message.
        return this.getMeasurementsResponse;
    }

}
