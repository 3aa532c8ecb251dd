/**
 * Gives every JAXB type in this package the service's target namespace by default.
 */
@XmlSchema(namespace = "http://ibm.com/iss/iic/model/server/ejb/ModelAccess/")
package com.ibm.iss.iic.model.server.ejb.modelaccess;

import javax.xml.bind.annotation.XmlSchema;
