/**
 * Puts every JAXB type in this package in the adapter's XML namespace.
 */
@XmlSchema(namespace = "http://MiroTec/IIFMATSDAAdapter")
package mirotec.iifmatsdaadapter;

import javax.xml.bind.annotation.XmlSchema;
