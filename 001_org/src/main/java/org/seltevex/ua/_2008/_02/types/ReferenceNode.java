/*
 * Holds one reference from a node: its type id, a direction flag and the target id. These are
 * bound by JAXB field access in propOrder order.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ReferenceNode type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReferenceNode", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "referenceTypeId",
    "isInverse",
    "targetId"
})
public class ReferenceNode {

    @XmlElementRef(name = "ReferenceTypeId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> referenceTypeId;

    // The direction flag is a nullable Boolean, so when it is absent on input it stays null, and
    // isIsInverse then returns null.
    @XmlElement(name = "IsInverse")
    protected Boolean isInverse;

    // The target is an ExpandedNodeId, while the type id is a plain NodeId.
    @XmlElementRef(name = "TargetId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ExpandedNodeId> targetId;

    public JAXBElement<NodeId> getReferenceTypeId() {
        return referenceTypeId;
    }

    public void setReferenceTypeId(JAXBElement<NodeId> value) {
        this.referenceTypeId = value;
    }

    public Boolean isIsInverse() {
        return isInverse;
    }

    public void setIsInverse(Boolean value) {
        this.isInverse = value;
    }

    public JAXBElement<ExpandedNodeId> getTargetId() {
        return targetId;
    }

    public void setTargetId(JAXBElement<ExpandedNodeId> value) {
        this.targetId = value;
    }

}
