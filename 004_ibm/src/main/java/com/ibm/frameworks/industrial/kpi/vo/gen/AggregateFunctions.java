package com.ibm.frameworks.industrial.kpi.vo.gen;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML form of the aggregate functions of the KPI runtime.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "aggregateFunctionsType", propOrder = { "aggregateFunction" })
@XmlRootElement(name = "aggregateFunctions")
public class AggregateFunctions implements Serializable {

    private static final long serialVersionUID = 1L;

    public List<AggregateFunction> aggregateFunction = new ArrayList<AggregateFunction>();
}
