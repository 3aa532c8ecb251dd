/*
 * Binds a cancel reply made of a header and a cancel count, ordered by propOrder and mapped by
 * JAXB straight to the fields.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the CancelResponse type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CancelResponse", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "responseHeader",
    "cancelCount"
})
public class CancelResponse {

    @XmlElementRef(name = "ResponseHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ResponseHeader> responseHeader;

    // A boxed Long sized for unsignedInt, so counts up to 4294967295 fit. Null means CancelCount
    // was absent, not zero.
    @XmlElement(name = "CancelCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long cancelCount;

    public JAXBElement<ResponseHeader> getResponseHeader() {
        return responseHeader;
    }

    public void setResponseHeader(JAXBElement<ResponseHeader> value) {
        this.responseHeader = value;
    }

    // A caller that unboxes the result needs a null check, since an absent element leaves the
    // field null.
    public Long getCancelCount() {
        return cancelCount;
    }

    public void setCancelCount(Long value) {
        this.cancelCount = value;
    }

}
