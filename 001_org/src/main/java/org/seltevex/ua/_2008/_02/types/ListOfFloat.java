package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfFloat type of the Types namespace: a sequence of Float elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfFloat", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "_float"
})
public class ListOfFloat {

    @XmlElement(name = "Float")
    protected List<Float> _float;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<Float> getFloat() {
        if (_float == null) {
            _float = new ArrayList<Float>();
        }
        return this._float;
    }

}
