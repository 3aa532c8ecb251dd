package com.ibm.frameworks.industrial.base.util;

import com.ibm.frameworks.industrial.base.VizServicesBaseLogging;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Opens HTTP connections and follows the redirects they answer with, running the caller's action
 * on each connection.
 */
public class HttpUrlConnectionHelper {

	private static final Logger logger = Logger.getLogger(HttpUrlConnectionHelper.class.getCanonicalName(),
			VizServicesBaseLogging.RESOURCE_BUNDLE);

	/** The most redirects followed for one request. */
	private static final int MAX_REDIRECTS = 5;

	/** The protocol of the suite's server URLs. */
	private static final String PROTOCOL = "http";

	private HttpUrlConnectionHelper() {
	}

	/** The protocol the clients build the server's URLs with. */
	public static String getProtocol() {
		logger.log(Level.FINEST, VizServicesBaseLogging.BASE_PROTOCOL, PROTOCOL);
		return PROTOCOL;
	}

	/**
	 * Sends the request the action prepares and gives the answer's body, following up to five
	 * redirects (3xx with a Location) to the place they name.
	 *
	 * @throws IOException when the server cannot be reached or answers with an error
	 */
	public static InputStream withRedirects(URL url, HttpAction action) throws IOException {
		URL current = url;
		for (int redirects = 0;; redirects++) {
			logger.log(Level.FINER, VizServicesBaseLogging.TRACE_PERFORMING_REQUEST, current);
			HttpURLConnection connection = (HttpURLConnection) current.openConnection();
			connection.setInstanceFollowRedirects(false);
			action.doRequest(connection);
			int code = connection.getResponseCode();
			logger.log(Level.FINER, VizServicesBaseLogging.TRACE_RESPONSE_CODE, Integer.valueOf(code));
			String location = connection.getHeaderField("Location");
			if (code >= 300 && code < 400 && location != null && redirects < MAX_REDIRECTS) {
				logger.log(Level.FINER, VizServicesBaseLogging.TRACE_FOLLOWING_REDIRECT, Integer.valueOf(code));
				current = new URL(current, location);
				logger.log(Level.FINER, VizServicesBaseLogging.TRACE_FOLLOWING_REDIRECT_URL, current);
				connection.disconnect();
				continue;
			}
			if (code >= 300 && code < 400 && location != null) {
				connection.disconnect();
				throw new IOException("More than " + MAX_REDIRECTS + " redirects for " + url);
			}
			return connection.getInputStream();
		}
	}
}
