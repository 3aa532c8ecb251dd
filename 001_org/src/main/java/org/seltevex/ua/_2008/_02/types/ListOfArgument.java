package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfArgument type of the Types namespace: a sequence of Argument elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfArgument", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "argument"
})
public class ListOfArgument {

    @XmlElement(name = "Argument", nillable = true)
    protected List<Argument> argument;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<Argument> getArgument() {
        if (argument == null) {
            argument = new ArrayList<Argument>();
        }
        return this.argument;
    }

}
