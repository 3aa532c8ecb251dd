package com.ibm.iss.asset.permitting.engine;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Event complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Event">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SubEvents" type="{http://www.example.org/public_event_details}SubEvent" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Event", namespace = "http://www.example.org/public_event_details", propOrder = {
	"subEvents"
})
@XmlRootElement(name = "PublicEvent")
public class PublicEvent {

    // Null until getSubEvents is first called or unmarshalling fills it, so read it through the
    // getter, which creates it. The XML type is named Event, but the root element is PublicEvent.
    @XmlElement(name = "SubEvents", required = true)
    protected List<SubEvent> subEvents;

    /**
     * Gets the value of the subEvents property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the subEvents property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSubEvents().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SubEvent }
     * 
     * 
     */
    public List<SubEvent> getSubEvents() {
        // Creates the list on first access so callers can add to it directly.
        if (subEvents == null) {
            subEvents = new ArrayList<SubEvent>();
        }
        return this.subEvents;
    }

}
