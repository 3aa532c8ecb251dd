package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfSignedSoftwareCertificate type of the Types namespace: a sequence of SignedSoftwareCertificate elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfSignedSoftwareCertificate", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "signedSoftwareCertificate"
})
public class ListOfSignedSoftwareCertificate {

    @XmlElement(name = "SignedSoftwareCertificate", nillable = true)
    protected List<SignedSoftwareCertificate> signedSoftwareCertificate;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<SignedSoftwareCertificate> getSignedSoftwareCertificate() {
        if (signedSoftwareCertificate == null) {
            signedSoftwareCertificate = new ArrayList<SignedSoftwareCertificate>();
        }
        return this.signedSoftwareCertificate;
    }

}
