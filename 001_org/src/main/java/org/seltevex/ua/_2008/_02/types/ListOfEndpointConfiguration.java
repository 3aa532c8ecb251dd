package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfEndpointConfiguration type of the Types namespace: a sequence of EndpointConfiguration elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfEndpointConfiguration", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "endpointConfiguration"
})
public class ListOfEndpointConfiguration {

    @XmlElement(name = "EndpointConfiguration", nillable = true)
    protected List<EndpointConfiguration> endpointConfiguration;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<EndpointConfiguration> getEndpointConfiguration() {
        if (endpointConfiguration == null) {
            endpointConfiguration = new ArrayList<EndpointConfiguration>();
        }
        return this.endpointConfiguration;
    }

}
