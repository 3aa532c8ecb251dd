/*
 * Builds a rule-based collator from the rules of the default-locale Collator, which is read once
 * when the class loads. Each new instance therefore sorts the same way that collator does.
 */
package com.ibm.iss.iic.model.management.utils;

import java.text.Collator;
import java.text.ParseException;
import java.text.RuleBasedCollator;

public class DefaultCollator extends RuleBasedCollator {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" //$NON-NLS-1$
			+ "IBM Integrated Information Core PID 5724-Y59\n\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
			+ "IBM Corp.\n\n"; //$NON-NLS-1$
	
	private static final RuleBasedCollator defaultColl = (RuleBasedCollator) Collator.getInstance();

	public DefaultCollator() throws ParseException {
		// Copying the rules gives each instance its own collator, with its own strength and
		// decomposition settings.
		super(defaultColl.getRules());
	}
}
