package com.ibm.is.iic.properties;

import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Properties kept by the server as a resource environment entry: load(jndiName) looks the entry
 * up and takes its properties.
 */
public class IICProperties extends Properties {

	private static final long serialVersionUID = 1L;

	private static final String CLASS_NAME = IICProperties.class.getName();

	private static final Logger logger = Logger.getLogger(CLASS_NAME);

	/**
	 * Adds the properties of the resource environment entry bound at jndiName. An entry that
	 * cannot be found, or is no map of properties, is logged and adds nothing.
	 *
	 * @param jndiName the name of the entry
	 */
	public void load(String jndiName) {
		try {
			Object entry = new InitialContext().lookup(jndiName);
			if (entry instanceof Map) {
				putAll((Map<?, ?>) entry);
			} else {
				logger.logp(Level.SEVERE, CLASS_NAME, "load", jndiName + " holds no properties: " + entry);
			}
		} catch (NamingException e) {
			logger.logp(Level.SEVERE, CLASS_NAME, "load", "Cannot find the properties " + jndiName + ": " + e, e);
		}
	}
}
