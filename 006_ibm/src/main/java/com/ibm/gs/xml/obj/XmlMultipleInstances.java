package com.ibm.gs.xml.obj;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Return the list of instances.
 * 
 * <p>Java class for XmlMultipleInstances complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="XmlMultipleInstances">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="instanceURI" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlMultipleInstances", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "instanceURI"
})
public class XmlMultipleInstances {

    // nillable = true makes a null entry in the list marshal as an element marked nil instead of
    // being dropped. The schema allows zero entries.
    @XmlElement(nillable = true)
    protected List<String> instanceURI;

    /**
     * Gets the value of the instanceURI property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the instanceURI property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInstanceURI().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getInstanceURI() {
        // The list is created on first access, so the getter never returns null. An input with no
        // instanceURI elements and one whose list was never touched both show callers an empty
        // list.
        if (instanceURI == null) {
            instanceURI = new ArrayList<String>();
        }
        return this.instanceURI;
    }

}
