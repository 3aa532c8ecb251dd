/*
 * Converts a list of KpiInstanceReference to the Instances wrapper and back, with one entry per
 * reference in the same order. Only uri, name and description are carried in either direction.
 */
package com.ibm.frameworks.industrial.kpi.instance.vo.marshaller.jaxb;

import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceReference;
import com.ibm.frameworks.industrial.kpi.instance.vo.gen.InstanceReference;
import com.ibm.frameworks.industrial.kpi.instance.vo.gen.Instances;
import com.ibm.frameworks.industrial.kpi.vo.marshaller.jaxb.AbstractJaxbMarshaller;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes and reads a list of KPI instances as XML.
 */
public class JaxbListKpiInstancesMarshaller extends AbstractJaxbMarshaller<List<KpiInstanceReference>, Instances> {

    public JaxbListKpiInstancesMarshaller() {
        super(Instances.class);
    }

    @Override
    protected Instances toXml(List<KpiInstanceReference> references) {
        Instances xml = new Instances();
        // A null list throws NullPointerException at this loop. An empty list produces an
        // Instances with no entries.
        for (KpiInstanceReference reference : references) {
            InstanceReference r = new InstanceReference();
            r.uri = reference.getUri();
            r.name = reference.getName();
            r.description = reference.getDescription();
            xml.kpiInstanceReference.add(r);
        }
        return xml;
    }

    @Override
    protected List<KpiInstanceReference> fromXml(Instances xml) {
        List<KpiInstanceReference> references = new ArrayList<KpiInstanceReference>();
        for (InstanceReference r : xml.kpiInstanceReference) {
            // The KpiInstanceReference constructor takes name before uri, which is why the order
            // here differs from the XML fields.
            references.add(new KpiInstanceReference(r.name, r.uri, r.description));
        }
        return references;
    }
}
