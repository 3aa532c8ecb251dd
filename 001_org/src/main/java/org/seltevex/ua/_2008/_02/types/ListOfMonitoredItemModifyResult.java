package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfMonitoredItemModifyResult type of the Types namespace: a sequence of MonitoredItemModifyResult elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfMonitoredItemModifyResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "monitoredItemModifyResult"
})
public class ListOfMonitoredItemModifyResult {

    @XmlElement(name = "MonitoredItemModifyResult", nillable = true)
    protected List<MonitoredItemModifyResult> monitoredItemModifyResult;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<MonitoredItemModifyResult> getMonitoredItemModifyResult() {
        if (monitoredItemModifyResult == null) {
            monitoredItemModifyResult = new ArrayList<MonitoredItemModifyResult>();
        }
        return this.monitoredItemModifyResult;
    }

}
