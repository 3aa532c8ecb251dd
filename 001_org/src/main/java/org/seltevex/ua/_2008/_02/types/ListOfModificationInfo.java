package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfModificationInfo type of the Types namespace: a sequence of ModificationInfo elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfModificationInfo", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "modificationInfo"
})
public class ListOfModificationInfo {

    @XmlElement(name = "ModificationInfo", nillable = true)
    protected List<ModificationInfo> modificationInfo;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<ModificationInfo> getModificationInfo() {
        if (modificationInfo == null) {
            modificationInfo = new ArrayList<ModificationInfo>();
        }
        return this.modificationInfo;
    }

}
