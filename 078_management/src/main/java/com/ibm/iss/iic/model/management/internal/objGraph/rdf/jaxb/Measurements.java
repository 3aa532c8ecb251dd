package com.ibm.iss.iic.model.management.internal.objGraph.rdf.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB wrapper holding a repeated measurement element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Measurements", namespace = "http://www.ibm.com/objgraph", propOrder = {
    "measurement"
})
public class Measurements {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\nExample Vendor Integrated Information Core PID 5724-Y59\n\n(C) Copyright Example Vendor Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor Corp.\n\n";

  // This stays null until getMeasurement is first called or unmarshalling fills it.
  protected List<Measurement> measurement;

  /**
   * Gets the value of the measurement property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the measurement property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getMeasurement().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link Measurement }
   * 
   * 
   * @return
   *     The value of the measurement property.
   */
  public List<Measurement> getMeasurement() {
    // The list is created on demand, so the getter never returns null. Callers add entries through
    // the returned list.
    if (measurement == null) {
      measurement = new ArrayList<Measurement>();
    }
    return this.measurement;
  }

}
