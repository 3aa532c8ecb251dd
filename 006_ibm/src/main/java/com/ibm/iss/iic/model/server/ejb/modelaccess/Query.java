package com.ibm.iss.iic.model.server.ejb.modelaccess;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for query complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="query">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sparql" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "query", namespace = "http://ibm.com/iss/iic/model/server/ejb/ModelAccess/", propOrder = {
    "sparql"
})
public class Query {

    // With field access the element name comes from this field, so renaming it changes the XML.
    // The schema's minOccurs of zero means null is sent as an absent element.
    protected String sparql;

    /**
     * Gets the value of the sparql property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSparql() {
        return sparql;
    }

    /**
     * Sets the value of the sparql property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSparql(String value) {
        // No validation here; any string, including null or empty, is sent as given.
        this.sparql = value;
    }

}
