/*
 * Describes one node to delete: its NodeId wrapped in a JAXBElement and an optional
 * DeleteTargetReferences flag, written in that order per propOrder. JAXB binds the fields
 * directly, and the accessors do no checks.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteNodesItem", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "nodeId",
    "deleteTargetReferences"
})
public class DeleteNodesItem {

    // Null omits NodeId; a nil JAXBElement writes it as a nil element.
    @XmlElementRef(name = "NodeId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> nodeId;
    // Boxed so that an unset flag is omitted rather than written as false.
    @XmlElement(name = "DeleteTargetReferences")
    protected Boolean deleteTargetReferences;

    public JAXBElement<NodeId> getNodeId() {
        return nodeId;
    }

    public void setNodeId(JAXBElement<NodeId> value) {
        this.nodeId = value;
    }

    public Boolean isDeleteTargetReferences() {
        return deleteTargetReferences;
    }

    public void setDeleteTargetReferences(Boolean value) {
        this.deleteTargetReferences = value;
    }

}
