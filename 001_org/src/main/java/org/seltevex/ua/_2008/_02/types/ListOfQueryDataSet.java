package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfQueryDataSet type of the Types namespace: a sequence of QueryDataSet elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfQueryDataSet", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "queryDataSet"
})
public class ListOfQueryDataSet {

    @XmlElement(name = "QueryDataSet", nillable = true)
    protected List<QueryDataSet> queryDataSet;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<QueryDataSet> getQueryDataSet() {
        if (queryDataSet == null) {
            queryDataSet = new ArrayList<QueryDataSet>();
        }
        return this.queryDataSet;
    }

}
