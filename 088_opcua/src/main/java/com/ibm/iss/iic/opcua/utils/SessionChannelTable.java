package com.ibm.iss.iic.opcua.utils;

import java.util.Hashtable;

import org.seltevex.ua.application.SessionChannel;

/**
 * <br><br>Purpose: Static table of SessionChannels by key; a null key
 * maps to a default entry.
 * 
 *
 */
public class SessionChannelTable {

	/**
	 * Created when the class is initialized.
	 */
	static private Hashtable<String, SessionChannel> table = new Hashtable<String, SessionChannel>();
	
	private static final String DEFAULT = "DEFAULT";
	
	public static SessionChannel get(String key)
	{					
		if (table == null)
		{
			table = new Hashtable<String, SessionChannel>();
		}
		
		// A null key is stored under "DEFAULT", so get(null) and get("DEFAULT") return the same
		// entry.
		if (key == null)
			key = DEFAULT;
		
		return table.get(key);
	}
	
	public static void put(String key, SessionChannel session)
	{					
		if (table == null)
		{
			table = new Hashtable<String, SessionChannel>();
		}
		
		if (key == null)
			key = DEFAULT;
		
		// Hashtable rejects null values, so session must not be null.
		table.put(key, session);
	}
	
	public static void remove(String key)
	{				
		if (table == null)
		{
			table = new Hashtable<String, SessionChannel>();
		}
		
		if (key == null)
			key = DEFAULT;
		
		table.remove(key);
	}
}
