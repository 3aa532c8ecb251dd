package com.ibm.iss.iic.model.management.internal.objGraph.rdf.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for DeadBand. The four child elements may appear in any order and each is optional.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeadBand", namespace = "http://www.ibm.com/objgraph", propOrder = {

})
public class DeadBand {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\nExample Vendor Integrated Information Core PID 5724-Y59\n\n(C) Copyright Example Vendor Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor Corp.\n\n";

  // The limits are boxed Doubles, so an absent element stays null rather than 0.0. Callers must
  // check for null before unboxing.
  protected Double hilimit;
  protected Double hhlimit;
  protected Double lilimit;
  protected Double lllimit;

  /**
   * Gets the value of the hilimit property.
   * 
   * @return
   *     possible object is
   *     {@link Double }
   *     
   */
  public Double getHilimit() {
    return hilimit;
  }

  /**
   * Sets the value of the hilimit property.
   * 
   * @param value
   *     allowed object is
   *     {@link Double }
   *     
   */
  public void setHilimit(Double value) {
    this.hilimit = value;
  }

  /**
   * Gets the value of the hhlimit property.
   * 
   * @return
   *     possible object is
   *     {@link Double }
   *     
   */
  public Double getHhlimit() {
    return hhlimit;
  }

  /**
   * Sets the value of the hhlimit property.
   * 
   * @param value
   *     allowed object is
   *     {@link Double }
   *     
   */
  public void setHhlimit(Double value) {
    this.hhlimit = value;
  }

  /**
   * Gets the value of the lilimit property.
   * 
   * @return
   *     possible object is
   *     {@link Double }
   *     
   */
  public Double getLilimit() {
    return lilimit;
  }

  /**
   * Sets the value of the lilimit property.
   * 
   * @param value
   *     allowed object is
   *     {@link Double }
   *     
   */
  public void setLilimit(Double value) {
    this.lilimit = value;
  }

  /**
   * Gets the value of the lllimit property.
   * 
   * @return
   *     possible object is
   *     {@link Double }
   *     
   */
  public Double getLllimit() {
    return lllimit;
  }

  /**
   * Sets the value of the lllimit property.
   * 
   * @param value
   *     allowed object is
   *     {@link Double }
   *     
   */
  public void setLllimit(Double value) {
    this.lllimit = value;
  }

}
