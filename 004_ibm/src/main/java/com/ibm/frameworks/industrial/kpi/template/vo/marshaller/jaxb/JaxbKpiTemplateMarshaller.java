/*
 * Maps a KpiTemplate onto the Template JAXB object and rebuilds it through KpiTemplateBuilder,
 * with KpiXmlConverter converting the algorithm, constants and inputs. It follows the same steps
 * as the instance marshaller but has no owner or template URI and carries the deprecated flag
 * instead.
 */
package com.ibm.frameworks.industrial.kpi.template.vo.marshaller.jaxb;

import com.ibm.frameworks.industrial.kpi.template.KpiTemplate;
import com.ibm.frameworks.industrial.kpi.template.KpiTemplateBuilder;
import com.ibm.frameworks.industrial.kpi.template.vo.gen.Template;
import com.ibm.frameworks.industrial.kpi.vo.KpiXmlConverter;
import com.ibm.frameworks.industrial.kpi.vo.marshaller.jaxb.AbstractJaxbMarshaller;

/**
 * Writes and reads a KPI template as XML.
 */
public class JaxbKpiTemplateMarshaller extends AbstractJaxbMarshaller<KpiTemplate, Template> {

    private final KpiXmlConverter converter = new KpiXmlConverter();

    public JaxbKpiTemplateMarshaller() {
        super(Template.class);
    }

    @Override
    protected Template toXml(KpiTemplate template) {
        Template xml = new Template();
        xml.uri = template.getUri();
        xml.name = template.getName();
        xml.description = template.getDescription();
        // A null link type is written as null, so toString is never called on it.
        xml.linkType = template.getLinkType() == null ? null : template.getLinkType().toString();
        xml.deprecated = template.isDeprecated();
        xml.algorithm = converter.toXml(template.getAlgorithm());
        xml.constant = converter.toXml(template.getConstants());
        xml.input = converter.inputsToXml(template.getInputs());
        return xml;
    }

    @Override
    protected KpiTemplate fromXml(Template xml) {
        KpiTemplateBuilder builder = KpiTemplateBuilder.getInstance();
        builder.useUri(xml.uri);
        builder.useName(xml.name);
        builder.useDescription(xml.description);
        // The link type goes to the builder as the raw string read from the XML.
        builder.useLinkType(xml.linkType);
        builder.setDeprecated(xml.deprecated);
        // Templates use toAlgorithm and toInputs, the non-instance variants of the converter;
        // constants go through toConstants as they do for instances.
        builder.useAlgorithm(converter.toAlgorithm(xml.algorithm));
        builder.addConstant(converter.toConstants(xml.constant));
        builder.addInput(converter.toInputs(xml.input));
        // build copies the constant and input lists, so the returned template does not share them
        // with the builder.
        return builder.build();
    }
}
