/**
 * Gives this package's JAXB-mapped elements this XML namespace by default.
 */
@XmlSchema(namespace = "http://webservice.example/RSMWebService/")
package com.ibm.rsmws.rsmwebservice;

import javax.xml.bind.annotation.XmlSchema;
