package com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos;

import com.ibm.iif.ims.adapt.rsm.dto.FilterNodeDto;

import java.io.Serializable;

/**
 * A serializable version of {@link com.ibm.iif.ims.adapt.rsm.dto.FilterNodeDto}
 */
public class FilterNodeDtoSer extends FilterNodeDto implements
		Serializable {

	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of IBM\n\n" +
		"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
		"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"IBM Corp.\n\n";

	private static final long serialVersionUID = 3028715817800626558L;
	/**
	 * Defaults to -1 for the empty constructor and for a null source. Any non-null source
	 * overwrites it. m_dataType and m_operator default to 0.
	 */
	private int filterType = -1;
	private String m_className;
	private String m_propertyName;
	private Object m_propertyValue;
	private int m_dataType;
	private int m_operator;
	private FilterNodeDtoSer[] fNodes;

	/** Empty Constructor */
	public FilterNodeDtoSer() {

	}

	/**
	 * Copies a whole filter tree depth first, because setFNodes calls this constructor for every
	 * child. The source tree must be acyclic, or the recursion ends in StackOverflowError.
	 */
	public FilterNodeDtoSer(FilterNodeDto fndto) {
		if (fndto != null) {
			this.setClassName(fndto.getClassName());
			this.setDataType(fndto.getDataType());
			this.setFilterType(fndto.getFilterType());
			this.setFNodes(fndto.getFNodes());
			this.setOperator(fndto.getOperator());
			this.setPropertyName(fndto.getPropertyName());
			// The value is kept by reference. It must itself be Serializable, or serializing this
			// node throws NotSerializableException.
			this.setPropertyValue(fndto.getPropertyValue());
		}
	}

	@Override
	public int getFilterType() {
		return this.filterType;
	}

	public void setFilterType(int filterType) {
		this.filterType = filterType;
	}

	/**
	 * 
	 * @return the class name of the nodes to which the filter applies
	 */
	@Override
	public String getClassName() {
		return this.m_className;
	}

	/**
	 * 
	 * @param className
	 *            : The class name of the nodes to which the filter applies
	 */
	public void setClassName(String className) {
		m_className = className;
	}

	/**
	 * 
	 * @return the attribute name, upon which this filter applies
	 */
	@Override
	public String getPropertyName() {
		return this.m_propertyName;
	}

	/**
	 * 
	 * @param propertyName
	 *            the attribute name, upon which this filter applies
	 */
	public void setPropertyName(String propertyName) {
		m_propertyName = propertyName;
	}

	/**
	 * 
	 * @return the value on which the property filter applies
	 */
	@Override
	public Object getPropertyValue() {
		return this.m_propertyValue;
	}

	/**
	 * 
	 * @param propertyValue
	 *            the value on which the property filter applies
	 */
	public void setPropertyValue(Object propertyValue) {
		this.m_propertyValue = propertyValue;
	}

	/**
	 * 
	 * @return the datatype of the filter node value
	 */
	@Override
	public int getDataType() {
		return this.m_dataType;
	}

	/**
	 * 
	 * @param dataType
	 *            the datatype of the filter node value
	 */
	public void setDataType(int dataType) {
		this.m_dataType = dataType;
	}

	/**
	 * 
	 * @return the relational Operator on which the property filter applies
	 */
	@Override
	public int getOperator() {
		return this.m_operator;
	}

	/**
	 * set the operator
	 * 
	 * @param operator
	 *            the relational operator of the filter
	 */
	public void setOperator(int operator) {
		this.m_operator = operator;
	}

	/**
	 * 
	 * @return Returns the array of filter nodes
	 */
	@Override
	public FilterNodeDtoSer[] getFNodes() {
		// Covariant return. Children are always FilterNodeDtoSer, because setFNodes converts every
		// element.
		return this.fNodes;
	}

	/**
	 * set the filter nodes array
	 * 
	 * @param nodes
	 *            the child filter nodes
	 */
	public void setFNodes(FilterNodeDto[] nodes) {
		this.fNodes = transformArray(nodes);
	}

	/**
	 * A null input gives null and an empty input gives an empty array. A null child becomes a node
	 * with filterType -1 and all other fields unset.
	 */
	private FilterNodeDtoSer[] transformArray(FilterNodeDto[] inputArray) {

		if (inputArray != null) {
			FilterNodeDtoSer[] output = new FilterNodeDtoSer[inputArray.length];
			for (int i = 0; i < inputArray.length; i++) {
				output[i] = new FilterNodeDtoSer(inputArray[i]);
			}

			return output;
		} else {
			// null array
			return null;
		}
	}

}
