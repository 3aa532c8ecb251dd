package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfMonitoredItemCreateResult type of the Types namespace: a sequence of MonitoredItemCreateResult elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfMonitoredItemCreateResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "monitoredItemCreateResult"
})
public class ListOfMonitoredItemCreateResult {

    @XmlElement(name = "MonitoredItemCreateResult", nillable = true)
    protected List<MonitoredItemCreateResult> monitoredItemCreateResult;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<MonitoredItemCreateResult> getMonitoredItemCreateResult() {
        if (monitoredItemCreateResult == null) {
            monitoredItemCreateResult = new ArrayList<MonitoredItemCreateResult>();
        }
        return this.monitoredItemCreateResult;
    }

}
