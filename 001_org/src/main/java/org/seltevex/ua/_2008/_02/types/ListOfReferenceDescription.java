package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfReferenceDescription type of the Types namespace: a sequence of ReferenceDescription elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfReferenceDescription", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "referenceDescription"
})
public class ListOfReferenceDescription {

    @XmlElement(name = "ReferenceDescription", nillable = true)
    protected List<ReferenceDescription> referenceDescription;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<ReferenceDescription> getReferenceDescription() {
        if (referenceDescription == null) {
            referenceDescription = new ArrayList<ReferenceDescription>();
        }
        return this.referenceDescription;
    }

}
