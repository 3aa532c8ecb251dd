package com.ibm.rsmws.rsmwebservice;

import com.ibm.gs.xml.obj.XmlMeasurement;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="getMeasurementsResponse" type="{http://xml.gs.ibm.com/obj}XmlMeasurement" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getMeasurementsResponse"
})
@XmlRootElement(name = "getMeasurementsResponse")
public class GetMeasurementsResponse {

    // This is a list with no @XmlElement, so zero or more elements may appear. When the response
    // has none, the field stays null after unmarshalling.
    protected List<XmlMeasurement> getMeasurementsResponse;

    /**
     * Gets the value of the getMeasurementsResponse property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the getMeasurementsResponse property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getGetMeasurementsResponse().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link XmlMeasurement }
     * 
     * 
     */
    public List<XmlMeasurement> getGetMeasurementsResponse() {
        // The list is created on first access, so callers get an empty list rather than null when
        // the response had no measurements.
        if (getMeasurementsResponse == null) {
            getMeasurementsResponse = new ArrayList<XmlMeasurement>();
        }
        // This returns the live list. Adding to it is the only way to fill the response, since
        // there is no setter.
        return this.getMeasurementsResponse;
    }

}
