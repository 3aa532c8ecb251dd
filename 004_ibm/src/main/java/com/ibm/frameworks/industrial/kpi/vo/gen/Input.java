package com.ibm.frameworks.industrial.kpi.vo.gen;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML form of a KPI input, and for an instance the measurement value it is bound to.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "inputType", propOrder = { "uri", "name", "uom", "aggregationFunction", "equipmentUri", "measurementUri", "measurementValueUri", "measurementValueAlias" })
public class Input implements Serializable {

    private static final long serialVersionUID = 1L;

    public String uri;
    public String name;
    public String uom;
    public AggregationFunction aggregationFunction;
    public String equipmentUri;
    public String measurementUri;
    public String measurementValueUri;
    public String measurementValueAlias;
}
