package com.ibm.iss.iic.model.management.internal.objGraph.rdf.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Parent complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Parent">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element name="rsmID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="type" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Parent", namespace = "http://www.ibm.com/objgraph", propOrder = {

})
public class Parent {

  // This field is static, so field access binding leaves it out of the XML.
  public static final java.lang.String COPYRIGHT = "\n" +
      "\n" +
      "Licensed Materials - Property of IBM\n" +
      "\n" +
      "IBM Integrated Information Core PID 5724-Y59\n" +
      "\n" +
      "(C) Copyright IBM Corp. 2011, All Rights Reserved\n" +
      "\n" +
      "US Government Users Restricted Rights - Use, duplication or\n" +
      "disclosure restricted by GSA ADP Schedule Contract with\n" +
      "IBM Corp.\n" +
      "\n";
    // The schema puts these three in an all group: each must appear once, in any order. That is
    // why the type's propOrder is empty. The setters do not enforce required. A null value is
    // marshalled by leaving the element out, which the schema rejects.
    @XmlElement(required = true)
    protected String rsmID;
    @XmlElement(required = true)
    protected String name;
    @XmlElement(required = true)
    protected String type;

    /**
     * Gets the value of the rsmID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRsmID() {
        // Returns null when the element was missing from unmarshalled input, because the
        // unmarshaller checks required elements only if a schema is set on it.
        return rsmID;
    }

    /**
     * Sets the value of the rsmID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRsmID(String value) {
        this.rsmID = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setType(String value) {
        this.type = value;
    }

}
