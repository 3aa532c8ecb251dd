package com.ibm.iss.iic.model.management.internal.objGraph.rdf.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the marshalled element order. Each name must match a field, so renaming a field
 * without updating this list makes the JAXB context fail to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConnectionEndPoint", namespace = "http://www.ibm.com/objgraph", propOrder = {
    "rsmID",
    "equipmentID",
    "conPoint",
    "conPointURI"
})
public class ConnectionEndPoint {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\nExample Vendor Integrated Information Core PID 5724-Y59\n\n(C) Copyright Example Vendor Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor Corp.\n\n";

  // None of the four elements is required. Every getter may return null.
  protected String rsmID;
  protected String equipmentID;
  protected String conPoint;
  protected String conPointURI;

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
   * Gets the value of the conPoint property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getConPoint() {
    return conPoint;
  }

  /**
   * Sets the value of the conPoint property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setConPoint(String value) {
    this.conPoint = value;
  }

  /**
   * Gets the value of the conPointURI property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getConPointURI() {
    return conPointURI;
  }

  /**
   * Sets the value of the conPointURI property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setConPointURI(String value) {
    this.conPointURI = value;
  }

}
