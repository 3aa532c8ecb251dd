package com.ibm.iss.iic.model.management.internal.objGraph.rdf.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 */

@XmlRegistry
public class ObjectFactory {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\nExample Vendor Integrated Information Core PID 5724-Y59\n\n(C) Copyright Example Vendor Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor Corp.\n\n";

  /**
   * This is the qualified name of the global objectGraphs element in the objgraph namespace.
   * Changing it changes the document's root element name.
   */
  private final static QName _ObjectGraphs_QNAME = new QName("http://www.ibm.com/objgraph", "objectGraphs");

  /**
   * Create a new ObjectFactory that can be used to create new instances
   * of schema derived classes for this package.
   * 
   */
  public ObjectFactory() {
  }

  /**
   * Create an instance of {@link ObjectGraphs }
   * 
   */
  public ObjectGraphs createObjectGraphs() {
    // As the @XmlRegistry for this package, these no-arg factories make each class known to a JAXB
    // context built from the package. A new bound class needs its own create method here.
    return new ObjectGraphs();
  }

  /**
   * Create an instance of {@link WorkEquipments }
   * 
   */
  public WorkEquipments createWorkEquipments() {
    return new WorkEquipments();
  }

  /**
   * Create an instance of {@link Connections }
   * 
   */
  public Connections createConnections() {
    return new Connections();
  }

  /**
   * Create an instance of {@link Measurement }
   * 
   */
  public Measurement createMeasurement() {
    return new Measurement();
  }

  /**
   * Create an instance of {@link Connection }
   * 
   */
  public Connection createConnection() {
    return new Connection();
  }

  /**
   * Create an instance of {@link WorkEquipment }
   * 
   */
  public WorkEquipment createWorkEquipment() {
    return new WorkEquipment();
  }

  /**
   * Create an instance of {@link ObjectGraph }
   * 
   */
  public ObjectGraph createObjectGraph() {
    return new ObjectGraph();
  }

  /**
   * Create an instance of {@link Instance }
   * 
   */
  public Instance createInstance() {
    return new Instance();
  }

  /**
   * Create an instance of {@link DeadBand }
   * 
   */
  public DeadBand createDeadBand() {
    return new DeadBand();
  }

  /**
   * Create an instance of {@link Instances }
   * 
   */
  public Instances createInstances() {
    return new Instances();
  }

  /**
   * Create an instance of {@link Parent }
   * 
   */
  public Parent createParent() {
    return new Parent();
  }

  /**
   * Create an instance of {@link Measurements }
   * 
   */
  public Measurements createMeasurements() {
    return new Measurements();
  }

  /**
   * Create an instance of {@link ConnectionEndPoint }
   * 
   */
  public ConnectionEndPoint createConnectionEndPoint() {
    return new ConnectionEndPoint();
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ObjectGraphs }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://www.ibm.com/objgraph", name = "objectGraphs")
  public JAXBElement<ObjectGraphs> createObjectGraphs(ObjectGraphs value) {
    // The null scope declares objectGraphs as a global element. Wrapping an ObjectGraphs value
    // this way lets it be marshalled as a top-level element.
    return new JAXBElement<ObjectGraphs>(_ObjectGraphs_QNAME, ObjectGraphs.class, null, value);
  }

}
