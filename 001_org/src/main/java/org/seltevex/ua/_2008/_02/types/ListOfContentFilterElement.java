package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfContentFilterElement type of the Types namespace: a sequence of ContentFilterElement elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfContentFilterElement", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "contentFilterElement"
})
public class ListOfContentFilterElement {

    @XmlElement(name = "ContentFilterElement", nillable = true)
    protected List<ContentFilterElement> contentFilterElement;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<ContentFilterElement> getContentFilterElement() {
        if (contentFilterElement == null) {
            contentFilterElement = new ArrayList<ContentFilterElement>();
        }
        return this.contentFilterElement;
    }

}
