/*
 * Turns an aggregate function ID string into a long for DAS requests, rejecting null, blank and
 * unparsable IDs with a KpiExecutionException.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.service.resolver.historic;

import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiExecutionException;

/**
 * Resolves aggregate ID to long using HEX parse.
 */
public class AggregateIdResolver {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	/**
	 * Resolve aggregate ID.
	 * 
	 * @param aggregateIdStr Aggregate ID string to resolve.
	 * @return Resolved aggregate ID.
	 */
	long resolveAggregateId(String aggregateIdStr) {

		if (isBlank(aggregateIdStr)) {

			throw new KpiExecutionException(KpiErrorMessages.INVALID_AGGREGATE_FUNCTION,
					"Aggregate function ID is null or blank.");
		}

		try {
			// Long.decode accepts decimal, 0x/0X/# hexadecimal and leading-zero octal, with an
			// optional sign: "26", "0x1A" and "#1A" all give 26, while "010" gives 8. The string
			// is not trimmed, so " 26" passes the blank check but fails here.
			return Long.decode(aggregateIdStr);
		} catch (NumberFormatException e) {

			throw new KpiExecutionException(KpiErrorMessages.INVALID_AGGREGATE_FUNCTION,
					new StringBuilder("Aggregate function ID is not a HEX string [").append(aggregateIdStr)
							.append("].")
							.toString(),
					e);
		}
	}

	private boolean isBlank(String str) {

		if (str == null || str.trim().length() < 1) {

			return true;
		} else {

			return false;
		}
	}
}
