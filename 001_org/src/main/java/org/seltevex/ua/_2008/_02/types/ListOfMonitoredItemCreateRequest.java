package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfMonitoredItemCreateRequest type of the Types namespace: a sequence of MonitoredItemCreateRequest elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfMonitoredItemCreateRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "monitoredItemCreateRequest"
})
public class ListOfMonitoredItemCreateRequest {

    @XmlElement(name = "MonitoredItemCreateRequest", nillable = true)
    protected List<MonitoredItemCreateRequest> monitoredItemCreateRequest;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<MonitoredItemCreateRequest> getMonitoredItemCreateRequest() {
        if (monitoredItemCreateRequest == null) {
            monitoredItemCreateRequest = new ArrayList<MonitoredItemCreateRequest>();
        }
        return this.monitoredItemCreateRequest;
    }

}
