package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfHistoryEventFieldList type of the Types namespace: a sequence of HistoryEventFieldList elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfHistoryEventFieldList", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "historyEventFieldList"
})
public class ListOfHistoryEventFieldList {

    @XmlElement(name = "HistoryEventFieldList", nillable = true)
    protected List<HistoryEventFieldList> historyEventFieldList;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<HistoryEventFieldList> getHistoryEventFieldList() {
        if (historyEventFieldList == null) {
            historyEventFieldList = new ArrayList<HistoryEventFieldList>();
        }
        return this.historyEventFieldList;
    }

}
