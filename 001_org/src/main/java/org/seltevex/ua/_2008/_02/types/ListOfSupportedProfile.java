package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfSupportedProfile type of the Types namespace: a sequence of SupportedProfile elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfSupportedProfile", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "supportedProfile"
})
public class ListOfSupportedProfile {

    @XmlElement(name = "SupportedProfile", nillable = true)
    protected List<SupportedProfile> supportedProfile;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<SupportedProfile> getSupportedProfile() {
        if (supportedProfile == null) {
            supportedProfile = new ArrayList<SupportedProfile>();
        }
        return this.supportedProfile;
    }

}
