/*
 * Holds one node reference record for XML binding: a source node id, a reference type id, a
 * direction flag and a list of referenced node ids. JAXB reads and writes the four fields directly
 * in the propOrder sequence, so the getters and setters only expose that state and never validate
 * it.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the NodeReference type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NodeReference", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "nodeId",
    "referenceTypeId",
    "isForward",
    "referencedNodeIds"
})
public class NodeReference {

    // Wrapped in JAXBElement so an explicitly nil element can be told apart from an absent one; a
    // null field means the element is left out when marshalling.
    @XmlElementRef(name = "NodeId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> nodeId;

    @XmlElementRef(name = "ReferenceTypeId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> referenceTypeId;

    // A null Boolean omits IsForward from the output instead of writing false, and an absent
    // element reads back as null.
    @XmlElement(name = "IsForward")
    protected Boolean isForward;

    @XmlElementRef(name = "ReferencedNodeIds", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfNodeId> referencedNodeIds;

    public JAXBElement<NodeId> getNodeId() {
        return nodeId;
    }

    public void setNodeId(JAXBElement<NodeId> value) {
        this.nodeId = value;
    }

    public JAXBElement<NodeId> getReferenceTypeId() {
        return referenceTypeId;
    }

    public void setReferenceTypeId(JAXBElement<NodeId> value) {
        this.referenceTypeId = value;
    }

    public Boolean isIsForward() {
        return isForward;
    }

    public void setIsForward(Boolean value) {
        this.isForward = value;
    }

    public JAXBElement<ListOfNodeId> getReferencedNodeIds() {
        return referencedNodeIds;
    }

    public void setReferencedNodeIds(JAXBElement<ListOfNodeId> value) {
        this.referencedNodeIds = value;
    }

}
