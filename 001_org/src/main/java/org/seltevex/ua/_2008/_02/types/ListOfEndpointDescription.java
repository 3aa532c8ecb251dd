package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfEndpointDescription type of the Types namespace: a sequence of EndpointDescription elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfEndpointDescription", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "endpointDescription"
})
public class ListOfEndpointDescription {

    @XmlElement(name = "EndpointDescription", nillable = true)
    protected List<EndpointDescription> endpointDescription;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<EndpointDescription> getEndpointDescription() {
        if (endpointDescription == null) {
            endpointDescription = new ArrayList<EndpointDescription>();
        }
        return this.endpointDescription;
    }

}
