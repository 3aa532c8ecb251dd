package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfBrowseDescription type of the Types namespace: a sequence of BrowseDescription elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfBrowseDescription", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "browseDescription"
})
public class ListOfBrowseDescription {

    @XmlElement(name = "BrowseDescription", nillable = true)
    protected List<BrowseDescription> browseDescription;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<BrowseDescription> getBrowseDescription() {
        if (browseDescription == null) {
            browseDescription = new ArrayList<BrowseDescription>();
        }
        return this.browseDescription;
    }

}
