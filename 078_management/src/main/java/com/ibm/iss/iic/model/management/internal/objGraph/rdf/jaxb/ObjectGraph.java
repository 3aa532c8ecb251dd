package com.ibm.iss.iic.model.management.internal.objGraph.rdf.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for ObjectGraph. Its four child elements are unordered.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectGraph", namespace = "http://www.ibm.com/objgraph", propOrder = {

})
public class ObjectGraph {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\nExample Vendor Integrated Information Core PID 5724-Y59\n\n(C) Copyright Example Vendor Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor Corp.\n\n";

  // instances is the only required child.
  @XmlElement(required = true)
  protected Instances instances;
  // connections, measurements and workEquipments are optional, and their getters return null when
  // absent. The list getters on the wrapper classes create their lists on demand instead.
  protected Connections connections;
  protected Measurements measurements;
  protected WorkEquipments workEquipments;

  /**
   * Gets the value of the instances property.
   * 
   * @return
   *     possible object is
   *     {@link Instances }
   *     
   */
  public Instances getInstances() {
    return instances;
  }

  /**
   * Sets the value of the instances property.
   * 
   * @param value
   *     allowed object is
   *     {@link Instances }
   *     
   */
  public void setInstances(Instances value) {
    this.instances = value;
  }

  /**
   * Gets the value of the connections property.
   * 
   * @return
   *     possible object is
   *     {@link Connections }
   *     
   */
  public Connections getConnections() {
    return connections;
  }

  /**
   * Sets the value of the connections property.
   * 
   * @param value
   *     allowed object is
   *     {@link Connections }
   *     
   */
  public void setConnections(Connections value) {
    this.connections = value;
  }

  /**
   * Gets the value of the measurements property.
   * 
   * @return
   *     possible object is
   *     {@link Measurements }
   *     
   */
  public Measurements getMeasurements() {
    return measurements;
  }

  /**
   * Sets the value of the measurements property.
   * 
   * @param value
   *     allowed object is
   *     {@link Measurements }
   *     
   */
  public void setMeasurements(Measurements value) {
    this.measurements = value;
  }

  /**
   * Gets the value of the workEquipments property.
   * 
   * @return
   *     possible object is
   *     {@link WorkEquipments }
   *     
   */
  public WorkEquipments getWorkEquipments() {
    return workEquipments;
  }

  /**
   * Sets the value of the workEquipments property.
   * 
   * @param value
   *     allowed object is
   *     {@link WorkEquipments }
   *     
   */
  public void setWorkEquipments(WorkEquipments value) {
    this.workEquipments = value;
  }

}
