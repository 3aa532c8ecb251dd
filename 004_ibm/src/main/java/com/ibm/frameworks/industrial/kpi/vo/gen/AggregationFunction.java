package com.ibm.frameworks.industrial.kpi.vo.gen;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML form of the aggregate function of a KPI input: the function and the period (in seconds)
 * it aggregates over.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "aggregationFunctionType", propOrder = { "id", "name", "description", "period" })
public class AggregationFunction implements Serializable {

    private static final long serialVersionUID = 1L;

    public String id;
    public String name;
    public String description;
    public long period;
}
