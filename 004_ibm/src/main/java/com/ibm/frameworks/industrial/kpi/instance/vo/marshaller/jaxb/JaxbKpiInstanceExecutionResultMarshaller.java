/*
 * Bridges KpiInstanceExecutionResult and its JAXB form ExecutionResult for AbstractJaxbMarshaller.
 * Both directions delegate to a single KpiInstanceExecutionResultXmlAdapter instead of copying
 * fields here.
 */
package com.ibm.frameworks.industrial.kpi.instance.vo.marshaller.jaxb;

import com.ibm.frameworks.industrial.kpi.instance.execution.KpiInstanceExecutionResult;
import com.ibm.frameworks.industrial.kpi.instance.vo.KpiInstanceExecutionResultXmlAdapter;
import com.ibm.frameworks.industrial.kpi.instance.vo.gen.ExecutionResult;
import com.ibm.frameworks.industrial.kpi.vo.marshaller.jaxb.AbstractJaxbMarshaller;

/**
 * Writes and reads the result of a KPI instance execution as XML, through its XML adapter.
 */
public class JaxbKpiInstanceExecutionResultMarshaller extends AbstractJaxbMarshaller<KpiInstanceExecutionResult, ExecutionResult> {

    /**
     * One adapter per marshaller, reused by every toXml and fromXml call.
     */
    private final KpiInstanceExecutionResultXmlAdapter adapter = new KpiInstanceExecutionResultXmlAdapter();

    public JaxbKpiInstanceExecutionResultMarshaller() {
        // Hands ExecutionResult.class to the base class as the JAXB type this marshaller reads and
        // writes.
        super(ExecutionResult.class);
    }

    @Override
    protected ExecutionResult toXml(KpiInstanceExecutionResult result) {
        return adapter.marshal(result);
    }

    @Override
    protected KpiInstanceExecutionResult fromXml(ExecutionResult xml) {
        return adapter.unmarshal(xml);
    }
}
