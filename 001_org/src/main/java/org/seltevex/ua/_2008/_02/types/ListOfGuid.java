package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfGuid type of the Types namespace: a sequence of Guid elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfGuid", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "guid"
})
public class ListOfGuid {

    @XmlElement(name = "Guid")
    protected List<Guid> guid;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<Guid> getGuid() {
        if (guid == null) {
            guid = new ArrayList<Guid>();
        }
        return this.guid;
    }

}
