package com.ibm.frameworks.industrial.kpi.template.vo.gen;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML form of a template in a list of KPI templates.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "templateReferenceType", propOrder = { "uri", "name", "description", "deprecated" })
public class TemplateReference implements Serializable {

    private static final long serialVersionUID = 1L;

    public String uri;
    public String name;
    public String description;
    public boolean deprecated;
}
