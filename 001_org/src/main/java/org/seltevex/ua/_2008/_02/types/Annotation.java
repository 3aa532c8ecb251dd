/*
 * Binds an annotation record of a message, a user name and a timestamp, in that XML order, using
 * JAXB field access.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Binding of the Annotation type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Annotation", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "message",
    "userName",
    "annotationTime"
})
public class Annotation {

    // Wrapped String, so the caller can tell apart three cases: a null field means no Message
    // element, and a present wrapper may either hold a string (possibly empty) or be nil.
    @XmlElementRef(name = "Message", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> message;

    @XmlElementRef(name = "UserName", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> userName;

    // Unlike the two text fields, this is a plain xs:dateTime element, so it has no nil form and
    // null simply omits it.
    @XmlElement(name = "AnnotationTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar annotationTime;

    public JAXBElement<String> getMessage() {
        return message;
    }

    public void setMessage(JAXBElement<String> value) {
        this.message = value;
    }

    public JAXBElement<String> getUserName() {
        return userName;
    }

    public void setUserName(JAXBElement<String> value) {
        this.userName = value;
    }

    public XMLGregorianCalendar getAnnotationTime() {
        return annotationTime;
    }

    // Keeps the caller's mutable calendar object rather than a copy.
    public void setAnnotationTime(XMLGregorianCalendar value) {
        this.annotationTime = value;
    }

}
