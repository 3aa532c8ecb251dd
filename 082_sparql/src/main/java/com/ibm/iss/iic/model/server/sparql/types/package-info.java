/**
 * Root elements in this package belong to the SPARQL protocol-types namespace.
 */
@XmlSchema(namespace = "http://www.w3.org/2007/SPARQL/protocol-types#")
package com.ibm.iss.iic.model.server.sparql.types;

import javax.xml.bind.annotation.XmlSchema;
