package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfXmlElement type of the Types namespace: a sequence of XmlElement elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfXmlElement", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "xmlElement"
})
public class ListOfXmlElement {

    @javax.xml.bind.annotation.XmlElement(name = "XmlElement", nillable = true)
    protected List<XmlElement> xmlElement;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<XmlElement> getXmlElement() {
        if (xmlElement == null) {
            xmlElement = new ArrayList<XmlElement>();
        }
        return this.xmlElement;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "any"
    })
    public static class XmlElement {

        @XmlAnyElement(lax = true)
        protected Object any;

        public Object getAny() {
            return any;
        }

        public void setAny(Object value) {
            this.any = value;
        }

    }

}
