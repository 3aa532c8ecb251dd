/*
 * Collects what a JDBC prepared query needs: SQL text built up in a StringBuilder, plus parameter
 * types and values held in two parallel lists that addNewParameter fills in call order.
 */
package com.ibm.iss.trans.vap.dao;

import java.util.ArrayList;

/*
 * Helper class to contain the information/data for preparing a jdbc query.
 * 
 *  ISSTransJDBC QueryInfo.java
 *
 */
public class QueryInfo {

	public static final String COPYRIGHT = 
			"\n\n"+"Licensed Materials - Property of IBM"+"\n\n"+"5725D70"+"\n\n"+
			"(C) Copyright IBM Corp. 2012, 2013 All Rights Reserved"+"\n\n"+
			"US Government Users Restricted Rights - Use, duplication or\n"+
			"disclosure restricted by GSA ADP Schedule Contract with\n"+
			"IBM Corp."+"\n\n";
	private StringBuilder queryString = 
			new StringBuilder();

	private ArrayList<Class> types = new ArrayList<Class>();

	private ArrayList<Object> values = new ArrayList<Object>();

	public QueryInfo(){ }

	public QueryInfo(String QS){
		queryString.append(QS);
	}

	/**
	 * Appends to any text already held, so calling it twice joins the strings rather than
	 * replacing the first.
	 */
	public void setQueryString(String QS){
		queryString.append(QS);
	}

	public StringBuilder getQueryString(){
		return this.queryString;
	}

	public ArrayList<Class> getTypes(){
		return this.types;
	}

	public ArrayList<Object> getValues(){
		return this.values;
	}

	/**
	 * Adds to both lists together so that index i of types matches index i of values.
	 */
	public void addNewParameter(Class type, Object value){
		this.types.add(type);
		this.values.add(value);
	}

}
