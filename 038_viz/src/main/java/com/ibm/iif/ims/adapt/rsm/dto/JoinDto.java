package com.ibm.iif.ims.adapt.rsm.dto;

import java.io.Serializable;

/**
 * The modelling information of a join between two classes.
 */
public class JoinDto implements Serializable {

	private static final long serialVersionUID = 1L;

	/** relationship between the pair of classes */
	private int joinType = -1;
	/** properties returned for the source class */
	private String[] leftPropertiesURI;
	/** properties returned for the destination class */
	private String[] rightPropertiesURI;
	/** the association joining the classes */
	private String joinURI;
	/** the source class */
	private String classURI;
	/** the destination class */
	private String rightClassURI;

	public int getJoinType() {
		return joinType;
	}

	public void setJoinType(int joinType) {
		this.joinType = joinType;
	}

	public String[] getLeftPropertiesURI() {
		return leftPropertiesURI;
	}

	public void setLeftPropertiesURI(String[] leftPropertiesURI) {
		this.leftPropertiesURI = leftPropertiesURI;
	}

	public String[] getRightPropertiesURI() {
		return rightPropertiesURI;
	}

	public void setRightPropertiesURI(String[] rightPropertiesURI) {
		this.rightPropertiesURI = rightPropertiesURI;
	}

	public String getJoinURI() {
		return joinURI;
	}

	public void setJoinURI(String joinURI) {
		this.joinURI = joinURI;
	}

	public String getClassURI() {
		return classURI;
	}

	public void setClassURI(String classURI) {
		this.classURI = classURI;
	}

	public String getRightClassURI() {
		return rightClassURI;
	}

	public void setRightClassURI(String rightClassURI) {
		this.rightClassURI = rightClassURI;
	}
}
