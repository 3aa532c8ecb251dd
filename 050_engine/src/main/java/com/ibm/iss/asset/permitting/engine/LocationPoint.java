package com.ibm.iss.asset.permitting.engine;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LocationPoint complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="LocationPoint">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="PointNumber" type="{http://www.example.org/public_event_details}PointNumber"/>
 *         &lt;element name="XCoordinate" type="{http://www.example.org/public_event_details}Coordinate"/>
 *         &lt;element name="YCoordinate" type="{http://www.example.org/public_event_details}Coordinate"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LocationPoint", namespace = "http://www.example.org/public_event_details", propOrder = {
    "pointNumber",
    "xCoordinate",
    "yCoordinate"
})
public class LocationPoint {

    // FIELD access binds the fields directly, so JAXB ignores the accessors. propOrder must list
    // these exact field names, and renaming a field without updating it makes JAXBContext creation
    // fail.
    @XmlElement(name = "PointNumber")
    protected int pointNumber;
    // The coordinates are float, with about seven significant digits, so -135.44303700000007 keeps
    // only about five decimal places.
    @XmlElement(name = "XCoordinate")
    public float xCoordinate;
    @XmlElement(name = "YCoordinate")
    public float yCoordinate;

    /**
     * Gets the value of the pointNumber property.
     * 
     */
    public int getPointNumber() {
        // Returns 0 when PointNumber was absent from the unmarshalled XML, since the field is a
        // primitive int.
        return pointNumber;
    }

    /**
     * Sets the value of the pointNumber property.
     * 
     */
    public void setPointNumber(int value) {
        this.pointNumber = value;
    }

    /**
     * Gets the value of the xCoordinate property.
     * 
     */
    public float getXCoordinate() {
        return xCoordinate;
    }

    /**
     * Sets the value of the xCoordinate property.
     * 
     */
    public void setXCoordinate(float value) {
        this.xCoordinate = value;
    }

    /**
     * Gets the value of the yCoordinate property.
     * 
     */
    public float getYCoordinate() {
        return yCoordinate;
    }

    /**
     * Sets the value of the yCoordinate property.
     * 
     */
    public void setYCoordinate(float value) {
        this.yCoordinate = value;
    }

}
