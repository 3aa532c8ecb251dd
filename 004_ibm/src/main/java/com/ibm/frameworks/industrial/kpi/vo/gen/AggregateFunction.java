package com.ibm.frameworks.industrial.kpi.vo.gen;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML form of an aggregate function of the KPI runtime.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "aggregateFunctionType", propOrder = { "id", "name", "description" })
public class AggregateFunction implements Serializable {

    private static final long serialVersionUID = 1L;

    public String id;
    public String name;
    public String description;
}
