/**
 * The data access services' SOAP types (service DAServices), in the namespace of the service.
 */
@XmlSchema(namespace = "http://iic.iss.ibm.com/DAServices/", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ibm.iss.iic.daservices;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
