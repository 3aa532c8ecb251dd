package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfString type of the Types namespace: a sequence of String elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfString", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "string"
})
public class ListOfString {

    @XmlElement(name = "String", nillable = true)
    protected List<String> string;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<String> getString() {
        if (string == null) {
            string = new ArrayList<String>();
        }
        return this.string;
    }

}
