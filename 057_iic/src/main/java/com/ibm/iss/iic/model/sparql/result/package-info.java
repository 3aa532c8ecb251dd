/**
 * Places every JAXB-mapped element of this package in the SPARQL results namespace, qualified.
 */
@XmlSchema(namespace = "http://www.w3.org/2007/SPARQL/results#", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ibm.iss.iic.model.sparql.result;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
