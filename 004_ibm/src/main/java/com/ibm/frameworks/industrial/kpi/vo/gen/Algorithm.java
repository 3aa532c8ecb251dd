package com.ibm.frameworks.industrial.kpi.vo.gen;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML form of a KPI algorithm: its formula and output unit, and for an instance the measurement its result is written to.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "algorithmType", propOrder = { "uri", "formula", "outputUom", "measurementUri", "measurementValueUri", "measurementValueAlias" })
public class Algorithm implements Serializable {

    private static final long serialVersionUID = 1L;

    public String uri;
    public String formula;
    public String outputUom;
    public String measurementUri;
    public String measurementValueUri;
    public String measurementValueAlias;
}
