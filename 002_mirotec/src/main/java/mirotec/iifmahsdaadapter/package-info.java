/**
 * Sets the default XML namespace for JAXB bindings of this package's types.
 */
@XmlSchema(namespace = "http://MiroTec/IIFMAHSDAAdapter")
package mirotec.iifmahsdaadapter;

import javax.xml.bind.annotation.XmlSchema;
