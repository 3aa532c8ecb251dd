package com.ibm.iif.ims.adapt.rsm.dto;

import java.io.Serializable;

/**
 * A node of a filter tree. A leaf (filter type 1) compares one property of the
 * class with a value; a branch (filter type 0) joins its child nodes with the
 * operator 1 (and) or 2 (or). Leaf operators: 3 eq, 4 le, 5 ge, 6 lt, 7 gt,
 * 8 ne, 9 like.
 */
public class FilterNodeDto implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 1 for a leaf comparison, 0 for a branch */
	private int filterType = -1;
	/** the class of the nodes to which the filter applies */
	private String className;
	/** the property compared by a leaf */
	private String propertyName;
	/** the value a leaf compares with */
	private Object propertyValue;
	/** data type of the value: 2 a URI, 3 a literal */
	private int dataType;
	/** the relational or logical operator */
	private int operator;
	/** the child nodes of a branch */
	private FilterNodeDto[] fNodes;

	public int getFilterType() {
		return filterType;
	}

	public void setFilterType(int filterType) {
		this.filterType = filterType;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	public Object getPropertyValue() {
		return propertyValue;
	}

	public void setPropertyValue(Object propertyValue) {
		this.propertyValue = propertyValue;
	}

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public int getOperator() {
		return operator;
	}

	public void setOperator(int operator) {
		this.operator = operator;
	}

	public FilterNodeDto[] getFNodes() {
		return fNodes;
	}

	public void setFNodes(FilterNodeDto[] fNodes) {
		this.fNodes = fNodes;
	}
}
