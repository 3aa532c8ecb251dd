package com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos;

import com.ibm.iif.ims.adapt.rsm.dto.JoinDto;

import java.io.Serializable;

/** 
 * Represents the modeling information of join between two types
 * 
 */
public class JoinDtoSer extends JoinDto implements Serializable {
	public static final String COPYRIGHT = "\n\n" +
			"Licensed Materials - Property of Acme\n\n" +
			"Acme Integrated Information Core PID 5724-Y59IB\n\n" +
			"(C) Copyright Acme Ltd. 2011, All Rights Reserved\n\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with\n" +
			"Acme Ltd.\n\n";

	/**
	 * Changing this value makes previously serialized JoinDtoSer streams fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 9117125828220985205L;

	/** 
	 * Indicates the relationship between a pair of types 
	 */
	private int joinType = -1;
	
	/** 
	 * URI's of the properties from the perspective type 
	 */
	private String[] leftPropertiesURI = null;
	
	/** 
	 * URI's of the properties from the related type 
	 */
	private String[] rightPropertiesURI = null;
	
	/** 
	 * URI of the join
	 */
	private String joinURI = null;
	
	/** 
	 * URI of the join source class
	 */
	private String classURI = null;

	/** 
	 * URI of the join destination class
	 */
	private String rightClassURI = null;
	
	public JoinDtoSer() {
		super();
	}
	
	/**
	 * A null source leaves every field at its default: join type -1 and all URIs and arrays null.
	 */
	public JoinDtoSer(JoinDto jdto) {
		if(jdto != null) {
			this.setClassURI(jdto.getClassURI());
			this.setJoinType(jdto.getJoinType());
			this.setJoinURI(jdto.getJoinURI());
			this.setLeftPropertiesURI(jdto.getLeftPropertiesURI());
			this.setRightClassURI(jdto.getRightClassURI());
			this.setRightPropertiesURI(jdto.getRightPropertiesURI());
		}
	}
	
	/**
	 * Getters are overridden so callers read the fields declared here, which the copy constructor
	 * and setters fill.
	 */
	@Override
	public int getJoinType() {
		return joinType;
	}

	public void setJoinType(int joinType) {
		this.joinType = joinType;
	}

	@Override
	public String[] getLeftPropertiesURI() {
		return leftPropertiesURI;
	}

	/**
	 * Keeps the array reference as given, so later changes to that array show through this object.
	 */
	public void setLeftPropertiesURI(String[] leftPropertiesURI) {
		this.leftPropertiesURI = leftPropertiesURI;
	}

	@Override
	public String[] getRightPropertiesURI() {
		return rightPropertiesURI;
	}

	public void setRightPropertiesURI(String[] rightPropertiesURI) {
		this.rightPropertiesURI = rightPropertiesURI;
	}
	
	@Override
	public String getJoinURI() {
		return joinURI;
	}

	public void setJoinURI(String joinURI) {
		this.joinURI = joinURI;
	}

	@Override
	public String getClassURI() {
		return classURI;
	}

	public void setClassURI(String classURI) {
		this.classURI = classURI;
	}

	@Override
	public String getRightClassURI() {
		return rightClassURI;
	}

	public void setRightClassURI(String rightClassURI) {
		this.rightClassURI = rightClassURI;
	}

}
