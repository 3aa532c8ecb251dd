package com.ibm.iss.iic.model.server.ejb.modelaccess;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for update complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="update">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sparqlUpdate" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "update", namespace = "http://ibm.com/iss/iic/model/server/ejb/ModelAccess/", propOrder = {
    "sparqlUpdate"
})
public class Update {

    // With field access the element name comes from this field, so renaming it alters the request
    // XML. The schema allows the element to be absent, and that case maps to null.
    protected String sparqlUpdate;

    /**
     * Gets the value of the sparqlUpdate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSparqlUpdate() {
        return sparqlUpdate;
    }

    /**
     * Sets the value of the sparqlUpdate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSparqlUpdate(String value) {
        // Stores the value unchecked; null leaves sparqlUpdate out of the marshalled request.
        this.sparqlUpdate = value;
    }

}
