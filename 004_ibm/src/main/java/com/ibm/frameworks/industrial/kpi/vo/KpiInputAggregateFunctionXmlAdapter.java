package com.ibm.frameworks.industrial.kpi.vo;

import com.ibm.frameworks.industrial.kpi.KpiAggregateFunction;
import com.ibm.frameworks.industrial.kpi.KpiAggregateFunctionJson;
import com.ibm.frameworks.industrial.kpi.KpiInputAggregateFunction;
import com.ibm.frameworks.industrial.kpi.vo.gen.AggregationFunction;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Converts the aggregate function of a KPI input to and from its XML form; null stays null.
 */
public class KpiInputAggregateFunctionXmlAdapter extends XmlAdapter<AggregationFunction, KpiInputAggregateFunction> {

    @Override
    public AggregationFunction marshal(KpiInputAggregateFunction function) {
        if (function == null) {
            return null;
        }
        AggregationFunction xml = new AggregationFunction();
        KpiAggregateFunction aggregate = function.getKpiAggregateFunction();
        if (aggregate != null) {
            xml.id = aggregate.getAggregateFunctionId();
            xml.name = aggregate.getName();
            xml.description = aggregate.getDescription();
        }
        xml.period = function.getTimePeriod();
        return xml;
    }

    /**
     * The function is taken as given (only its id matters to the runtime); the period must be
     * positive.
     */
    @Override
    public KpiInputAggregateFunction unmarshal(AggregationFunction xml) {
        if (xml == null) {
            return null;
        }
        KpiAggregateFunctionJson aggregate = new KpiAggregateFunctionJson();
        aggregate.setAggregationFunctionId(xml.id);
        aggregate.setName(xml.name);
        aggregate.setDescription(xml.description);
        return new KpiInputAggregateFunction(xml.period, aggregate);
    }
}
