/*
 * Describes one type-definition node to match, whether subtypes count, and which data items to
 * return, as a plain JAXB bean whose fields are bound directly in the order TypeDefinitionNode,
 * IncludeSubTypes, DataToReturn.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the NodeTypeDescription type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NodeTypeDescription", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "typeDefinitionNode",
    "includeSubTypes",
    "dataToReturn"
})
public class NodeTypeDescription {

    // Uses ExpandedNodeId rather than NodeId; the JAXBElement wrapper keeps nil and missing apart,
    // and null here drops the element.
    @XmlElementRef(name = "TypeDefinitionNode", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ExpandedNodeId> typeDefinitionNode;

    // Null leaves IncludeSubTypes out of the XML; a reader gets null, not false, when it was
    // absent.
    @XmlElement(name = "IncludeSubTypes")
    protected Boolean includeSubTypes;

    // The getter returns the stored wrapper itself, so edits made through it change this object's
    // content.
    @XmlElementRef(name = "DataToReturn", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfQueryDataDescription> dataToReturn;

    public JAXBElement<ExpandedNodeId> getTypeDefinitionNode() {
        return typeDefinitionNode;
    }

    public void setTypeDefinitionNode(JAXBElement<ExpandedNodeId> value) {
        this.typeDefinitionNode = value;
    }

    public Boolean isIncludeSubTypes() {
        return includeSubTypes;
    }

    public void setIncludeSubTypes(Boolean value) {
        this.includeSubTypes = value;
    }

    public JAXBElement<ListOfQueryDataDescription> getDataToReturn() {
        return dataToReturn;
    }

    public void setDataToReturn(JAXBElement<ListOfQueryDataDescription> value) {
        this.dataToReturn = value;
    }

}
