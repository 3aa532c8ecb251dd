/*
 * Mutable holder for one data access server's settings: its name, type, JNDI name and
 * configuration URL. Each has a plain getter and setter with no validation or defaults, so any
 * field that is never set stays null.
 */
package com.ibm.iss.iic.das.federator.util;

public class DASConfiguration {
	
	private String dasName;
	private String dasType;
	private String dasJNDI;
	private String dasConfigURL;
	public String getDasName() {
		return dasName;
	}
	public void setDasName(String dasName) {
		this.dasName = dasName;
	}
	public String getDasType() {
		return dasType;
	}
	public void setDasType(String dasType) {
		this.dasType = dasType;
	}
	public String getDasJNDI() {
		return dasJNDI;
	}
	public void setDasJNDI(String dasJNDI) {
		this.dasJNDI = dasJNDI;
	}
	public String getDasConfigURL() {
		return dasConfigURL;
	}
	public void setDasConfigURL(String dasConfigURL) {
		this.dasConfigURL = dasConfigURL;
	}
	

}
