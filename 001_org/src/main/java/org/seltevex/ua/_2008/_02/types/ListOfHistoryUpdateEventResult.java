package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfHistoryUpdateEventResult type of the Types namespace: a sequence of HistoryUpdateEventResult elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfHistoryUpdateEventResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "historyUpdateEventResult"
})
public class ListOfHistoryUpdateEventResult {

    @XmlElement(name = "HistoryUpdateEventResult", nillable = true)
    protected List<HistoryUpdateEventResult> historyUpdateEventResult;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<HistoryUpdateEventResult> getHistoryUpdateEventResult() {
        if (historyUpdateEventResult == null) {
            historyUpdateEventResult = new ArrayList<HistoryUpdateEventResult>();
        }
        return this.historyUpdateEventResult;
    }

}
