package com.ibm.frameworks.industrial.aop;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class IICCoreServicesThrowLogger {

	/*
	 * Generic logger for exceptions: 1. logs the exception and how it was
	 * generated 2. logs the parameters passed into the method that threw the
	 * exception so they are available to the user for debugging.
	 */
	public static void logMethodException(Exception anException,
			String className, String method, ArrayList parms) {
		Logger logger = Logger.getLogger(className);
		StringBuffer sb = new StringBuffer();
		sb.append("\n Exception in Method: ").append(className).append("===>")
				.append(method).append(" Error: ").append(anException.toString()).append("\n");

		if (parms != null) {
			int cnt = 0;
			for (int i = 0; i < parms.size(); i++) {

				// Parameters are numbered from 0; cnt always equals i.
				sb.append("\nParameter #: ").append(cnt).append(" Type: ")
						.append(parms.get(i) == null ? "NULL" : parms.get(i).getClass().getName())
						.append(" Value: ");

				// A request's toString says little, so its parameter names and values are written
				// out instead.
				if (parms.get(i) != null
						&& parms.get(i) instanceof HttpServletRequest) {
					sb.append(getHTTPRequestPropertiesAsString((HttpServletRequest) parms
							.get(i)));
				} 
				else
					sb.append(parms.get(i) == null ? "NULL" : parms.get(i).toString());
				cnt++;
			}
		}

		// logp takes the class and method names as given rather than working them out from the
		// caller. The exception is attached so the stack trace goes into the record.
		logger.logp(Level.SEVERE, className, method, sb.toString(), anException);
	}

	/*
	 * Loop through the HTTP request object, appending its name/value pairs to a
	 * StringBuffer: StringBuffer object where the HTTP properties will be
	 * appended. request HTTP Request from which the properties will be read.
	 */
	private static String getHTTPRequestPropertiesAsString(
			HttpServletRequest request) {
		StringBuffer sb = new StringBuffer();

		// Any failure while reading the request is swallowed and the text gathered so far is
		// returned, so the exception record is still written.
		try {
			Enumeration names = request.getParameterNames();
			while (names.hasMoreElements()) {
				String parameterName = names.nextElement().toString();
				sb.append("HTTP Request parameter name: ")
						.append(parameterName).append(" value: ")
						.append(request.getParameter(parameterName)).append("\n");
			}
		} catch (Exception e) {
		}
		return sb.toString();
	}
}
