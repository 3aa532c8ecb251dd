package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfHistoryUpdateResult type of the Types namespace: a sequence of HistoryUpdateResult elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfHistoryUpdateResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "historyUpdateResult"
})
public class ListOfHistoryUpdateResult {

    @XmlElement(name = "HistoryUpdateResult", nillable = true)
    protected List<HistoryUpdateResult> historyUpdateResult;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<HistoryUpdateResult> getHistoryUpdateResult() {
        if (historyUpdateResult == null) {
            historyUpdateResult = new ArrayList<HistoryUpdateResult>();
        }
        return this.historyUpdateResult;
    }

}
