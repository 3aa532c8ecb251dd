package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfApplicationDescription type of the Types namespace: a sequence of ApplicationDescription elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfApplicationDescription", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "applicationDescription"
})
public class ListOfApplicationDescription {

    @XmlElement(name = "ApplicationDescription", nillable = true)
    protected List<ApplicationDescription> applicationDescription;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<ApplicationDescription> getApplicationDescription() {
        if (applicationDescription == null) {
            applicationDescription = new ArrayList<ApplicationDescription>();
        }
        return this.applicationDescription;
    }

}
