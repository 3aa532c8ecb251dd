/**
 * Places this package's local elements, qualified, in the obj namespace.
 */
@XmlSchema(namespace = "http://xml.gs.ibm.com/obj", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ibm.gs.xml.obj;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
