/*
 * Holds one ordered pair of start and end stop ids, together with the distinct stop link extIds
 * collected for that pair from CSV input or the database.
 */
package com.ibm.iss.trans.vap.datamodel;

import java.util.HashMap;

public class StopLink
{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\n5725D70\n\n(C) Copyright Example Corp. 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
    String startStopRef;
	String endStopRef;
	/**
	 * Used as a set: each extId is stored as both key and value.
	 */
	HashMap<String, String> extIDStopLinks;

	StopLink(String start, String end)
	{
		startStopRef = start;
		endStopRef = end;
		extIDStopLinks = new HashMap<String, String>();
	}

	public String getStartStopRef()
	{
		return startStopRef;
	}

	public String getEndStopRef()
	{
		return endStopRef;
	}

	public void addExtId(String extId)
	{
		// An extId that is already present is ignored, so repeated adds keep one copy.
		if (extIDStopLinks.get(extId) == null)
			extIDStopLinks.put(extId, extId);
	}

	public String[] getExtIds()
	{
		// Order follows the HashMap's iteration and is not the order of insertion.
		return extIDStopLinks.values().toArray(
				new String[extIDStopLinks.size()]);
	}

}
