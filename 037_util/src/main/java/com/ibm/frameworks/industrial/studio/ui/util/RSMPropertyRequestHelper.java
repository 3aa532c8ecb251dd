package com.ibm.frameworks.industrial.studio.ui.util;

import com.ibm.frameworks.industrial.base.util.IIFBaseRequestHelper;
import com.ibm.frameworks.industrial.config.ConfigurationProperties;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.frameworks.industrial.properties.IndFrwksPropertiesRemote;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Reads and changes the components' configuration properties (category, key, value) for the studio client. The
 * properties are held by the program's properties facade, whose remote view the client looks up on the services host
 * (RSMVisualRequestHelper's host, at first solStudio defaultHostName) through the suite's naming factory, signed in
 * as the base helper's user when one is set. Finds answer the facade's ConfigurationProperties (null when the request
 * fails); changes answer "Successful" or the exception's text.
 */
public class RSMPropertyRequestHelper {

	/** The remote view of the properties facade. */
	private static final String FACADE_NAME = "IIFPropertiesHandlerFacadeRemote";

	/** The program's remote bean endpoint below the host URL. */
	private static final String REMOTE_BEANS_PATH = "/tomee/ejb";

	private static final String SUCCESSFUL = "Successful";

	private static final Logger logger = Logger.getLogger(RSMPropertyRequestHelper.class.getName());

	private static RSMPropertyRequestHelper idefault = null;

	protected RSMPropertyRequestHelper() {
	}

	public static synchronized RSMPropertyRequestHelper getDefault() {
		if (idefault == null) {
			idefault = new RSMPropertyRequestHelper();
		}
		return idefault;
	}

	/** The names of the property categories. */
	public Object getCategoryList() {
		try {
			return facade(RSMVisualRequestHelper.getRsmhostURL()).findAllCategories();
		} catch (Exception e) {
			logger.log(Level.SEVERE, "The property categories could not be read", e);
			return null;
		}
	}

	/** The properties of every category, as one list. */
	public Object findAllProperties() {
		try {
			IndFrwksPropertiesRemote facade = facade(RSMVisualRequestHelper.getRsmhostURL());
			ArrayList<ConfigurationProperties> all = new ArrayList<ConfigurationProperties>();
			for (String category : facade.findAllCategories()) {
				all.addAll(facade.findAllPropertiesByCategory(property(category, null, null)));
			}
			return all;
		} catch (Exception e) {
			logger.log(Level.SEVERE, "The properties could not be read", e);
			return null;
		}
	}

	public Object findPropertyByCategory(String category) {
		return findByCategory(RSMVisualRequestHelper.getRsmhostURL(), category);
	}

	public String createProperty(String category, String keyName, String theValue) {
		return change(RSMVisualRequestHelper.getRsmhostURL(), "create", property(category, keyName, theValue));
	}

	public String updateProperty(String category, String keyName, String theValue) {
		return change(RSMVisualRequestHelper.getRsmhostURL(), "update", property(category, keyName, theValue));
	}

	public String deleteProperty(String category, String keyName) {
		return change(RSMVisualRequestHelper.getRsmhostURL(), "delete", property(category, keyName, null));
	}

	/** The properties of a category on the host (null when the request fails). */
	static Object findByCategory(String hostURL, String category) {
		try {
			return facade(hostURL).findAllPropertiesByCategory(property(category, null, null));
		} catch (Exception e) {
			logger.log(Level.SEVERE, "The properties of " + category + " could not be read", e);
			return null;
		}
	}

	/** Creates, updates or deletes a property on the host. */
	static String change(String hostURL, String operation, ConfigurationProperties property) {
		try {
			IndFrwksPropertiesRemote facade = facade(hostURL);
			if (operation.equals("create")) {
				facade.createTheProperty(property);
			} else if (operation.equals("update")) {
				facade.updateTheProperty(property);
			} else {
				facade.deleteTheProperty(property);
			}
			return SUCCESSFUL;
		} catch (Exception e) {
			logger.log(Level.SEVERE, "The property " + property.getCategory() + " " + property.getKeyname()
					+ " could not be changed (" + operation + ")", e);
			return "Exception: " + e.toString();
		}
	}

	static ConfigurationProperties property(String category, String keyName, String value) {
		ConfigurationProperties property = new ConfigurationProperties();
		property.setCategory(category);
		property.setKeyname(keyName);
		property.setValue(value);
		return property;
	}

	/** The facade's remote view on the host (solStudio defaultHostName when none is given). */
	static IndFrwksPropertiesRemote facade(String hostURL) throws NamingException {
		String host = (hostURL == null || hostURL.trim().length() == 0)
				? MessageHelper.getFormattedMessage(MessageHelper.solStudio, "defaultHostName", null) : hostURL.trim();
		Hashtable<String, String> env = new Hashtable<String, String>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
		env.put(Context.PROVIDER_URL, host + REMOTE_BEANS_PATH);
		if (IIFBaseRequestHelper.getUserName() != null && IIFBaseRequestHelper.getPassword() != null) {
			env.put(Context.SECURITY_PRINCIPAL, IIFBaseRequestHelper.getUserName());
			env.put(Context.SECURITY_CREDENTIALS, IIFBaseRequestHelper.getPassword());
		}
		InitialContext context = new InitialContext(env);
		try {
			return (IndFrwksPropertiesRemote) context.lookup(FACADE_NAME);
		} finally {
			context.close();
		}
	}
}
