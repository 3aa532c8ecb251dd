package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfStatusResult type of the Types namespace: a sequence of StatusResult elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfStatusResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "statusResult"
})
public class ListOfStatusResult {

    @XmlElement(name = "StatusResult", nillable = true)
    protected List<StatusResult> statusResult;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<StatusResult> getStatusResult() {
        if (statusResult == null) {
            statusResult = new ArrayList<StatusResult>();
        }
        return this.statusResult;
    }

}
