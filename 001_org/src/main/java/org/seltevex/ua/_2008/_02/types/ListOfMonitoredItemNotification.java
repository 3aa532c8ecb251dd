package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfMonitoredItemNotification type of the Types namespace: a sequence of MonitoredItemNotification elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfMonitoredItemNotification", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "monitoredItemNotification"
})
public class ListOfMonitoredItemNotification {

    @XmlElement(name = "MonitoredItemNotification", nillable = true)
    protected List<MonitoredItemNotification> monitoredItemNotification;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<MonitoredItemNotification> getMonitoredItemNotification() {
        if (monitoredItemNotification == null) {
            monitoredItemNotification = new ArrayList<MonitoredItemNotification>();
        }
        return this.monitoredItemNotification;
    }

}
