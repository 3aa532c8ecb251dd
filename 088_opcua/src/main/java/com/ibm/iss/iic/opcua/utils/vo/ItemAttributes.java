/*
 * Serializable value object holding an item id with its data type, value rank and array
 * dimensions; IUACacheManager stores it by item id with a time-to-live. A new instance starts with
 * data type "i=12", value rank -1, and null array dimensions and item id until the setters change
 * them. toString renders all four fields, one per line.
 */
package com.ibm.iss.iic.opcua.utils.vo;

import java.io.Serializable;

public class ItemAttributes implements Serializable {
	/**
	 * A stream written with a different serialVersionUID fails to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 8867670919497780057L;
	
	public static final String COPYRIGHT = "\n\n" + //$NON-NLS-1$
			"Licensed Materials - Property of Acme\n\n" + //$NON-NLS-1$
			"Acme Integrated Information Core PID 5724-Y59IB\n\n" + //$NON-NLS-1$
			"(C) Copyright Acme Ltd. 2011, All Rights Reserved\n\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
			"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
			"Acme Ltd.\n\n"; //$NON-NLS-1$
	
	/**
	 * ENTER is neither static nor transient, so each instance carries its own copy into the
	 * serialized form; toString uses it as the CRLF line separator.
	 */
	private String ENTER = "\r\n"; //$NON-NLS-1$
	
	private String itemId;
	
	private String dataTypeAttribute = "i=12"; //$NON-NLS-1$
	
	private int valueRankAttribute = -1;
	
	private String arrayDimensionsAttribute = null;
	
	public ItemAttributes(){
	}
	
	public String getArrayDimensionsAttribute() {
		return arrayDimensionsAttribute;
	}
	
	public String getDataTypeAttribute() {
		return dataTypeAttribute;
	}
	
	public String getItemId() {
		return itemId;
	}
	
	public int getValueRankAttribute() {
		return valueRankAttribute;
	}
	
	public void setArrayDimensionsAttribute(String arrayDimensionsAttribute) {
		this.arrayDimensionsAttribute = arrayDimensionsAttribute;
	}
	
	public void setDataTypeAttribute(String dataTypeAttribute) {
		this.dataTypeAttribute = dataTypeAttribute;
	}
	
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	
	public void setValueRankAttribute(int valueRankAttribute) {
		this.valueRankAttribute = valueRankAttribute;
	}
	
	/**
	 * Output starts with the fully qualified class name and ends with a trailing CRLF. Null fields
	 * print as the text null, so a fresh instance yields the lines itemId=null and
	 * arrayDimensionsAttribute=null.
	 */
	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append(ItemAttributes.class.getName());
		sb.append(ENTER);
		sb.append("itemId="); //$NON-NLS-1$
		sb.append(itemId);
		sb.append(ENTER);
		sb.append("dataTypeAttribute="); //$NON-NLS-1$
		sb.append(dataTypeAttribute);
		sb.append(ENTER);
		sb.append("valueRankAttribute="); //$NON-NLS-1$
		sb.append(valueRankAttribute);
		sb.append(ENTER);
		sb.append("arrayDimensionsAttribute="); //$NON-NLS-1$
		sb.append(arrayDimensionsAttribute);
		sb.append(ENTER);
		return sb.toString();
	}
}
