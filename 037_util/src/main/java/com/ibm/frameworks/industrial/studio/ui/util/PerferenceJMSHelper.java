package com.ibm.frameworks.industrial.studio.ui.util;

import com.ibm.frameworks.industrial.config.ConfigurationProperties;

import java.util.Collection;

/**
 * A studio user's preferences (name, value). The program has no queue or listener of its own for them, so they are
 * kept as the properties of a category named after the user, in the program's property store that
 * RSMPropertyRequestHelper reaches, on the user properties host (RSMVisualRequestHelper's userPropertieshostURL).
 * Finds answer the user's ConfigurationProperties (null when the request fails); changes answer "Successful" or the
 * exception's text.
 */
public class PerferenceJMSHelper {

	private static PerferenceJMSHelper idefault = null;

	protected PerferenceJMSHelper() {
	}

	public static synchronized PerferenceJMSHelper getDefault() {
		if (idefault == null) {
			idefault = new PerferenceJMSHelper();
		}
		return idefault;
	}

	public Object findAllPropertiesByUser(String userid) {
		return RSMPropertyRequestHelper.findByCategory(RSMVisualRequestHelper.getUserPropertieshostURL(), userid);
	}

	public String createUserProperty(String userid, String parmName, String parmValue) {
		return RSMPropertyRequestHelper.change(RSMVisualRequestHelper.getUserPropertieshostURL(), "create",
				RSMPropertyRequestHelper.property(userid, parmName, parmValue));
	}

	public String updateUserProperty(String userid, String parmName, String parmValue) {
		return RSMPropertyRequestHelper.change(RSMVisualRequestHelper.getUserPropertieshostURL(), "update",
				RSMPropertyRequestHelper.property(userid, parmName, parmValue));
	}

	public String deleteAUserProperty(String userid, String parmName) {
		return RSMPropertyRequestHelper.change(RSMVisualRequestHelper.getUserPropertieshostURL(), "delete",
				RSMPropertyRequestHelper.property(userid, parmName, null));
	}

	/** Deletes each of the user's preferences; answers the first failure's text, else "Successful". */
	@SuppressWarnings("unchecked")
	public String deleteAllUserProperty(String userid) {
		Object found = findAllPropertiesByUser(userid);
		if (found == null) {
			return "Exception: the preferences of " + userid + " could not be read";
		}
		String rslt = "Successful";
		for (ConfigurationProperties property : (Collection<ConfigurationProperties>) found) {
			String deleted = deleteAUserProperty(userid, property.getKeyname());
			if (!deleted.equals("Successful") && rslt.equals("Successful")) {
				rslt = deleted;
			}
		}
		return rslt;
	}
}
