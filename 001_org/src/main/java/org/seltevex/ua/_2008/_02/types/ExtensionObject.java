/*
 * Wraps an XML payload of any kind together with a type identifier, as a JAXB-bound XML type: a
 * NodeId typeId followed by a Body whose single child element is kept untyped. Both fields are
 * JAXBElement wrappers, so either may be absent or nil.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ExtensionObject type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExtensionObject", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "typeId",
    "body"
})
public class ExtensionObject {

    @XmlElementRef(name = "TypeId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> typeId;

    @XmlElementRef(name = "Body", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ExtensionObject.Body> body;

    public JAXBElement<NodeId> getTypeId() {
        return typeId;
    }

    public void setTypeId(JAXBElement<NodeId> value) {
        this.typeId = value;
    }

    public JAXBElement<ExtensionObject.Body> getBody() {
        return body;
    }

    public void setBody(JAXBElement<ExtensionObject.Body> value) {
        this.body = value;
    }

    // Body is an anonymous nested type whose one lax any-element field receives the child element.
    // The child becomes an instance of a class known to the JAXBContext when its element name
    // matches one, and a DOM Element otherwise, so callers must check the runtime type of
    // getAny().
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "any"
    })
    public static class Body {

        @XmlAnyElement(lax = true)
        protected Object any;

        public Object getAny() {
            return any;
        }

        public void setAny(Object value) {
            this.any = value;
        }

    }

}
