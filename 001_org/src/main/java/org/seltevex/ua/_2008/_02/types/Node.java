/*
 * Base binding for a node, carrying identity, class, names, description, write masks and
 * references. @XmlSeeAlso registers eight subclasses so JAXB can read and write them
 * polymorphically through this type. Fields are bound directly in propOrder sequence. Most complex
 * fields use JAXBElement to separate absent from nil, while nodeClass and the two masks are plain
 * elements where null means absent.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the Node type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Node", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "nodeId",
    "nodeClass",
    "browseName",
    "displayName",
    "description",
    "writeMask",
    "userWriteMask",
    "references"
})
@XmlSeeAlso({
    // Each subclass named here becomes known to a JAXBContext built from Node, so an instance
    // marshals with its xsi:type and unmarshals back to that subclass.
    DataTypeNode.class,
    ObjectTypeNode.class,
    ReferenceTypeNode.class,
    ViewNode.class,
    MethodNode.class,
    ObjectNode.class,
    VariableNode.class,
    VariableTypeNode.class
})
public class Node {

    // NodeId wrapped in JAXBElement; a null field omits the element, and a nil wrapper writes it
    // as xsi:nil.
    @XmlElementRef(name = "NodeId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> nodeId;

    // Bound through NodeClass's @XmlEnumValue strings, such as "Variable_2".
    @XmlElement(name = "NodeClass")
    protected NodeClass nodeClass;

    @XmlElementRef(name = "BrowseName", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<QualifiedName> browseName;

    @XmlElementRef(name = "DisplayName", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<LocalizedText> displayName;

    @XmlElementRef(name = "Description", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<LocalizedText> description;

    // A bit mask kept as a Long for the unsignedInt range; this class does not interpret the
    // individual bits.
    @XmlElement(name = "WriteMask")
    @XmlSchemaType(name = "unsignedInt")
    protected Long writeMask;

    @XmlElement(name = "UserWriteMask")
    @XmlSchemaType(name = "unsignedInt")
    protected Long userWriteMask;

    // The list of references wrapped in JAXBElement, so it can be absent or nil independently of
    // being empty.
    @XmlElementRef(name = "References", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfReferenceNode> references;

    public JAXBElement<NodeId> getNodeId() {
        return nodeId;
    }

    public void setNodeId(JAXBElement<NodeId> value) {
        this.nodeId = value;
    }

    public NodeClass getNodeClass() {
        return nodeClass;
    }

    public void setNodeClass(NodeClass value) {
        this.nodeClass = value;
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

    public JAXBElement<LocalizedText> getDescription() {
        return description;
    }

    public void setDescription(JAXBElement<LocalizedText> value) {
        this.description = value;
    }

    public Long getWriteMask() {
        return writeMask;
    }

    public void setWriteMask(Long value) {
        this.writeMask = value;
    }

    public Long getUserWriteMask() {
        return userWriteMask;
    }

    public void setUserWriteMask(Long value) {
        this.userWriteMask = value;
    }

    public JAXBElement<ListOfReferenceNode> getReferences() {
        return references;
    }

    public void setReferences(JAXBElement<ListOfReferenceNode> value) {
        this.references = value;
    }

}
