package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfCallMethodRequest type of the Types namespace: a sequence of CallMethodRequest elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfCallMethodRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "callMethodRequest"
})
public class ListOfCallMethodRequest {

    @XmlElement(name = "CallMethodRequest", nillable = true)
    protected List<CallMethodRequest> callMethodRequest;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<CallMethodRequest> getCallMethodRequest() {
        if (callMethodRequest == null) {
            callMethodRequest = new ArrayList<CallMethodRequest>();
        }
        return this.callMethodRequest;
    }

}
