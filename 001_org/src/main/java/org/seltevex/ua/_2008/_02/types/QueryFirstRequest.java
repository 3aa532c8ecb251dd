/*
 * Holds a first query request: header, view, the node type descriptions to match, a content
 * filter, and limits on data sets and references to return. JAXB binds the six fields directly in
 * that order; the accessors only store and return references.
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
 * Binding of the QueryFirstRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryFirstRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "view",
    "nodeTypes",
    "filter",
    "maxDataSetsToReturn",
    "maxReferencesToReturn"
})
public class QueryFirstRequest {

    // Like every JAXBElement field here, null omits the element while a nil-flagged wrapper writes
    // it as nil.
    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;

    @XmlElementRef(name = "View", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ViewDescription> view;

    // List of NodeTypeDescription entries, each naming a type node, a subtype flag and its data to
    // return.
    @XmlElementRef(name = "NodeTypes", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfNodeTypeDescription> nodeTypes;

    // ContentFilter object stored as given; nothing here evaluates or checks it.
    @XmlElementRef(name = "Filter", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ContentFilter> filter;

    // Both limits are xs:unsignedInt held in Long, so values up to 4294967295 fit; null omits the
    // element, and the setter does not reject negatives.
    @XmlElement(name = "MaxDataSetsToReturn")
    @XmlSchemaType(name = "unsignedInt")
    protected Long maxDataSetsToReturn;

    @XmlElement(name = "MaxReferencesToReturn")
    @XmlSchemaType(name = "unsignedInt")
    protected Long maxReferencesToReturn;

    public JAXBElement<RequestHeader> getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(JAXBElement<RequestHeader> value) {
        this.requestHeader = value;
    }

    public JAXBElement<ViewDescription> getView() {
        return view;
    }

    public void setView(JAXBElement<ViewDescription> value) {
        this.view = value;
    }

    public JAXBElement<ListOfNodeTypeDescription> getNodeTypes() {
        return nodeTypes;
    }

    public void setNodeTypes(JAXBElement<ListOfNodeTypeDescription> value) {
        this.nodeTypes = value;
    }

    public JAXBElement<ContentFilter> getFilter() {
        return filter;
    }

    public void setFilter(JAXBElement<ContentFilter> value) {
        this.filter = value;
    }

    public Long getMaxDataSetsToReturn() {
        return maxDataSetsToReturn;
    }

    public void setMaxDataSetsToReturn(Long value) {
        this.maxDataSetsToReturn = value;
    }

    // Returns null when MaxReferencesToReturn was absent; unboxing it to long then throws
    // NullPointerException.
    public Long getMaxReferencesToReturn() {
        return maxReferencesToReturn;
    }

    public void setMaxReferencesToReturn(Long value) {
        this.maxReferencesToReturn = value;
    }

}
