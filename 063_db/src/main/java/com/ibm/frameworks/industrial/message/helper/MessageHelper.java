package com.ibm.frameworks.industrial.message.helper;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Texts of the components' message bundles: error messages by code, and formatted messages and
 * settings by key.
 * <p>
 * A component's bundle is the resource bundle com.ibm.frameworks.industrial.message.&lt;component&gt;,
 * shipped as com/ibm/frameworks/industrial/message/&lt;component&gt;.properties in the resources of
 * the part that uses it (for example ADAPTERS_DBSAD.properties holding CDIAB100E=CDIAB100E: ...). A
 * name holding a dot is taken as the full base name of a bundle.
 */
public class MessageHelper {

	private static final String CLASS_NAME = MessageHelper.class.getName();

	private static final Logger logger = Logger.getLogger(CLASS_NAME);

	private static final String BUNDLE_PACKAGE = "com.ibm.frameworks.industrial.message.";

	/**
	 * Returned by the formatted-message methods for a key the bundle does not hold.
	 */
	private static final String KEY_NOT_FOUND = "Key Not Found";

	public static final String ADAPTERS = "ADAPTERS";

	public static final String ADAPTERS_DBSAD = "ADAPTERS_DBSAD";

	public static final String ADAPTERS_OPCSAD = "ADAPTERS_OPCSAD";

	public static final String ADAPTERS_WSSAD = "ADAPTERS_WSSAD";

	public static final String GWS = "GWS";

	public static final String serverSideFacade = "serverSideFacade";

	public static final String solStudio = "solStudio";

	public static final String solMgr = "solMgr";

	public static final String solLCM = "solLCM";

	public static final String rsm = "rsm";

	public static final String modelMgmt = "modelMgmt";

	/**
	 * Base name of the model server's bundle, which the model server also loads itself.
	 */
	public static final String MODELMANAGER = BUNDLE_PACKAGE + "MODELMANAGER";

	private static MessageHelper defaultHelper;

	private MessageHelper() {
	}

	public static synchronized MessageHelper getDefault() {
		if (defaultHelper == null) {
			defaultHelper = new MessageHelper();
		}
		return defaultHelper;
	}

	/**
	 * The component's message for code, with {0}, {1}, ... replaced by args. When the bundle or the
	 * code is missing, the code followed by the arguments.
	 */
	public String getErrorMessage(String component, String code, String[] args) {
		String text = getText(component, code);
		if (text == null) {
			StringBuilder sb = new StringBuilder(String.valueOf(code));
			if (args != null) {
				for (int i = 0; i < args.length; i++) {
					sb.append(i == 0 ? ": " : ", ").append(args[i]);
				}
			}
			return sb.toString();
		}
		return args == null ? text : MessageFormat.format(text, (Object[]) args);
	}

	/**
	 * The bundle's text for key, formatted with args when there are any; "Key Not Found" when the
	 * bundle does not hold the key, null when the bundle cannot be loaded.
	 */
	public static String getFormattedMessage(String bundle, String key, Object[] args) {
		ResourceBundle resourceBundle = getBundle(bundle);
		if (resourceBundle == null) {
			return null;
		}
		String text;
		try {
			text = resourceBundle.getString(key);
		} catch (MissingResourceException e) {
			return KEY_NOT_FOUND;
		}
		return args == null ? text : MessageFormat.format(text, args);
	}

	/**
	 * Same as getFormattedMessage; also traces the result.
	 */
	public static String getFormattedDebugMessage(String bundle, String key, Object[] args) {
		String text = getFormattedMessage(bundle, key, args);
		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(bundle + " " + key + "=" + text);
		}
		return text;
	}

	private static String getText(String component, String code) {
		ResourceBundle resourceBundle = getBundle(component);
		if (resourceBundle == null || code == null) {
			return null;
		}
		try {
			return resourceBundle.getString(code);
		} catch (MissingResourceException e) {
			return null;
		}
	}

	private static ResourceBundle getBundle(String component) {
		if (component == null) {
			return null;
		}
		String baseName = component.indexOf('.') >= 0 ? component : BUNDLE_PACKAGE + component;
		try {
			return ResourceBundle.getBundle(baseName);
		} catch (MissingResourceException e) {
			if (logger.isLoggable(Level.FINE)) {
				logger.fine("no message bundle " + baseName);
			}
			return null;
		}
	}
}
