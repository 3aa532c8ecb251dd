package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfContentFilterElementResult type of the Types namespace: a sequence of ContentFilterElementResult elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfContentFilterElementResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "contentFilterElementResult"
})
public class ListOfContentFilterElementResult {

    @XmlElement(name = "ContentFilterElementResult", nillable = true)
    protected List<ContentFilterElementResult> contentFilterElementResult;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<ContentFilterElementResult> getContentFilterElementResult() {
        if (contentFilterElementResult == null) {
            contentFilterElementResult = new ArrayList<ContentFilterElementResult>();
        }
        return this.contentFilterElementResult;
    }

}
