package com.ibm.iss.iic.model.management.internal.objGraph.rdf.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for Instance. The children are unordered.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Instance", namespace = "http://www.ibm.com/objgraph", propOrder = {

})
public class Instance {

  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\nExample Vendor Integrated Information Core PID 5724-Y59\n\n(C) Copyright Example Vendor Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor Corp.\n\n";

  // rsmID is optional and may be null.
  protected String rsmID;
  // uri is required by the schema but not enforced by the setter.
  @XmlElement(required = true)
  protected String uri;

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
   * Gets the value of the uri property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getUri() {
    return uri;
  }

  /**
   * Sets the value of the uri property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setUri(String value) {
    this.uri = value;
  }

}
