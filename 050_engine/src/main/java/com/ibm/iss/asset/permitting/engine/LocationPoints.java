package com.ibm.iss.asset.permitting.engine;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LocationPoints complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="LocationPoints">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="LocationPoint" type="{http://www.example.org/public_event_details}LocationPoint" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LocationPoints", namespace = "http://www.example.org/public_event_details", propOrder = {
	"locationPoint"
})
public class LocationPoints {

    // Initialised eagerly, so a new instance marshals no LocationPoint elements until one is
    // added. required = true does not stop an empty list from being written. Elements appear in
    // list order.
    @XmlElement(name = "LocationPoint", required = true)
    protected List<LocationPoint> locationPoint = new ArrayList<LocationPoint>();

    /**
     * Gets the value of the locationPoint property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the locationPoint property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLocationPoint().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LocationPoint }
     * 
     * 
     */
    public List<LocationPoint> getLocationPoint() {
        // Recreates the list if the field was set to null, so callers always get a list to add to.
        if (locationPoint == null) {
            locationPoint = new ArrayList<LocationPoint>();
        }
        return this.locationPoint;
    }

    public void addLocationPoint(LocationPoint locationPoint) {
    	// Appends to the same live list that getLocationPoint returns.
    	this.locationPoint.add(locationPoint);
    }
}
