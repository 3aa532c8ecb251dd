/*
 * Base type for history update details that holds only the target node id, in a JAXBElement
 * wrapper. Subclasses add their own elements, which JAXB writes after this inherited NodeId.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the HistoryUpdateDetails type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HistoryUpdateDetails", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "nodeId"
})
@XmlSeeAlso({
    // These six subclasses are bound together with this class, so an xsi:type that names any of
    // them unmarshals into that subclass.
    UpdateDataDetails.class,
    UpdateStructureDataDetails.class,
    DeleteRawModifiedDetails.class,
    DeleteAtTimeDetails.class,
    DeleteEventDetails.class,
    UpdateEventDetails.class
})
public class HistoryUpdateDetails {

    @XmlElementRef(name = "NodeId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> nodeId;

    public JAXBElement<NodeId> getNodeId() {
        return nodeId;
    }

    public void setNodeId(JAXBElement<NodeId> value) {
        this.nodeId = value;
    }

}
