/*
 * Collects the parts of a template through the setters inherited from KpiStubBuilder, plus a
 * deprecated flag, and build creates a KpiTemplate from them.
 */
package com.ibm.frameworks.industrial.kpi.template;

import com.ibm.frameworks.industrial.kpi.KpiAlgorithm;
import com.ibm.frameworks.industrial.kpi.KpiConstant;
import com.ibm.frameworks.industrial.kpi.KpiInput;
import com.ibm.frameworks.industrial.kpi.KpiStubBuilder;

import java.util.ArrayList;

/**
 * Builds a KpiTemplate, with its deprecated flag.
 */
public class KpiTemplateBuilder extends KpiStubBuilder<KpiAlgorithm, KpiInput, KpiTemplate> {

    /**
     * False unless setDeprecated(true) is called before build.
     */
    private boolean deprecated;

    /** A new builder. */
    public static KpiTemplateBuilder getInstance() {
        return new KpiTemplateBuilder();
    }

    public void setDeprecated(boolean deprecated) {
        this.deprecated = deprecated;
    }

    @Override
    public KpiTemplate build() {
        // Constants and inputs are copied into new lists, so the built template does not hold the
        // builder's own list objects.
        return new KpiTemplate(uri, name, description, algorithm, new ArrayList<KpiConstant>(constants),
            new ArrayList<KpiInput>(inputs), linkType, deprecated);
    }
}
