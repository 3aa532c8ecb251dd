package com.ibm.frameworks.industrial.kpi;

import com.ibm.lang.HashCode;
import com.ibm.lang.ObjectUtil;

import java.io.Serializable;
import java.util.List;

/**
 * This parent POJO class holds the fields common to specific KPI entities.
 */
public abstract class KpiStub<A extends KpiAlgorithm, I extends KpiInput> implements Serializable {

    private static final long serialVersionUID = -7809452463230939743L;
    
    public static final String COPYRIGHT = "\n" +
        "\nLicensed Materials - Property of Acme" +
        "\n" +
        "\nAcme Integrated Information Core PID 5724-Y59IB" +
        "\n" +
        "\n(C) Copyright Acme Inc. 2011, All Rights Reserved" +
        "\n" +
        "\nUS Government Users Restricted Rights - Use, duplication or" +
        "\ndisclosure restricted by GSA ADP Schedule Contract with" +
        "\nAcme Inc." +
        "\n\n";

    /**
     * A URI to the KPI instance.
     */
    @HashCode
    protected String uri;
    
    /**
     * A name solely for human consumption.
     */
    @HashCode
    protected String name;
    
    /**
     * A description solely for human consumption.
     */
    @HashCode
    protected String description;
    
    /**
     * Describes the KPI algorithm to use
     */
    @HashCode
    protected A algorithm;
    
    /**
     * Contains all constants used for the KPI, if any.
     */
    @HashCode
    protected List<KpiConstant> constants;

    /**
     * Contains all input operands used for this KPI, if any.
     */
    @HashCode
    protected List<I> inputs;

    /**
     * The link type of this KPI.
     */
    @HashCode
    protected KpiLinkTypeJson linkType;
    
    /**
     * The lists are kept by reference, not copied. The link type is wrapped in a new
     * KpiLinkTypeJson whose value string stays null.
     */
    protected KpiStub(String uri, String name, String description, A algorithm, List<KpiConstant> constants, List<I> inputs, KpiLinkType linkType) {
    	this.uri = uri;
    	this.name = name;
    	this.description = description;
    	this.algorithm = algorithm;
    	this.constants = constants;
    	this.inputs = inputs;
    	this.linkType = new KpiLinkTypeJson();
    	this.linkType.setLinkType(linkType);
    }
    
    /**
     * Leaves linkType null, so getLinkType returns null until setLinkType has been called.
     */
    public KpiStub() {
    	
    }
    
    @Override
    public boolean equals(Object other) {
        // Passes KpiStub.class rather than the runtime class.
        return ObjectUtil.isEqual(KpiStub.class, this, other);
    }

    @Override
    public int hashCode() {
        return ObjectUtil.hashCode(KpiStub.class, this);
    }

	public String getUri() {
		return uri;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public A getAlgorithm() {
		return algorithm;
	}

	/**
	 * Returns the stored list itself, which may be null.
	 */
	public List<KpiConstant> getConstants() {
		return constants;
	}

	public List<I> getInputs() {
		return inputs;
	}
	
	/**
	 * Returns null if the wrapper is absent; it is created by the full constructor and by
	 * setLinkType.
	 */
	public KpiLinkType getLinkType() {
		return linkType == null ? null : linkType.getLinkType();
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setAlgorithm(A algorithm) {
		this.algorithm = algorithm;
	}

	public void setConstants(List<KpiConstant> constants) {
		this.constants = constants;
	}

	public void setInputs(List<I> inputs) {
		this.inputs = inputs;
	}
	
	/**
	 * Builds a new wrapper each time instead of changing the shared one; its value string is left
	 * null.
	 */
	public void setLinkType(KpiLinkType linkType) {
		KpiLinkTypeJson linkTypeJson = new KpiLinkTypeJson();
		linkTypeJson.setLinkType(linkType);
		
		this.linkType = linkTypeJson;
	}
}
