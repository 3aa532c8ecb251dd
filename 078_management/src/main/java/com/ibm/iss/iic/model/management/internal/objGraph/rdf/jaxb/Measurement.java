package com.ibm.iss.iic.model.management.internal.objGraph.rdf.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for Measurement. The children are unordered.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Measurement", namespace = "http://www.ibm.com/objgraph", propOrder = {

})
public class Measurement {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\nExample Vendor Integrated Information Core PID 5724-Y59\n\n(C) Copyright Example Vendor Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor Corp.\n\n";

  // The Java field measurementID maps to the XML element measurement_ID. Renaming the field leaves
  // the XML name unchanged, but editing the name attribute changes the wire format. This element
  // is optional.
  @XmlElement(name = "measurement_ID")
  protected String measurementID;
  // equipmentID, rsmID, name, tagID, uomCategory, uom and type are all required. That is declared
  // for the schema only, and the setters accept null.
  @XmlElement(required = true)
  protected String equipmentID;
  @XmlElement(required = true)
  protected String rsmID;
  @XmlElement(required = true)
  protected String name;
  @XmlElement(required = true)
  protected String tagID;
  @XmlElement(required = true)
  protected String uomCategory;
  @XmlElement(required = true)
  protected String uom;
  @XmlElement(required = true)
  protected String type;
  // deadBand is optional and is null when the element is absent.
  protected DeadBand deadBand;

  /**
   * Gets the value of the measurementID property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getMeasurementID() {
    return measurementID;
  }

  /**
   * Sets the value of the measurementID property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setMeasurementID(String value) {
    this.measurementID = value;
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
   * Gets the value of the tagID property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getTagID() {
    return tagID;
  }

  /**
   * Sets the value of the tagID property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setTagID(String value) {
    this.tagID = value;
  }

  /**
   * Gets the uomCategory value
   * @return The uomCategory value
   */
  public String getUomCategory() {
    // Despite its differently styled accessors, uomCategory is bound the same way as the other
    // required fields.
    return uomCategory;
  }

  /**
   * Sets the uomCategory value
   * @param uomCategory The uomCategory value to set
   */
  public void setUomCategory(String uomCategory) {
    this.uomCategory = uomCategory;
  }

  /**
   * Gets the value of the uom property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getUom() {
    return uom;
  }

  /**
   * Sets the value of the uom property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setUom(String value) {
    this.uom = value;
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

  /**
   * Gets the value of the deadBand property.
   * 
   * @return
   *     possible object is
   *     {@link DeadBand }
   *     
   */
  public DeadBand getDeadBand() {
    return deadBand;
  }

  /**
   * Sets the value of the deadBand property.
   * 
   * @param value
   *     allowed object is
   *     {@link DeadBand }
   *     
   */
  public void setDeadBand(DeadBand value) {
    this.deadBand = value;
  }

}
