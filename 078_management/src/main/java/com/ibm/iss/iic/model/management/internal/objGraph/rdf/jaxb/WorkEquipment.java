package com.ibm.iss.iic.model.management.internal.objGraph.rdf.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WorkEquipment complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="WorkEquipment">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element name="parent" type="{http://www.ibm.com/objgraph}Parent"/>
 *         &lt;element name="equipmentID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="rsmID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="alias" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="workEquipmentType" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkEquipment", namespace = "http://www.ibm.com/objgraph", propOrder = {

})
public class WorkEquipment {

  // This field is static, so it is never written as an element.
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
    // This is the nested Parent element. It is required, like equipmentID, name and
    // workEquipmentType below. The all group lets the seven elements come in any order, which
    // matches the empty propOrder.
    @XmlElement(required = true)
    protected Parent parent;
    @XmlElement(required = true)
    protected String equipmentID;
    // This is optional here (minOccurs 0), unlike rsmID inside Parent. Null is valid and simply
    // omits the element when marshalling.
    protected String rsmID;
    @XmlElement(required = true)
    protected String name;
    // This is optional, like alias. Null leaves the element out of the XML.
    protected String description;
    protected String alias;
    // This is required, but nothing here checks it, and the setter accepts null.
    @XmlElement(required = true)
    protected String workEquipmentType;

    /**
     * Gets the value of the parent property.
     * 
     * @return
     *     possible object is
     *     {@link Parent }
     *     
     */
    public Parent getParent() {
        // Returns the held Parent itself, so edits to it change this object's marshalled parent.
        // It is null after unmarshalling input that lacks the element, since required is not
        // checked without a schema.
        return parent;
    }

    /**
     * Sets the value of the parent property.
     * 
     * @param value
     *     allowed object is
     *     {@link Parent }
     *     
     */
    public void setParent(Parent value) {
        // Keeps the reference passed in, not a copy. A Parent shared by several WorkEquipment
        // objects is written once under each of them, and later changes show in all. Null is
        // accepted and drops the required parent element from the output.
        this.parent = value;
    }

    /**
     * Gets the value of the equipmentID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEquipmentID() {
        return equipmentID;
    }

    /**
     * Sets the value of the equipmentID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEquipmentID(String value) {
        this.equipmentID = value;
    }

    /**
     * Gets the value of the rsmID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRsmID() {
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
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the alias property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAlias() {
        return alias;
    }

    /**
     * Sets the value of the alias property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAlias(String value) {
        this.alias = value;
    }

    /**
     * Gets the value of the workEquipmentType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWorkEquipmentType() {
        return workEquipmentType;
    }

    /**
     * Sets the value of the workEquipmentType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkEquipmentType(String value) {
        this.workEquipmentType = value;
    }

}
