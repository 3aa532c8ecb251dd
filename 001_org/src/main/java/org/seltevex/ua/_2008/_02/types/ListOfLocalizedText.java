package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfLocalizedText type of the Types namespace: a sequence of LocalizedText elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfLocalizedText", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "localizedText"
})
public class ListOfLocalizedText {

    @XmlElement(name = "LocalizedText", nillable = true)
    protected List<LocalizedText> localizedText;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<LocalizedText> getLocalizedText() {
        if (localizedText == null) {
            localizedText = new ArrayList<LocalizedText>();
        }
        return this.localizedText;
    }

}
