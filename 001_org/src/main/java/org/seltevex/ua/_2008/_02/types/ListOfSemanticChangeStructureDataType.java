package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfSemanticChangeStructureDataType type of the Types namespace: a sequence of SemanticChangeStructureDataType elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfSemanticChangeStructureDataType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "semanticChangeStructureDataType"
})
public class ListOfSemanticChangeStructureDataType {

    @XmlElement(name = "SemanticChangeStructureDataType", nillable = true)
    protected List<SemanticChangeStructureDataType> semanticChangeStructureDataType;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<SemanticChangeStructureDataType> getSemanticChangeStructureDataType() {
        if (semanticChangeStructureDataType == null) {
            semanticChangeStructureDataType = new ArrayList<SemanticChangeStructureDataType>();
        }
        return this.semanticChangeStructureDataType;
    }

}
