/*
 * Extends HistoryData with one extra element, the list of modification infos, held in a
 * JAXBElement so that it can be absent or nil. Under JAXB rules the inherited HistoryData
 * properties are written before this subclass's own element, so the propOrder here lists only the
 * new field.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the HistoryModifiedData type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HistoryModifiedData", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "modificationInfos"
})
public class HistoryModifiedData
    extends HistoryData
{

    @XmlElementRef(name = "ModificationInfos", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfModificationInfo> modificationInfos;

    public JAXBElement<ListOfModificationInfo> getModificationInfos() {
        return modificationInfos;
    }

    public void setModificationInfos(JAXBElement<ListOfModificationInfo> value) {
        this.modificationInfos = value;
    }

}
