package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfHistoryReadResult type of the Types namespace: a sequence of HistoryReadResult elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfHistoryReadResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "historyReadResult"
})
public class ListOfHistoryReadResult {

    @XmlElement(name = "HistoryReadResult", nillable = true)
    protected List<HistoryReadResult> historyReadResult;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<HistoryReadResult> getHistoryReadResult() {
        if (historyReadResult == null) {
            historyReadResult = new ArrayList<HistoryReadResult>();
        }
        return this.historyReadResult;
    }

}
