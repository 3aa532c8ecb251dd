/*
 * Describes one reference as seven optional parts: the reference type, its direction, the target
 * node, its browse and display names, its node class and its type definition. JAXB reads and
 * writes the fields directly in propOrder order. The target and the type definition use
 * ExpandedNodeId, while the reference type uses NodeId, so values cannot be moved between these
 * fields without conversion.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ReferenceDescription type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReferenceDescription", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "referenceTypeId",
    "isForward",
    "nodeId",
    "browseName",
    "displayName",
    "nodeClass",
    "typeDefinition"
})
public class ReferenceDescription {

    @XmlElementRef(name = "ReferenceTypeId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> referenceTypeId;

    // A plain Boolean; null drops the element, and isIsForward then returns null rather than
    // false.
    @XmlElement(name = "IsForward")
    protected Boolean isForward;

    // The field is named nodeId but holds an ExpandedNodeId, unlike referenceTypeId above, which
    // holds a NodeId.
    @XmlElementRef(name = "NodeId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ExpandedNodeId> nodeId;

    @XmlElementRef(name = "BrowseName", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<QualifiedName> browseName;

    // The localized display name is wrapped in a JAXBElement, so it can be absent or explicitly
    // nil.
    @XmlElementRef(name = "DisplayName", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<LocalizedText> displayName;

    // A plain enum field with no nil form; null omits NodeClass from the XML.
    @XmlElement(name = "NodeClass")
    protected NodeClass nodeClass;

    @XmlElementRef(name = "TypeDefinition", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ExpandedNodeId> typeDefinition;

    public JAXBElement<NodeId> getReferenceTypeId() {
        return referenceTypeId;
    }

    public void setReferenceTypeId(JAXBElement<NodeId> value) {
        this.referenceTypeId = value;
    }

    // The getter keeps the isIs prefix because the field itself is named isForward.
    public Boolean isIsForward() {
        return isForward;
    }

    public void setIsForward(Boolean value) {
        this.isForward = value;
    }

    public JAXBElement<ExpandedNodeId> getNodeId() {
        return nodeId;
    }

    public void setNodeId(JAXBElement<ExpandedNodeId> value) {
        this.nodeId = value;
    }

    public JAXBElement<QualifiedName> getBrowseName() {
        return browseName;
    }

    public void setBrowseName(JAXBElement<QualifiedName> value) {
        this.browseName = value;
    }

    public JAXBElement<LocalizedText> getDisplayName() {
        return displayName;
    }

    public void setDisplayName(JAXBElement<LocalizedText> value) {
        this.displayName = value;
    }

    public NodeClass getNodeClass() {
        return nodeClass;
    }

    public void setNodeClass(NodeClass value) {
        this.nodeClass = value;
    }

    public JAXBElement<ExpandedNodeId> getTypeDefinition() {
        return typeDefinition;
    }

    public void setTypeDefinition(JAXBElement<ExpandedNodeId> value) {
        this.typeDefinition = value;
    }

}
