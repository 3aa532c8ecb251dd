/**
 * Places this package's JAXB elements in the same namespace that the endpoint uses as its target
 * namespace.
 */
@XmlSchema(namespace = "http://rsmws.example")
package com.ibm.rsmws;

import javax.xml.bind.annotation.XmlSchema;
