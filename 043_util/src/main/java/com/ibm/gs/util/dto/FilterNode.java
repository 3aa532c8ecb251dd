package com.ibm.gs.util.dto;

/**
 * A node of a parsed filter criterion. A leaf (filter type 1) compares a
 * property with a value using an operator (eq, ne, lt, gt, le, ge, like); a branch
 * joins its two child nodes with and / or.
 */
public class FilterNode {

	/** 1 for a leaf comparison, 0 for a branch */
	private int filterType;
	/** the operator text */
	private String m_operator;
	/** the property compared by a leaf */
	private String m_propertyName;
	/** the value a leaf compares with */
	private String m_propertyValue;
	/** the two child nodes of a branch */
	private FilterNode[] fNodes;

	public int getFilterType() {
		return filterType;
	}

	public void setFilterType(int filterType) {
		this.filterType = filterType;
	}

	public String getM_operator() {
		return m_operator;
	}

	public void setM_operator(String m_operator) {
		this.m_operator = m_operator;
	}

	public String getM_propertyName() {
		return m_propertyName;
	}

	public void setM_propertyName(String m_propertyName) {
		this.m_propertyName = m_propertyName;
	}

	public String getM_propertyValue() {
		return m_propertyValue;
	}

	public void setM_propertyValue(String m_propertyValue) {
		this.m_propertyValue = m_propertyValue;
	}

	public FilterNode[] getFNodes() {
		return fNodes;
	}

	public void setFNodes(FilterNode[] fNodes) {
		this.fNodes = fNodes;
	}
}
