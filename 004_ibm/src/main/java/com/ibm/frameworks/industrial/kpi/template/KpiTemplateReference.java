/*
 * Serializable entry for one KPI template in a list, holding its name, URI, deprecated flag and
 * description. JaxbListKpiTemplatesMarshaller converts it to and from TemplateReference.
 */
package com.ibm.frameworks.industrial.kpi.template;

import java.io.Serializable;

/**
 * What a list of KPI templates shows of each: its name, URI, deprecated flag and description.
 */
public class KpiTemplateReference implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String name;
    protected String uri;
    /**
     * Primitive flag, so a reference made with the no-argument constructor is not deprecated until
     * setDeprecated is called.
     */
    protected boolean deprecated;
    protected String description;

    public KpiTemplateReference() {
    }

    /**
     * The parameter order is name, uri, deprecated, description. The XML type puts uri first and
     * description before deprecated, so mixing up the two String parameters compiles but swaps the
     * values.
     */
    public KpiTemplateReference(String name, String uri, boolean deprecated, String description) {
        this.name = name;
        this.uri = uri;
        this.deprecated = deprecated;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getUri() {
        return uri;
    }

    public boolean isDeprecated() {
        return deprecated;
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

    public void setDeprecated(boolean deprecated) {
        this.deprecated = deprecated;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
