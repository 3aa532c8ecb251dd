package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfEventFieldList type of the Types namespace: a sequence of EventFieldList elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfEventFieldList", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "eventFieldList"
})
public class ListOfEventFieldList {

    @XmlElement(name = "EventFieldList", nillable = true)
    protected List<EventFieldList> eventFieldList;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<EventFieldList> getEventFieldList() {
        if (eventFieldList == null) {
            eventFieldList = new ArrayList<EventFieldList>();
        }
        return this.eventFieldList;
    }

}
