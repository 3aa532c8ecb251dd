package com.ibm.frameworks.industrial.kpi.instance.vo.gen;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML form of an instance in a list of KPI instances.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "instanceReferenceType", propOrder = { "uri", "name", "description" })
public class InstanceReference implements Serializable {

    private static final long serialVersionUID = 1L;

    public String uri;
    public String name;
    public String description;
}
