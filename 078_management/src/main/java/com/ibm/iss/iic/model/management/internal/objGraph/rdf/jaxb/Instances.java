package com.ibm.iss.iic.model.management.internal.objGraph.rdf.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB wrapper holding a repeated instance element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Instances", namespace = "http://www.ibm.com/objgraph", propOrder = {
    "instance"
})
public class Instances {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\nExample Vendor Integrated Information Core PID 5724-Y59\n\n(C) Copyright Example Vendor Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor Corp.\n\n";

  // required=true marks the element as mandatory in the schema. The list itself is created lazily.
  @XmlElement(required = true)
  protected List<Instance> instance;

  /**
   * Gets the value of the instance property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the instance property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getInstance().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link Instance }
   * 
   * 
   * @return
   *     The value of the instance property.
   */
  public List<Instance> getInstance() {
    // The list is created on demand, so the getter never returns null. Changes to it are changes
    // to this object.
    if (instance == null) {
      instance = new ArrayList<Instance>();
    }
    return this.instance;
  }

}
