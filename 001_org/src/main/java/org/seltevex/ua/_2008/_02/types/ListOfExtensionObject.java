package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfExtensionObject type of the Types namespace: a sequence of ExtensionObject elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfExtensionObject", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "extensionObject"
})
public class ListOfExtensionObject {

    @XmlElement(name = "ExtensionObject", nillable = true)
    protected List<ExtensionObject> extensionObject;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<ExtensionObject> getExtensionObject() {
        if (extensionObject == null) {
            extensionObject = new ArrayList<ExtensionObject>();
        }
        return this.extensionObject;
    }

}
