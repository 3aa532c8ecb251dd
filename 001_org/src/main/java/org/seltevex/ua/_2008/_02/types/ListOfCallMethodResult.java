package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfCallMethodResult type of the Types namespace: a sequence of CallMethodResult elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfCallMethodResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "callMethodResult"
})
public class ListOfCallMethodResult {

    @XmlElement(name = "CallMethodResult", nillable = true)
    protected List<CallMethodResult> callMethodResult;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<CallMethodResult> getCallMethodResult() {
        if (callMethodResult == null) {
            callMethodResult = new ArrayList<CallMethodResult>();
        }
        return this.callMethodResult;
    }

}
