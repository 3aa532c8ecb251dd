/*
 * JAXB value object for a KPI instance, written as the kpiInstance root element with its public
 * fields in propOrder order. JaxbKpiInstanceMarshaller fills it from a KpiInstance and rebuilds a
 * KpiInstance from it.
 */
package com.ibm.frameworks.industrial.kpi.instance.vo.gen;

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
 * The XML form of a KPI instance.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "instanceType", propOrder = { "uri", "name", "description", "linkType", "templateUri", "ownerUri", "algorithm", "constant", "input" })
@XmlRootElement(name = "kpiInstance")
public class Instance implements Serializable {

    private static final long serialVersionUID = 1L;

    public String uri;
    public String name;
    public String description;
    public String linkType;
    public String templateUri;
    // Holds only the owner's equipment URI. JaxbKpiInstanceMarshaller wraps it back into a
    // KpiInstanceOwner on read, but only when it is non-null.
    public String ownerUri;
    public Algorithm algorithm;
    // Both lists start empty rather than null, so a newly created Instance can be iterated or
    // added to at once.
    public List<Constant> constant = new ArrayList<Constant>();
    public List<Input> input = new ArrayList<Input>();
}
