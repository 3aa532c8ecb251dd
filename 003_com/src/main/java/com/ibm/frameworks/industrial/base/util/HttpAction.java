package com.ibm.frameworks.industrial.base.util;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * What a caller does with a connection before it is answered: set the method, headers, timeouts and
 * body. HttpUrlConnectionHelper runs it again on each connection a redirect leads to.
 */
public interface HttpAction {

	void doRequest(HttpURLConnection connection) throws IOException;
}
