package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfBrowseResult type of the Types namespace: a sequence of BrowseResult elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfBrowseResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "browseResult"
})
public class ListOfBrowseResult {

    @XmlElement(name = "BrowseResult", nillable = true)
    protected List<BrowseResult> browseResult;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<BrowseResult> getBrowseResult() {
        if (browseResult == null) {
            browseResult = new ArrayList<BrowseResult>();
        }
        return this.browseResult;
    }

}
