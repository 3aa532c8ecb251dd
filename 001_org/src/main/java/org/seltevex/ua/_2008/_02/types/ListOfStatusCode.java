package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfStatusCode type of the Types namespace: a sequence of StatusCode elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfStatusCode", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "statusCode"
})
public class ListOfStatusCode {

    @XmlElement(name = "StatusCode")
    protected List<StatusCode> statusCode;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<StatusCode> getStatusCode() {
        if (statusCode == null) {
            statusCode = new ArrayList<StatusCode>();
        }
        return this.statusCode;
    }

}
