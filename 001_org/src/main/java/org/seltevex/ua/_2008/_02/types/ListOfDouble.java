package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfDouble type of the Types namespace: a sequence of Double elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfDouble", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "_double"
})
public class ListOfDouble {

    @XmlElement(name = "Double")
    protected List<Double> _double;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<Double> getDouble() {
        if (_double == null) {
            _double = new ArrayList<Double>();
        }
        return this._double;
    }

}
