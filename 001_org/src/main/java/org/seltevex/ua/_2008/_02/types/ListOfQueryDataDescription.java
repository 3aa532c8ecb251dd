package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfQueryDataDescription type of the Types namespace: a sequence of QueryDataDescription elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfQueryDataDescription", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "queryDataDescription"
})
public class ListOfQueryDataDescription {

    @XmlElement(name = "QueryDataDescription", nillable = true)
    protected List<QueryDataDescription> queryDataDescription;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<QueryDataDescription> getQueryDataDescription() {
        if (queryDataDescription == null) {
            queryDataDescription = new ArrayList<QueryDataDescription>();
        }
        return this.queryDataDescription;
    }

}
