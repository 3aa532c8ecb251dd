package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfUserTokenPolicy type of the Types namespace: a sequence of UserTokenPolicy elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfUserTokenPolicy", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "userTokenPolicy"
})
public class ListOfUserTokenPolicy {

    @XmlElement(name = "UserTokenPolicy", nillable = true)
    protected List<UserTokenPolicy> userTokenPolicy;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<UserTokenPolicy> getUserTokenPolicy() {
        if (userTokenPolicy == null) {
            userTokenPolicy = new ArrayList<UserTokenPolicy>();
        }
        return this.userTokenPolicy;
    }

}
