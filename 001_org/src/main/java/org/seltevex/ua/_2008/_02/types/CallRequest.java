/*
 * Binds a call request made of a header and a wrapped list of method calls, which JAXB writes in
 * that propOrder sequence straight from the fields.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the CallRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CallRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "methodsToCall"
})
public class CallRequest {

    // Null leaves RequestHeader out, while the wrapper form can also write it as a nil element.
    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;

    @XmlElementRef(name = "MethodsToCall", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfCallMethodRequest> methodsToCall;

    public JAXBElement<RequestHeader> getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(JAXBElement<RequestHeader> value) {
        this.requestHeader = value;
    }

    public JAXBElement<ListOfCallMethodRequest> getMethodsToCall() {
        return methodsToCall;
    }

    // Stores the given wrapper as is, so later changes the caller makes to it show up in this
    // request.
    public void setMethodsToCall(JAXBElement<ListOfCallMethodRequest> value) {
        this.methodsToCall = value;
    }

}
