package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfBoolean type of the Types namespace: a sequence of Boolean elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfBoolean", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "_boolean"
})
public class ListOfBoolean {

    @XmlElement(name = "Boolean")
    protected List<Boolean> _boolean;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<Boolean> getBoolean() {
        if (_boolean == null) {
            _boolean = new ArrayList<Boolean>();
        }
        return this._boolean;
    }

}
