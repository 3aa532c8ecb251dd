/*
 * Gathers a KPI's uri, name, description, link type, algorithm, constants and inputs through the
 * use and add calls, and a subclass's build turns them into the stub; the type parameters tie the
 * algorithm and input kinds to the stub kind.
 */
package com.ibm.frameworks.industrial.kpi;

import java.util.LinkedList;
import java.util.List;

/**
 * Collects the fields of a KPI (template or instance) and builds it. Each builder builds one KPI;
 * the lists given are copied into the builder's own.
 */
public abstract class KpiStubBuilder<A extends KpiAlgorithm, I extends KpiInput, T extends KpiStub<A, I>> {

    protected String uri;
    protected String name;
    protected String description;
    protected KpiLinkType linkType;
    protected A algorithm;
    /**
     * Final lists: the adding methods append the caller's elements to them, and getConstants and
     * getInputs give these same live lists, so edits made through the getters reach build.
     */
    protected final List<KpiConstant> constants = new LinkedList<KpiConstant>();
    protected final List<I> inputs = new LinkedList<I>();

    public void useUri(String uri) {
        this.uri = uri;
    }

    public void useName(String name) {
        this.name = name;
    }

    public void useDescription(String description) {
        this.description = description;
    }

    public void useLinkType(KpiLinkType linkType) {
        this.linkType = linkType;
    }

    public void useLinkType(String linkType) {
        // Goes through KpiLinkType.fromString: null clears the link type, " Equipment " gives
        // EQUIPMENT, and an unknown name throws before the assignment, so the old value stays.
        this.linkType = KpiLinkType.fromString(linkType);
    }

    public void useAlgorithm(A algorithm) {
        this.algorithm = algorithm;
    }

    public A getAlgorithm() {
        return algorithm;
    }

    public void addConstant(KpiConstant constant) {
        constants.add(constant);
    }

    public void addConstant(List<KpiConstant> constants) {
        // A null list adds nothing, and duplicates are kept.
        if (constants != null) {
            this.constants.addAll(constants);
        }
    }

    public boolean removeConstant(KpiConstant constant) {
        return constants.remove(constant);
    }

    public List<KpiConstant> getConstants() {
        return constants;
    }

    public void addInput(I input) {
        inputs.add(input);
    }

    public void addInput(List<I> inputs) {
        if (inputs != null) {
            this.inputs.addAll(inputs);
        }
    }

    public boolean removeInput(I input) {
        return inputs.remove(input);
    }

    public List<I> getInputs() {
        return inputs;
    }

    public abstract T build();
}
