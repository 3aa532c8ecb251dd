package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfMonitoredItemModifyRequest type of the Types namespace: a sequence of MonitoredItemModifyRequest elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfMonitoredItemModifyRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "monitoredItemModifyRequest"
})
public class ListOfMonitoredItemModifyRequest {

    @XmlElement(name = "MonitoredItemModifyRequest", nillable = true)
    protected List<MonitoredItemModifyRequest> monitoredItemModifyRequest;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<MonitoredItemModifyRequest> getMonitoredItemModifyRequest() {
        if (monitoredItemModifyRequest == null) {
            monitoredItemModifyRequest = new ArrayList<MonitoredItemModifyRequest>();
        }
        return this.monitoredItemModifyRequest;
    }

}
