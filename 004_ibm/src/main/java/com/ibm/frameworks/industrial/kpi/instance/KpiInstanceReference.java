/*
 * Serializable holder for the name, URI and description of one KPI instance in a list.
 * JaxbListKpiInstancesMarshaller copies these three fields to and from the InstanceReference XML
 * type.
 */
package com.ibm.frameworks.industrial.kpi.instance;

import java.io.Serializable;

/**
 * What a list of KPI instances shows of each: its name, URI and description.
 */
public class KpiInstanceReference implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String name;
    protected String uri;
    protected String description;

    /**
     * The no-argument form leaves all three fields null until the setters fill them.
     */
    public KpiInstanceReference() {
    }

    /**
     * The arguments come in the order name, uri, description, while the XML type lists uri first.
     * Callers must not swap the first two strings, because both are plain String parameters.
     */
    public KpiInstanceReference(String name, String uri, String description) {
        this.name = name;
        this.uri = uri;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getUri() {
        return uri;
    }

    public String getDescription() {
        return description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
