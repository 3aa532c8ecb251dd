/*
 * JAXB value object for a KPI template, written as the kpiTemplate root element with its public
 * fields in propOrder order. JaxbKpiTemplateMarshaller fills it from a KpiTemplate and rebuilds a
 * KpiTemplate from it.
 */
package com.ibm.frameworks.industrial.kpi.template.vo.gen;

import com.ibm.frameworks.industrial.kpi.vo.gen.Algorithm;
import com.ibm.frameworks.industrial.kpi.vo.gen.Constant;
import com.ibm.frameworks.industrial.kpi.vo.gen.Input;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML form of a KPI template.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "templateType", propOrder = { "uri", "name", "description", "linkType", "deprecated", "algorithm", "constant", "input" })
@XmlRootElement(name = "kpiTemplate")
public class Template implements Serializable {

    private static final long serialVersionUID = 1L;

    public String uri;
    public String name;
    public String description;
    public String linkType;
    // Primitive boolean, so a Template that never had it set carries false.
    public boolean deprecated;
    public Algorithm algorithm;
    // Both lists start empty rather than null, so a fresh Template can be iterated or appended to
    // straight away.
    public List<Constant> constant = new ArrayList<Constant>();
    public List<Input> input = new ArrayList<Input>();
}
