/*
 * Binds one BrowsePathTarget, an expanded node id plus a remaining path index, as two ordered
 * elements that JAXB fills and reads through the fields.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the BrowsePathTarget type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BrowsePathTarget", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "targetId",
    "remainingPathIndex"
})
public class BrowsePathTarget {

    @XmlElementRef(name = "TargetId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ExpandedNodeId> targetId;

    // Uses a Long so it can hold the full unsignedInt range up to 4294967295. A Java int stops at
    // 2147483647, so a value such as 3000000000 would not fit.
    @XmlElement(name = "RemainingPathIndex")
    @XmlSchemaType(name = "unsignedInt")
    protected Long remainingPathIndex;

    public JAXBElement<ExpandedNodeId> getTargetId() {
        return targetId;
    }

    public void setTargetId(JAXBElement<ExpandedNodeId> value) {
        this.targetId = value;
    }

    public Long getRemainingPathIndex() {
        return remainingPathIndex;
    }

    // Stores any Long, including null, which leaves RemainingPathIndex out of the XML.
    public void setRemainingPathIndex(Long value) {
        this.remainingPathIndex = value;
    }

}
