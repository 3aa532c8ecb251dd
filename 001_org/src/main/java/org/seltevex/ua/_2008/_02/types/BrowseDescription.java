/*
 * Holds the six child elements of one BrowseDescription for JAXB, which reads and writes the
 * fields directly in the propOrder sequence. The accessors only get and set those fields, with no
 * checks or copies. Fields wrapped in JAXBElement keep the element's name and nil flag, so an
 * element that is present but nil differs from a null field, which leaves the element out.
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
 * Binding of the BrowseDescription type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BrowseDescription", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "nodeId",
    "browseDirection",
    "referenceTypeId",
    "includeSubtypes",
    "nodeClassMask",
    "resultMask"
})
public class BrowseDescription {

    @XmlElementRef(name = "NodeId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> nodeId;

    @XmlElement(name = "BrowseDirection")
    protected BrowseDirection browseDirection;

    @XmlElementRef(name = "ReferenceTypeId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> referenceTypeId;

    // A Boolean rather than a boolean, so null can mean the element is absent instead of false.
    @XmlElement(name = "IncludeSubtypes")
    protected Boolean includeSubtypes;

    // Kept as a Long because unsignedInt reaches 4294967295, past Integer.MAX_VALUE of 2147483647.
    // The setter stores any Long unchecked.
    @XmlElement(name = "NodeClassMask")
    @XmlSchemaType(name = "unsignedInt")
    protected Long nodeClassMask;

    @XmlElement(name = "ResultMask")
    @XmlSchemaType(name = "unsignedInt")
    protected Long resultMask;

    public JAXBElement<NodeId> getNodeId() {
        return nodeId;
    }

    public void setNodeId(JAXBElement<NodeId> value) {
        this.nodeId = value;
    }

    public BrowseDirection getBrowseDirection() {
        return browseDirection;
    }

    public void setBrowseDirection(BrowseDirection value) {
        this.browseDirection = value;
    }

    public JAXBElement<NodeId> getReferenceTypeId() {
        return referenceTypeId;
    }

    public void setReferenceTypeId(JAXBElement<NodeId> value) {
        this.referenceTypeId = value;
    }

    // Returns the Boolean as stored, so a caller that unboxes it gets a NullPointerException when
    // the element was absent.
    public Boolean isIncludeSubtypes() {
        return includeSubtypes;
    }

    public void setIncludeSubtypes(Boolean value) {
        this.includeSubtypes = value;
    }

    public Long getNodeClassMask() {
        return nodeClassMask;
    }

    public void setNodeClassMask(Long value) {
        this.nodeClassMask = value;
    }

    public Long getResultMask() {
        return resultMask;
    }

    public void setResultMask(Long value) {
        this.resultMask = value;
    }

}
