package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfBrowsePathTarget type of the Types namespace: a sequence of BrowsePathTarget elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfBrowsePathTarget", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "browsePathTarget"
})
public class ListOfBrowsePathTarget {

    @XmlElement(name = "BrowsePathTarget", nillable = true)
    protected List<BrowsePathTarget> browsePathTarget;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<BrowsePathTarget> getBrowsePathTarget() {
        if (browsePathTarget == null) {
            browsePathTarget = new ArrayList<BrowsePathTarget>();
        }
        return this.browsePathTarget;
    }

}
