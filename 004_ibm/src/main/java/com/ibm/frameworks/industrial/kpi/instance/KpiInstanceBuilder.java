package com.ibm.frameworks.industrial.kpi.instance;

import com.ibm.frameworks.industrial.kpi.KpiConstant;
import com.ibm.frameworks.industrial.kpi.KpiStubBuilder;

import java.util.ArrayList;

/**
 * Builds a KpiInstance, with its owner and the URI of the template it was created from.
 */
public class KpiInstanceBuilder extends KpiStubBuilder<KpiInstanceAlgorithm, KpiInstanceInput, KpiInstance> {

    private KpiInstanceOwner owner;
    private String templateUri;

    /** A new builder. */
    public static KpiInstanceBuilder getInstance() {
        return new KpiInstanceBuilder();
    }

    public void useOwner(KpiInstanceOwner owner) {
        this.owner = owner;
    }

    public void useTemplateUri(String templateUri) {
        this.templateUri = templateUri;
    }

    @Override
    public KpiInstance build() {
        return new KpiInstance(uri, name, description, algorithm, new ArrayList<KpiConstant>(constants),
            new ArrayList<KpiInstanceInput>(inputs), linkType, owner, templateUri);
    }
}
