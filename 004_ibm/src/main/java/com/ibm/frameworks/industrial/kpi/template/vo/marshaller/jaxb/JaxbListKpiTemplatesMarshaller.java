/*
 * Converts a list of KpiTemplateReference to the Templates wrapper and back, with one entry per
 * reference in list order. Each entry carries uri, name, description and the deprecated flag.
 */
package com.ibm.frameworks.industrial.kpi.template.vo.marshaller.jaxb;

import com.ibm.frameworks.industrial.kpi.template.KpiTemplateReference;
import com.ibm.frameworks.industrial.kpi.template.vo.gen.TemplateReference;
import com.ibm.frameworks.industrial.kpi.template.vo.gen.Templates;
import com.ibm.frameworks.industrial.kpi.vo.marshaller.jaxb.AbstractJaxbMarshaller;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes and reads a list of KPI templates as XML.
 */
public class JaxbListKpiTemplatesMarshaller extends AbstractJaxbMarshaller<List<KpiTemplateReference>, Templates> {

    public JaxbListKpiTemplatesMarshaller() {
        super(Templates.class);
    }

    @Override
    protected Templates toXml(List<KpiTemplateReference> references) {
        Templates xml = new Templates();
        // A null list throws NullPointerException at this loop. An empty list produces a Templates
        // with no entries.
        for (KpiTemplateReference reference : references) {
            TemplateReference r = new TemplateReference();
            r.uri = reference.getUri();
            r.name = reference.getName();
            r.description = reference.getDescription();
            r.deprecated = reference.isDeprecated();
            xml.kpiTemplateReference.add(r);
        }
        return xml;
    }

    @Override
    protected List<KpiTemplateReference> fromXml(Templates xml) {
        List<KpiTemplateReference> references = new ArrayList<KpiTemplateReference>();
        for (TemplateReference r : xml.kpiTemplateReference) {
            // The arguments follow the constructor order of name, uri, deprecated, description,
            // not the order of the XML fields.
            references.add(new KpiTemplateReference(r.name, r.uri, r.deprecated, r.description));
        }
        return references;
    }
}
