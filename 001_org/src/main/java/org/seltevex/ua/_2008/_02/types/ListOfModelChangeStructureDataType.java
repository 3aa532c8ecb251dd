package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfModelChangeStructureDataType type of the Types namespace: a sequence of ModelChangeStructureDataType elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfModelChangeStructureDataType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "modelChangeStructureDataType"
})
public class ListOfModelChangeStructureDataType {

    @XmlElement(name = "ModelChangeStructureDataType", nillable = true)
    protected List<ModelChangeStructureDataType> modelChangeStructureDataType;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<ModelChangeStructureDataType> getModelChangeStructureDataType() {
        if (modelChangeStructureDataType == null) {
            modelChangeStructureDataType = new ArrayList<ModelChangeStructureDataType>();
        }
        return this.modelChangeStructureDataType;
    }

}
