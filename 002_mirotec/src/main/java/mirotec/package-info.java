/**
 * Default XML namespace for elements JAXB maps from this package's classes.
 */
@XmlSchema(namespace = "http://MiroTec")
package mirotec;

import javax.xml.bind.annotation.XmlSchema;
