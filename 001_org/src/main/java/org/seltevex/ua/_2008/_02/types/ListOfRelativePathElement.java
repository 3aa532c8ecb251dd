package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfRelativePathElement type of the Types namespace: a sequence of RelativePathElement elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfRelativePathElement", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "relativePathElement"
})
public class ListOfRelativePathElement {

    @XmlElement(name = "RelativePathElement", nillable = true)
    protected List<RelativePathElement> relativePathElement;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<RelativePathElement> getRelativePathElement() {
        if (relativePathElement == null) {
            relativePathElement = new ArrayList<RelativePathElement>();
        }
        return this.relativePathElement;
    }

}
