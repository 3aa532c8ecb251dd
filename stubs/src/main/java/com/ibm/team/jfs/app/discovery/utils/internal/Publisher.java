// Stand-in for the RDF store client library: the publisher part of an application's about document (JAXB).
package com.ibm.team.jfs.app.discovery.utils.internal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Publisher", namespace = Publisher.OSLC)
@XmlAccessorType(XmlAccessType.FIELD)
public class Publisher {

    static final String OSLC = "http://open-services.net/ns/core#";

    static final String DCTERMS = "http://purl.org/dc/terms/";

    static final String JFS = "http://jazz.net/xmlns/prod/jazz/jfs/1.0/";

    @XmlElement(namespace = DCTERMS)
    private String title;

    @XmlElement(namespace = DCTERMS)
    private String description;

    @XmlElement(namespace = DCTERMS)
    private String identifier;

    @XmlElement(namespace = JFS)
    private String version;

    @XmlElement(namespace = OSLC)
    private String icon;

    @XmlElement(namespace = JFS)
    private String instanceName;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getVersion() {
        return version;
    }

    public String getIcon() {
        return icon;
    }

    public String getInstanceName() {
        return instanceName;
    }
}
