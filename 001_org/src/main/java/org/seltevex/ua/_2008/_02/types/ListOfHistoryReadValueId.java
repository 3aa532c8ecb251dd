package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfHistoryReadValueId type of the Types namespace: a sequence of HistoryReadValueId elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfHistoryReadValueId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "historyReadValueId"
})
public class ListOfHistoryReadValueId {

    @XmlElement(name = "HistoryReadValueId", nillable = true)
    protected List<HistoryReadValueId> historyReadValueId;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<HistoryReadValueId> getHistoryReadValueId() {
        if (historyReadValueId == null) {
            historyReadValueId = new ArrayList<HistoryReadValueId>();
        }
        return this.historyReadValueId;
    }

}
