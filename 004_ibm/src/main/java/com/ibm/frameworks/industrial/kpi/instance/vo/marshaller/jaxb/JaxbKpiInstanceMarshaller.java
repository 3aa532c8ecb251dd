/*
 * Maps a KpiInstance field by field onto the Instance JAXB object, and rebuilds it through
 * KpiInstanceBuilder. KpiXmlConverter handles the algorithm, constants and inputs in both
 * directions. On write, the link type becomes its string form and the owner becomes just its
 * equipment URI. On read, the link type goes back to the builder as that string and the owner is
 * wrapped again.
 */
package com.ibm.frameworks.industrial.kpi.instance.vo.marshaller.jaxb;

import com.ibm.frameworks.industrial.kpi.instance.KpiInstance;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceBuilder;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceOwner;
import com.ibm.frameworks.industrial.kpi.instance.vo.gen.Instance;
import com.ibm.frameworks.industrial.kpi.vo.KpiXmlConverter;
import com.ibm.frameworks.industrial.kpi.vo.marshaller.jaxb.AbstractJaxbMarshaller;

/**
 * Writes and reads a KPI instance as XML.
 */
public class JaxbKpiInstanceMarshaller extends AbstractJaxbMarshaller<KpiInstance, Instance> {

    private final KpiXmlConverter converter = new KpiXmlConverter();

    public JaxbKpiInstanceMarshaller() {
        super(Instance.class);
    }

    @Override
    protected Instance toXml(KpiInstance instance) {
        Instance xml = new Instance();
        xml.uri = instance.getUri();
        xml.name = instance.getName();
        xml.description = instance.getDescription();
        // A null link type is written as null, so toString is never called on it.
        xml.linkType = instance.getLinkType() == null ? null : instance.getLinkType().toString();
        xml.templateUri = instance.getTemplateUri();
        // Only the owner's equipment URI is kept. A null owner gives a null ownerUri, which
        // fromXml then leaves unset.
        xml.ownerUri = instance.getOwner() == null ? null : instance.getOwner().getEquipmentUri();
        xml.algorithm = converter.toXml(instance.getAlgorithm());
        xml.constant = converter.toXml(instance.getConstants());
        xml.input = converter.inputsToXml(instance.getInputs());
        return xml;
    }

    @Override
    protected KpiInstance fromXml(Instance xml) {
        KpiInstanceBuilder builder = KpiInstanceBuilder.getInstance();
        builder.useUri(xml.uri);
        builder.useName(xml.name);
        builder.useDescription(xml.description);
        // The link type goes to the builder as the raw string taken from the XML.
        builder.useLinkType(xml.linkType);
        builder.useTemplateUri(xml.templateUri);
        // Without this check, a missing ownerUri would be wrapped in a KpiInstanceOwner holding
        // null. With it, the builder's owner stays null, which mirrors toXml.
        if (xml.ownerUri != null) {
            builder.useOwner(new KpiInstanceOwner(xml.ownerUri));
        }
        // Instances use toInstanceAlgorithm and toInstanceInputs, where the template marshaller
        // uses toAlgorithm and toInputs; both share toConstants.
        builder.useAlgorithm(converter.toInstanceAlgorithm(xml.algorithm));
        builder.addConstant(converter.toConstants(xml.constant));
        builder.addInput(converter.toInstanceInputs(xml.input));
        // build copies the constant and input lists into new ArrayLists, so the returned
        // KpiInstance does not share those list objects with the builder.
        return builder.build();
    }
}
