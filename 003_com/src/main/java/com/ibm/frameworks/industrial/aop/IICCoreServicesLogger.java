package com.ibm.frameworks.industrial.aop;

import java.util.logging.Level;
import java.util.logging.Logger;

public class IICCoreServicesLogger {

	/*
	 * This method will log a message in the IICCoreServicesLogger format for
	 * entering a method, including the parameters passed to it. The log level
	 * will be FINER.
	 */
	public static void logEntry(Logger logger, String method, String[] parms) {

		// Produces, for example, "Entering method: save(a,b,c)". A null or empty parms array gives
		// "save()".
		StringBuffer sb = new StringBuffer();
		int cnt = 0;

		sb.append("Entering method: ").append(method).append("(");
		for (int i = 0; parms != null && i < parms.length; i++) {
			sb.append(parms[i]);
			// cnt always equals i here, so the comma goes only between entries and never after the
			// last one.
			if (cnt++ < parms.length - 1)
				sb.append(",");
		}
		sb.append(")");
		logger.log(Level.FINER, sb.toString());
	}

	/*
	 * This method will log a message in the IICCoreServicesLogger format for
	 * exiting a method, including the results of the method. The log level will
	 * be FINER.
	 */
	public static void logExit(Logger logger, String method, Object[] results) {

		StringBuffer sb = new StringBuffer();

		sb.append("Exiting method: ").append(method)
				.append(" with results: \n");

		// A null or empty array logs just the header and the footer line. Null entries print as
		// "NULL" rather than failing on toString.
		if (results != null && results != null && results.length > 0) {
			for (int i = 0; i < results.length; i++) {
				sb.append(results[i] == null ? "NULL" : results[i].toString())
						.append("\n");
			}
		}
		sb.append("*************************Finished Results***********************************************");
		logger.log(Level.FINER, sb.toString());

	}
}
