package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfBrowsePathResult type of the Types namespace: a sequence of BrowsePathResult elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfBrowsePathResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "browsePathResult"
})
public class ListOfBrowsePathResult {

    @XmlElement(name = "BrowsePathResult", nillable = true)
    protected List<BrowsePathResult> browsePathResult;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<BrowsePathResult> getBrowsePathResult() {
        if (browsePathResult == null) {
            browsePathResult = new ArrayList<BrowsePathResult>();
        }
        return this.browsePathResult;
    }

}
