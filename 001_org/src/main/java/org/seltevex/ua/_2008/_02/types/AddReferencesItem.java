/*
 * Describes one reference to create from a source node to a target, for JAXB to marshal in
 * propOrder sequence. The source is a NodeId, while the target side carries a server URI string
 * and an ExpandedNodeId. Wrapped fields use JAXBElement, so null means absent. isForward and
 * targetNodeClass are plain elements that are omitted when null.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the AddReferencesItem type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddReferencesItem", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "sourceNodeId",
    "referenceTypeId",
    "isForward",
    "targetServerUri",
    "targetNodeId",
    "targetNodeClass"
})
public class AddReferencesItem {

    @XmlElementRef(name = "SourceNodeId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> sourceNodeId;

    @XmlElementRef(name = "ReferenceTypeId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> referenceTypeId;

    // Boolean rather than boolean, so that null can stand for an absent IsForward element;
    // unboxing a null result from the getter into a boolean throws NullPointerException.
    @XmlElement(name = "IsForward")
    protected Boolean isForward;

    // A wrapped String keeps three cases distinct: an empty string, an absent element (null field)
    // and a nil element.
    @XmlElementRef(name = "TargetServerUri", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> targetServerUri;

    @XmlElementRef(name = "TargetNodeId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ExpandedNodeId> targetNodeId;

    @XmlElement(name = "TargetNodeClass")
    protected NodeClass targetNodeClass;

    public JAXBElement<NodeId> getSourceNodeId() {
        return sourceNodeId;
    }

    public void setSourceNodeId(JAXBElement<NodeId> value) {
        this.sourceNodeId = value;
    }

    public JAXBElement<NodeId> getReferenceTypeId() {
        return referenceTypeId;
    }

    public void setReferenceTypeId(JAXBElement<NodeId> value) {
        this.referenceTypeId = value;
    }

    // Returns the boxed value as stored, which is null when IsForward was absent or never set.
    public Boolean isIsForward() {
        return isForward;
    }

    public void setIsForward(Boolean value) {
        this.isForward = value;
    }

    public JAXBElement<String> getTargetServerUri() {
        return targetServerUri;
    }

    public void setTargetServerUri(JAXBElement<String> value) {
        this.targetServerUri = value;
    }

    public JAXBElement<ExpandedNodeId> getTargetNodeId() {
        return targetNodeId;
    }

    public void setTargetNodeId(JAXBElement<ExpandedNodeId> value) {
        this.targetNodeId = value;
    }

    public NodeClass getTargetNodeClass() {
        return targetNodeClass;
    }

    // Accepts null, which drops TargetNodeClass from the next marshalled output.
    public void setTargetNodeClass(NodeClass value) {
        this.targetNodeClass = value;
    }

}
