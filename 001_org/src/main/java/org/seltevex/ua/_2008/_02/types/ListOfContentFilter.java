package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfContentFilter type of the Types namespace: a sequence of ContentFilter elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfContentFilter", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "contentFilter"
})
public class ListOfContentFilter {

    @XmlElement(name = "ContentFilter", nillable = true)
    protected List<ContentFilter> contentFilter;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<ContentFilter> getContentFilter() {
        if (contentFilter == null) {
            contentFilter = new ArrayList<ContentFilter>();
        }
        return this.contentFilter;
    }

}
