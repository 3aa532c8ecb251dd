/**
 * Gives this package's JAXB types one default namespace and namespace-qualifies their elements.
 */
@XmlSchema(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", elementFormDefault = XmlNsForm.QUALIFIED)
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
