/*
 * Builds a query text together with parallel lists of parameter types and values. addNewParameter
 * appends to both lists at once, so index i in each describes the same parameter. getQueryString
 * returns the builder itself, so callers extend the query by appending to it.
 */
package com.ibm.iss.trans.service;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.tpt.common.logging.TPTLogger;

import java.util.ArrayList;

public class QueryInfo {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Systems\n\n5725D70\n\n(C) Copyright Northwind Systems 2011 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nNorthwind Systems.\n\n";
	private StringBuilder queryString = new StringBuilder();
	private ArrayList<Class> types = new ArrayList<Class>();
	private ArrayList<Object> values = new ArrayList<Object>();
	private ISSLogger logger = TPTLogger.singleton();
	
	public QueryInfo() {
		super();
	}

	public QueryInfo(String queryString) {
		this.queryString.append(queryString);
	}
	
	public StringBuilder getQueryString() {
		String method = "getQueryString";
		// Every read logs the whole query text at debug level, including calls made only to
		// append.
		logger.debug(this,method,"returning query: " + queryString.toString());
		return queryString;
	}
	
	public ArrayList<Class> getTypes() {
		return types;
	}

	public ArrayList<Object> getValues() {
		return values;
	}

	public void addNewParameter(Class type, Object value) {
		types.add(type);
		values.add(value);
	}
	
}
