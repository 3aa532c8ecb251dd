/*
 * JAXB wrapper written as the kpiInstances root element. It holds one InstanceReference for each
 * KPI instance in a list.
 */
package com.ibm.frameworks.industrial.kpi.instance.vo.gen;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML form of a list of KPI instances.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "instancesType", propOrder = { "kpiInstanceReference" })
@XmlRootElement(name = "kpiInstances")
public class Instances implements Serializable {

    private static final long serialVersionUID = 1L;

    // Initialised to an empty list, so JaxbListKpiInstancesMarshaller.toXml can append entries
    // without creating the list first.
    public List<InstanceReference> kpiInstanceReference = new ArrayList<InstanceReference>();
}
