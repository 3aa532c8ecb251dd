package com.ibm.frameworks.industrial.kpi.vo.gen;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML form of a KPI constant.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "constantType", propOrder = { "uri", "name", "uom", "value" })
public class Constant implements Serializable {

    private static final long serialVersionUID = 1L;

    public String uri;
    public String name;
    public String uom;
    public String value;
}
