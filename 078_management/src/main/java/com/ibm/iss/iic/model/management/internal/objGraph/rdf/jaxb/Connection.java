package com.ibm.iss.iic.model.management.internal.objGraph.rdf.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for the objgraph Connection type. Field access means JAXB reads and writes the
 * fields directly, not these accessors. The empty propOrder lets child elements appear in any
 * order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Connection", namespace = "http://www.ibm.com/objgraph", propOrder = {

})
public class Connection {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\nExample Vendor Integrated Information Core PID 5724-Y59\n\n(C) Copyright Example Vendor Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor Corp.\n\n";

  // required=true shapes the schema and validation only. The setters accept null, and unvalidated
  // unmarshalling can leave the field null.
  @XmlElement(required = true)
  protected String connectionID;
  @XmlElement(required = true)
  protected ConnectionEndPoint fromConEndPoint;
  @XmlElement(required = true)
  protected ConnectionEndPoint toConEndPoint;
  // conType is the only optional element here and is null when absent.
  protected String conType;
  // operation is required like the ID and both end points.
  @XmlElement(required = true)
  protected String operation;

  /**
   * Gets the value of the connectionID property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getConnectionID() {
    return connectionID;
  }

  /**
   * Sets the value of the connectionID property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setConnectionID(String value) {
    this.connectionID = value;
  }

  /**
   * Gets the value of the fromConEndPoint property.
   * 
   * @return
   *     possible object is
   *     {@link ConnectionEndPoint }
   *     
   */
  public ConnectionEndPoint getFromConEndPoint() {
    return fromConEndPoint;
  }

  /**
   * Sets the value of the fromConEndPoint property.
   * 
   * @param value
   *     allowed object is
   *     {@link ConnectionEndPoint }
   *     
   */
  public void setFromConEndPoint(ConnectionEndPoint value) {
    this.fromConEndPoint = value;
  }

  /**
   * Gets the value of the toConEndPoint property.
   * 
   * @return
   *     possible object is
   *     {@link ConnectionEndPoint }
   *     
   */
  public ConnectionEndPoint getToConEndPoint() {
    return toConEndPoint;
  }

  /**
   * Sets the value of the toConEndPoint property.
   * 
   * @param value
   *     allowed object is
   *     {@link ConnectionEndPoint }
   *     
   */
  public void setToConEndPoint(ConnectionEndPoint value) {
    this.toConEndPoint = value;
  }

  /**
   * Gets the value of the conType property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getConType() {
    return conType;
  }

  /**
   * Sets the value of the conType property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setConType(String value) {
    this.conType = value;
  }

  /**
   * Gets the value of the operation property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getOperation() {
    return operation;
  }

  /**
   * Sets the value of the operation property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setOperation(String value) {
    this.operation = value;
  }

}
