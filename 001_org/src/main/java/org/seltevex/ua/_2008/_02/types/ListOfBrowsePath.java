package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfBrowsePath type of the Types namespace: a sequence of BrowsePath elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfBrowsePath", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "browsePath"
})
public class ListOfBrowsePath {

    @XmlElement(name = "BrowsePath", nillable = true)
    protected List<BrowsePath> browsePath;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<BrowsePath> getBrowsePath() {
        if (browsePath == null) {
            browsePath = new ArrayList<BrowsePath>();
        }
        return this.browsePath;
    }

}
