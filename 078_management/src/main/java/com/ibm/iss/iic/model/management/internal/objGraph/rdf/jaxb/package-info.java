/**
 * Puts every JAXB element mapped in this package into the objgraph XML namespace,
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://www.ibm.com/objgraph", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ibm.iss.iic.model.management.internal.objGraph.rdf.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
