/*
 * Pairs a starting node with a relative path as the two ordered child elements that JAXB maps for
 * one BrowsePath. The accessors store and return the given wrappers unchanged.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the BrowsePath type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BrowsePath", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "startingNode",
    "relativePath"
})
public class BrowsePath {

    // StartingNode is written before RelativePath because propOrder lists it first; reordering
    // that list changes the element order in the XML.
    @XmlElementRef(name = "StartingNode", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> startingNode;

    @XmlElementRef(name = "RelativePath", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RelativePath> relativePath;

    public JAXBElement<NodeId> getStartingNode() {
        return startingNode;
    }

    public void setStartingNode(JAXBElement<NodeId> value) {
        this.startingNode = value;
    }

    // Returns the stored wrapper, or null when RelativePath was absent from the input.
    public JAXBElement<RelativePath> getRelativePath() {
        return relativePath;
    }

    public void setRelativePath(JAXBElement<RelativePath> value) {
        this.relativePath = value;
    }

}
