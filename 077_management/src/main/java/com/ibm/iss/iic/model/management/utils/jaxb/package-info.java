/**
 * Places the JAXB types and elements of this package in the rsmDiff XML namespace.
 */
@XmlSchema(namespace = "http://iic.ibm.com/mm/rsmDiff")
package com.ibm.iss.iic.model.management.utils.jaxb;

import javax.xml.bind.annotation.XmlSchema;
