/*
 * Holds a node id, a type-definition node id and a list of variant values, all nillable and bound
 * by JAXB in that order.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the QueryDataSet type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDataSet", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "nodeId",
    "typeDefinitionNode",
    "values"
})
public class QueryDataSet {

    // Both ids are ExpandedNodeId, unlike the plain NodeId used in NodeReference.
    @XmlElementRef(name = "NodeId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ExpandedNodeId> nodeId;

    @XmlElementRef(name = "TypeDefinitionNode", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ExpandedNodeId> typeDefinitionNode;

    // Wrapper keeps a nil list distinct from an omitted one; the getter hands back the stored
    // wrapper, so edits through it change this object.
    @XmlElementRef(name = "Values", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfVariant> values;

    public JAXBElement<ExpandedNodeId> getNodeId() {
        return nodeId;
    }

    public void setNodeId(JAXBElement<ExpandedNodeId> value) {
        this.nodeId = value;
    }

    public JAXBElement<ExpandedNodeId> getTypeDefinitionNode() {
        return typeDefinitionNode;
    }

    public void setTypeDefinitionNode(JAXBElement<ExpandedNodeId> value) {
        this.typeDefinitionNode = value;
    }

    public JAXBElement<ListOfVariant> getValues() {
        return values;
    }

    // Parameter is named value although it sets values; it replaces the whole wrapper.
    public void setValues(JAXBElement<ListOfVariant> value) {
        this.values = value;
    }

}
