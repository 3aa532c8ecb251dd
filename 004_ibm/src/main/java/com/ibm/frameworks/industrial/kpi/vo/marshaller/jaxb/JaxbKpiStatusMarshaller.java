package com.ibm.frameworks.industrial.kpi.vo.marshaller.jaxb;

import com.ibm.frameworks.industrial.kpi.metadata.service.KpiStatus;
import com.ibm.frameworks.industrial.kpi.vo.gen.Status;

/**
 * Writes and reads the status of a KPI service as XML.
 */
public class JaxbKpiStatusMarshaller extends AbstractJaxbMarshaller<KpiStatus, Status> {

    public JaxbKpiStatusMarshaller() {
        super(Status.class);
    }

    @Override
    protected Status toXml(KpiStatus status) {
        Status xml = new Status();
        xml.enabled = status.isEnabled();
        xml.disabledReason = status.getDisabledReason();
        return xml;
    }

    @Override
    protected KpiStatus fromXml(Status xml) {
        return new KpiStatus(xml.enabled, xml.disabledReason);
    }
}
