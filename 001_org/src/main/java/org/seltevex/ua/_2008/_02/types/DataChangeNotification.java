/*
 * Carries a batch of monitored-item notifications with their diagnostic infos, as a subtype of
 * NotificationData. Both lists are JAXBElement wrappers, written in the order MonitoredItems, then
 * DiagnosticInfos, and JAXB fills the fields directly.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the DataChangeNotification type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataChangeNotification", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "monitoredItems",
    "diagnosticInfos"
})
public class DataChangeNotification
    extends NotificationData
{

    // A null field omits the element, while a wrapper with a null value writes it as nil. The two
    // lists are set independently, and nothing checks that their lengths agree.
    @XmlElementRef(name = "MonitoredItems", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfMonitoredItemNotification> monitoredItems;

    @XmlElementRef(name = "DiagnosticInfos", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfDiagnosticInfo> diagnosticInfos;

    public JAXBElement<ListOfMonitoredItemNotification> getMonitoredItems() {
        return monitoredItems;
    }

    public void setMonitoredItems(JAXBElement<ListOfMonitoredItemNotification> value) {
        this.monitoredItems = value;
    }

    public JAXBElement<ListOfDiagnosticInfo> getDiagnosticInfos() {
        return diagnosticInfos;
    }

    public void setDiagnosticInfos(JAXBElement<ListOfDiagnosticInfo> value) {
        this.diagnosticInfos = value;
    }

}
