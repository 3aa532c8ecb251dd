package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfRegisteredServer type of the Types namespace: a sequence of RegisteredServer elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfRegisteredServer", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "registeredServer"
})
public class ListOfRegisteredServer {

    @XmlElement(name = "RegisteredServer", nillable = true)
    protected List<RegisteredServer> registeredServer;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<RegisteredServer> getRegisteredServer() {
        if (registeredServer == null) {
            registeredServer = new ArrayList<RegisteredServer>();
        }
        return this.registeredServer;
    }

}
