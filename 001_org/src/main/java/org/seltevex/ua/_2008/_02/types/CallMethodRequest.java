/*
 * Binds one method call: the object id, the method id and a wrapped list of input arguments, which
 * JAXB writes in that propOrder sequence. Both ids share the NodeId wrapper type, so swapping
 * setObjectId and setMethodId compiles but puts each id under the other element.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the CallMethodRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CallMethodRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "objectId",
    "methodId",
    "inputArguments"
})
public class CallMethodRequest {

    @XmlElementRef(name = "ObjectId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> objectId;

    @XmlElementRef(name = "MethodId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> methodId;

    // Null leaves InputArguments out of the XML, which differs from writing it as nil through the
    // wrapper.
    @XmlElementRef(name = "InputArguments", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfVariant> inputArguments;

    // Returns the wrapper as it was set or as JAXB filled it, or null if ObjectId was absent.
    public JAXBElement<NodeId> getObjectId() {
        return objectId;
    }

    public void setObjectId(JAXBElement<NodeId> value) {
        this.objectId = value;
    }

    public JAXBElement<NodeId> getMethodId() {
        return methodId;
    }

    public void setMethodId(JAXBElement<NodeId> value) {
        this.methodId = value;
    }

    // Returns the stored wrapper, not a copy.
    public JAXBElement<ListOfVariant> getInputArguments() {
        return inputArguments;
    }

    public void setInputArguments(JAXBElement<ListOfVariant> value) {
        this.inputArguments = value;
    }

}
