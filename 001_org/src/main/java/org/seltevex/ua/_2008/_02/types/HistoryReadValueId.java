/*
 * Identifies one node whose history is read, as bound by JAXB: node id, index range, data encoding
 * and continuation point, in that order. Every field is a JAXBElement wrapper, so each can be left
 * out (null), sent as nil, or given a value. The class does no parsing or validation, and the
 * accessors only store and return the wrappers.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the HistoryReadValueId type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HistoryReadValueId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "nodeId",
    "indexRange",
    "dataEncoding",
    "continuationPoint"
})
public class HistoryReadValueId {

    @XmlElementRef(name = "NodeId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> nodeId;

    // The index range is kept as an unparsed string, and nothing here checks its syntax.
    @XmlElementRef(name = "IndexRange", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> indexRange;

    @XmlElementRef(name = "DataEncoding", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<QualifiedName> dataEncoding;

    // Binary data, like the continuation point in HistoryReadResult, and written as base64. This
    // class only stores the wrapper and never reads the bytes.
    @XmlElementRef(name = "ContinuationPoint", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<byte[]> continuationPoint;

    public JAXBElement<NodeId> getNodeId() {
        return nodeId;
    }

    public void setNodeId(JAXBElement<NodeId> value) {
        this.nodeId = value;
    }

    public JAXBElement<String> getIndexRange() {
        return indexRange;
    }

    public void setIndexRange(JAXBElement<String> value) {
        this.indexRange = value;
    }

    public JAXBElement<QualifiedName> getDataEncoding() {
        return dataEncoding;
    }

    public void setDataEncoding(JAXBElement<QualifiedName> value) {
        this.dataEncoding = value;
    }

    public JAXBElement<byte[]> getContinuationPoint() {
        return continuationPoint;
    }

    public void setContinuationPoint(JAXBElement<byte[]> value) {
        this.continuationPoint = value;
    }

}
