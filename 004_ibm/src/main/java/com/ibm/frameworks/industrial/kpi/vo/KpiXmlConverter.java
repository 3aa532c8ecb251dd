/*
 * Converts KPI algorithms, constants and inputs between the domain objects and the generated XML
 * beans, in both directions. Writing copies the shared fields, then adds the measurement and
 * equipment bindings only when the object is an instance subtype. Reading builds each object empty
 * and fills it through setters. The two private fill helpers hold the fields shared by templates
 * and instances, so the template and instance readers differ only in the bindings they add
 * afterwards. The aggregate function of every input goes through one adapter in both directions.
 */
package com.ibm.frameworks.industrial.kpi.vo;

import com.ibm.frameworks.industrial.kpi.KpiAlgorithm;
import com.ibm.frameworks.industrial.kpi.KpiConstant;
import com.ibm.frameworks.industrial.kpi.KpiInput;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceAlgorithm;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceInput;
import com.ibm.frameworks.industrial.kpi.vo.gen.Algorithm;
import com.ibm.frameworks.industrial.kpi.vo.gen.Constant;
import com.ibm.frameworks.industrial.kpi.vo.gen.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts the parts of KPI templates and instances (algorithm, constants, inputs) to and from
 * their XML form. Reading uses the unvalidated constructors: the services validate what they get.
 */
public class KpiXmlConverter {

    /**
     * The adapter keeps no state, so this one instance serves both marshal and unmarshal for every
     * call.
     */
    private final KpiInputAggregateFunctionXmlAdapter aggregateAdapter = new KpiInputAggregateFunctionXmlAdapter();

    public Algorithm toXml(KpiAlgorithm algorithm) {
        if (algorithm == null) {
            // A null algorithm gives null, while the list writers below give an empty list for
            // null.
            return null;
        }
        Algorithm xml = new Algorithm();
        xml.uri = algorithm.getUri();
        xml.formula = algorithm.getAlgorithm();
        xml.outputUom = algorithm.getOutputUom();
        // A plain KpiAlgorithm leaves the three measurement fields of the XML null.
        if (algorithm instanceof KpiInstanceAlgorithm) {
            KpiInstanceAlgorithm bound = (KpiInstanceAlgorithm) algorithm;
            xml.measurementUri = bound.getMeasurementUri();
            xml.measurementValueUri = bound.getMeasurementValueUri();
            xml.measurementValueAlias = bound.getMeasurementValueAlias();
        }
        return xml;
    }

    public List<Constant> toXml(List<KpiConstant> constants) {
        List<Constant> xml = new ArrayList<Constant>();
        if (constants != null) {
            for (KpiConstant constant : constants) {
                Constant c = new Constant();
                c.uri = constant.getUri();
                c.name = constant.getOperandName();
                c.uom = constant.getOperandUom();
                c.value = constant.getValue();
                xml.add(c);
            }
        }
        return xml;
    }

    public List<Input> inputsToXml(List<? extends KpiInput> inputs) {
        List<Input> xml = new ArrayList<Input>();
        if (inputs != null) {
            for (KpiInput input : inputs) {
                Input i = new Input();
                i.uri = input.getUri();
                i.name = input.getOperandName();
                i.uom = input.getOperandUom();
                // The adapter gives null for a null function, so the input is written without an
                // aggregation function.
                i.aggregationFunction = aggregateAdapter.marshal(input.getKpiInputAggregateFunction());
                // Equipment and measurement bindings exist only on instance inputs; template
                // inputs leave them null.
                if (input instanceof KpiInstanceInput) {
                    KpiInstanceInput bound = (KpiInstanceInput) input;
                    i.equipmentUri = bound.getEquipmentUri();
                    i.measurementUri = bound.getMeasurementUri();
                    i.measurementValueUri = bound.getMeasurementValueUri();
                    i.measurementValueAlias = bound.getMeasurementValueAlias();
                }
                xml.add(i);
            }
        }
        return xml;
    }

    public KpiAlgorithm toAlgorithm(Algorithm xml) {
        // Because fill returns the same type it was given, toInstanceAlgorithm can take the result
        // as a KpiInstanceAlgorithm and set its bindings.
        return xml == null ? null : fill(new KpiAlgorithm(), xml);
    }

    public KpiInstanceAlgorithm toInstanceAlgorithm(Algorithm xml) {
        if (xml == null) {
            return null;
        }
        KpiInstanceAlgorithm algorithm = fill(new KpiInstanceAlgorithm(), xml);
        algorithm.setMeasurementUri(xml.measurementUri);
        algorithm.setMeasurementValueUri(xml.measurementValueUri);
        algorithm.setMeasurementValueAlias(xml.measurementValueAlias);
        return algorithm;
    }

    public List<KpiConstant> toConstants(List<Constant> xml) {
        List<KpiConstant> constants = new ArrayList<KpiConstant>();
        // The XML list must not be null, because it is iterated without a check. The same holds
        // for toInputs and toInstanceInputs.
        for (Constant c : xml) {
            KpiConstant constant = new KpiConstant();
            constant.setUri(c.uri);
            constant.setOperandName(c.name);
            constant.setOperandUom(c.uom);
            constant.setValue(c.value);
            constants.add(constant);
        }
        return constants;
    }

    public List<KpiInput> toInputs(List<Input> xml) {
        List<KpiInput> inputs = new ArrayList<KpiInput>();
        for (Input i : xml) {
            inputs.add(fill(new KpiInput(), i));
        }
        return inputs;
    }

    public List<KpiInstanceInput> toInstanceInputs(List<Input> xml) {
        List<KpiInstanceInput> inputs = new ArrayList<KpiInstanceInput>();
        for (Input i : xml) {
            // The shared fields come first through fill, including the aggregate function. The
            // instance bindings are then set on the same object.
            KpiInstanceInput input = fill(new KpiInstanceInput(), i);
            input.setEquipmentUri(i.equipmentUri);
            input.setMeasurementUri(i.measurementUri);
            input.setMeasurementValueUri(i.measurementValueUri);
            input.setMeasurementValueAlias(i.measurementValueAlias);
            inputs.add(input);
        }
        return inputs;
    }

    private <A extends KpiAlgorithm> A fill(A algorithm, Algorithm xml) {
        algorithm.setUri(xml.uri);
        algorithm.setAlgorithm(xml.formula);
        algorithm.setOutputUom(xml.outputUom);
        return algorithm;
    }

    private <I extends KpiInput> I fill(I input, Input xml) {
        input.setUri(xml.uri);
        input.setOperandName(xml.name);
        input.setOperandUom(xml.uom);
        // Unmarshalling creates a new aggregate function from the XML id, name and description.
        // The period is taken as it stands.
        input.setKpiInputAggregateFunction(aggregateAdapter.unmarshal(xml.aggregationFunction));
        return input;
    }
}
