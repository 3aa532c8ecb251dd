/**
 * By default, elements mapped in this package are qualified in the SPARQL results namespace.
 */
@XmlSchema(namespace = "http://www.w3.org/2007/SPARQL/results#", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ibm.iss.iic.model.server.sparql.soap;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
