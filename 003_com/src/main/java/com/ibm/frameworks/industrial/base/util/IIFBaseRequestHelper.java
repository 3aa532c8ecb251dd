package com.ibm.frameworks.industrial.base.util;

import com.ibm.frameworks.industrial.base.VizServicesBaseLogging;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Base64;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base of the clients of the suite's HTTP services: the server's base URL and credentials, and
 * GET calls answered with text or with a serialized Java object.
 */
public class IIFBaseRequestHelper {

	private static final Logger logger = Logger.getLogger(IIFBaseRequestHelper.class.getCanonicalName(),
			VizServicesBaseLogging.RESOURCE_BUNDLE);

	private static IIFBaseRequestHelper idefault = null;

	/** e.g. http://host:port, prefixed to the services' paths */
	private static String basehostURL = null;
	private static String userName = null;
	private static String password = null;

	protected IIFBaseRequestHelper() {
	}

	public static synchronized IIFBaseRequestHelper getDefault() {
		if (idefault == null) {
			idefault = new IIFBaseRequestHelper();
		}
		return idefault;
	}

	public static void setBasehostURL(String url) {
		logger.log(Level.INFO, VizServicesBaseLogging.BASE_HOST_URL, url);
		basehostURL = url;
	}

	public String getBasehostURL() {
		return basehostURL;
	}

	public static String getUserName() {
		return userName;
	}

	public static void setUserName(String name) {
		logger.log(Level.INFO, VizServicesBaseLogging.USER_NAME, name);
		userName = name;
	}

	public static String getPassword() {
		return password;
	}

	public static void setPassword(String pwd) {
		password = pwd;
	}

	/**
	 * Opens the URL, with basic authentication when a user is set (sent to the URL's own host only, not to
	 * another host a redirect leads to), and gives the answer's body.
	 */
	private InputStream open(String theURL) throws IOException {
		final URL url = new URL(theURL.trim());
		return HttpUrlConnectionHelper.withRedirects(url, new HttpAction() {
			public void doRequest(HttpURLConnection connection) throws IOException {
				connection.setUseCaches(false);
				if (userName != null && password != null
						&& connection.getURL().getAuthority().equalsIgnoreCase(url.getAuthority())) {
					String token = Base64.getEncoder().encodeToString((userName + ":" + password).getBytes("UTF-8"));
					connection.setRequestProperty("Authorization", "Basic " + token);
				}
			}
		});
	}

	/**
	 * Calls the URL and gives the answer as text; null (logged) when the call fails.
	 */
	protected String makeURLCall(String theURL) {
		try {
			InputStream in = open(theURL);
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			try {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;) {
					data.write(buffer, 0, n);
				}
			} finally {
				in.close();
			}
			logger.log(Level.FINER, VizServicesBaseLogging.NUMBER_OF_BYTE, Integer.valueOf(data.size()));
			return data.toString("UTF-8");
		} catch (IOException e) {
			logger.log(Level.SEVERE, "URL call failed: " + theURL + " " + e.toString());
			return null;
		}
	}

	/**
	 * Calls the URL and gives the Java object its answer serializes, a String as the services answer
	 * (no other class is read); null (logged) when the call fails.
	 */
	protected Object makeObjectURLCall(String theURL) {
		try {
			InputStream in = open(theURL);
			try {
				ObjectInputStream ois = new ObjectInputStream(in) {
					protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
						if (!desc.getName().equals(String.class.getName())) {
							throw new InvalidClassException(desc.getName(), "not an answer of the services");
						}
						return super.resolveClass(desc);
					}
				};
				return ois.readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			logger.log(Level.SEVERE, "URL object call failed: " + theURL + " " + e.toString());
			return null;
		}
	}
}
