/*
 * Plain holder with no logic: the setters store whatever they receive, including null text or a
 * negative position, and the position starts at zero.
 */
package com.ibm.iss.water.wih;

/**
 * Session-scoped holder for the portlet's form text and start position.
 */
public class WaterMapPortletSessionBean {

	public static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Northwind\n\n" +
            "5725D71\n\n" +
            "(C) Copyright Northwind Ltd. 2012. All Rights Reserved\n\n" +
            "US Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with\n" +
            "Northwind Ltd.\n\n";
	
	/**
	 * Starts as an empty string rather than null, so getFormText returns "" until the setter is
	 * called.
	 */
	private String formText = "";
	
	public void setFormText(String formText) {
		this.formText = formText;		
	}
	
	public String getFormText(){
		return formText;
	}
	
	private int startPosition = 0;

    public int getStartPosition() {
	return startPosition;
    }

    public void setStartPosition(int startPosition) {
	this.startPosition = startPosition;
    }

}
