/**
 * Declares the default XML namespace for JAXB mappings in this package; namespaces set explicitly
 * on classes and fields override it.
 */
@XmlSchema(namespace = "http://ws.federator.das.iic.iss.ibm.com/")
package com.ibm.iss.iic.gws.subscription.http;

import javax.xml.bind.annotation.XmlSchema;
