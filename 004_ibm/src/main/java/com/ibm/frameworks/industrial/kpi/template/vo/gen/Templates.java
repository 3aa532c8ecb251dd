/*
 * JAXB wrapper written as the kpiTemplates root element. It holds one TemplateReference for each
 * template in a list.
 */
package com.ibm.frameworks.industrial.kpi.template.vo.gen;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML form of a list of KPI templates.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "templatesType", propOrder = { "kpiTemplateReference" })
@XmlRootElement(name = "kpiTemplates")
public class Templates implements Serializable {

    private static final long serialVersionUID = 1L;

    // Initialised empty, so JaxbListKpiTemplatesMarshaller.toXml can append to it without creating
    // it first.
    public List<TemplateReference> kpiTemplateReference = new ArrayList<TemplateReference>();
}
