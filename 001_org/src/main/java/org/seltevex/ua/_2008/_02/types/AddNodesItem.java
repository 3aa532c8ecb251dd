/*
 * Describes one node to add: its parent and reference type, the requested id, its browse name,
 * class, attributes and type definition. JAXB fills and reads the fields directly, in the
 * propOrder sequence, which must match the field names. Six fields are JAXBElement wrappers
 * resolved by element name and namespace. nodeClass is a plain element that is simply left out of
 * the output when null.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the AddNodesItem type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddNodesItem", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "parentNodeId",
    "referenceTypeId",
    "requestedNewNodeId",
    "browseName",
    "nodeClass",
    "nodeAttributes",
    "typeDefinition"
})
public class AddNodesItem {

    // Typed ExpandedNodeId, unlike referenceTypeId, which is a NodeId, so the parent and the
    // reference type use different id types.
    @XmlElementRef(name = "ParentNodeId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ExpandedNodeId> parentNodeId;

    @XmlElementRef(name = "ReferenceTypeId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> referenceTypeId;

    @XmlElementRef(name = "RequestedNewNodeId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ExpandedNodeId> requestedNewNodeId;

    @XmlElementRef(name = "BrowseName", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<QualifiedName> browseName;

    // Plain @XmlElement with nillable left at false, so a null value omits the element rather than
    // writing a nil one.
    @XmlElement(name = "NodeClass")
    protected NodeClass nodeClass;

    // The wrapper is kept as given; the class does not check that the attributes agree with
    // nodeClass.
    @XmlElementRef(name = "NodeAttributes", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ExtensionObject> nodeAttributes;

    @XmlElementRef(name = "TypeDefinition", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ExpandedNodeId> typeDefinition;

    public JAXBElement<ExpandedNodeId> getParentNodeId() {
        return parentNodeId;
    }

    public void setParentNodeId(JAXBElement<ExpandedNodeId> value) {
        this.parentNodeId = value;
    }

    public JAXBElement<NodeId> getReferenceTypeId() {
        return referenceTypeId;
    }

    public void setReferenceTypeId(JAXBElement<NodeId> value) {
        this.referenceTypeId = value;
    }

    public JAXBElement<ExpandedNodeId> getRequestedNewNodeId() {
        return requestedNewNodeId;
    }

    public void setRequestedNewNodeId(JAXBElement<ExpandedNodeId> value) {
        this.requestedNewNodeId = value;
    }

    public JAXBElement<QualifiedName> getBrowseName() {
        return browseName;
    }

    public void setBrowseName(JAXBElement<QualifiedName> value) {
        this.browseName = value;
    }

    // Returns null when the element was absent in the parsed XML or was never set.
    public NodeClass getNodeClass() {
        return nodeClass;
    }

    public void setNodeClass(NodeClass value) {
        this.nodeClass = value;
    }

    public JAXBElement<ExtensionObject> getNodeAttributes() {
        return nodeAttributes;
    }

    public void setNodeAttributes(JAXBElement<ExtensionObject> value) {
        this.nodeAttributes = value;
    }

    public JAXBElement<ExpandedNodeId> getTypeDefinition() {
        return typeDefinition;
    }

    public void setTypeDefinition(JAXBElement<ExpandedNodeId> value) {
        this.typeDefinition = value;
    }

}
