package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfRedundantServerDataType type of the Types namespace: a sequence of RedundantServerDataType elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfRedundantServerDataType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "redundantServerDataType"
})
public class ListOfRedundantServerDataType {

    @XmlElement(name = "RedundantServerDataType", nillable = true)
    protected List<RedundantServerDataType> redundantServerDataType;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<RedundantServerDataType> getRedundantServerDataType() {
        if (redundantServerDataType == null) {
            redundantServerDataType = new ArrayList<RedundantServerDataType>();
        }
        return this.redundantServerDataType;
    }

}
