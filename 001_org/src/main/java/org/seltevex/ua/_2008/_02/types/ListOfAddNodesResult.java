package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfAddNodesResult type of the Types namespace: a sequence of AddNodesResult elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfAddNodesResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "addNodesResult"
})
public class ListOfAddNodesResult {

    @XmlElement(name = "AddNodesResult", nillable = true)
    protected List<AddNodesResult> addNodesResult;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<AddNodesResult> getAddNodesResult() {
        if (addNodesResult == null) {
            addNodesResult = new ArrayList<AddNodesResult>();
        }
        return this.addNodesResult;
    }

}
