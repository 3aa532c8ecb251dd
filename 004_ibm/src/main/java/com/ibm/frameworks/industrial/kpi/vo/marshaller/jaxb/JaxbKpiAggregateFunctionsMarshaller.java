package com.ibm.frameworks.industrial.kpi.vo.marshaller.jaxb;

import com.ibm.frameworks.industrial.kpi.KpiAggregateFunction;
import com.ibm.frameworks.industrial.kpi.KpiAggregateFunctionJson;
import com.ibm.frameworks.industrial.kpi.vo.gen.AggregateFunction;
import com.ibm.frameworks.industrial.kpi.vo.gen.AggregateFunctions;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes and reads the aggregate functions of the KPI runtime as XML.
 */
public class JaxbKpiAggregateFunctionsMarshaller extends AbstractJaxbMarshaller<List<KpiAggregateFunction>, AggregateFunctions> {

    public JaxbKpiAggregateFunctionsMarshaller() {
        super(AggregateFunctions.class);
    }

    @Override
    protected AggregateFunctions toXml(List<KpiAggregateFunction> functions) {
        AggregateFunctions xml = new AggregateFunctions();
        for (KpiAggregateFunction function : functions) {
            AggregateFunction f = new AggregateFunction();
            f.id = function.getAggregateFunctionId();
            f.name = function.getName();
            f.description = function.getDescription();
            xml.aggregateFunction.add(f);
        }
        return xml;
    }

    @Override
    protected List<KpiAggregateFunction> fromXml(AggregateFunctions xml) {
        List<KpiAggregateFunction> functions = new ArrayList<KpiAggregateFunction>();
        for (AggregateFunction f : xml.aggregateFunction) {
            KpiAggregateFunctionJson function = new KpiAggregateFunctionJson();
            function.setAggregationFunctionId(f.id);
            function.setName(f.name);
            function.setDescription(f.description);
            functions.add(function);
        }
        return functions;
    }
}
