// Stand-in for the OPC UA stack's opc.tcp transport: an in-JVM registry of bound Servers keyed by endpoint URL; every message goes through the codec both ways.
package org.seltevex.ua.application;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.seltevex.ua.builtintypes.ServiceRequest;
import org.seltevex.ua.builtintypes.ServiceResponse;
import org.seltevex.ua.common.ServiceFaultException;
import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.ServiceFault;
import org.seltevex.ua.core.StatusCodes;
import org.seltevex.ua.encoding.IEncodeable;
import org.seltevex.ua.encoding.binary.BinaryDecoder;
import org.seltevex.ua.encoding.binary.BinaryEncoder;

final class InProcessTransport {

	static final String TRANSPORT_PROFILE_URI = "http://seltevex.org/UA-Profile/Transport/uatcp-uasc-uabinary";

	private static final Map<String, Server> SERVERS = new ConcurrentHashMap<String, Server>();

	private InProcessTransport() {
	}

	static void bind(String url, Server server) throws ServiceResultException {
		String key = key(url);
		Server old = SERVERS.get(key);
		if (old != null && old != server) {
			throw new ServiceResultException(StatusCodes.Bad_ConfigurationError, "Endpoint already bound: " + url);
		}
		SERVERS.put(key, server);
	}

	static void unbind(String url, Server server) {
		try {
			SERVERS.remove(key(url), server);
		} catch (ServiceResultException e) {
			// never bound
		}
	}

	/** The server bound under the URL; the host part only has to name this machine. */
	static Server lookup(String url) throws ServiceResultException {
		Server server = SERVERS.get(key(url));
		if (server == null) {
			throw new ServiceResultException(StatusCodes.Bad_ServerNotConnected, "No server at " + url);
		}
		return server;
	}

	/** Sends the request to the server at the URL and returns its response; a ServiceFault is thrown. */
	static <Res extends ServiceResponse> Res call(String url, ServiceRequest request, Class<Res> responseType)
			throws ServiceFaultException, ServiceResultException {
		Server server = lookup(url);
		ServiceResponse response = copy(server.serve(copy(request)));
		if (response instanceof ServiceFault) {
			throw new ServiceFaultException((ServiceFault) response);
		}
		if (!responseType.isInstance(response)) {
			throw new ServiceResultException(StatusCodes.Bad_UnexpectedError,
					"Unexpected response " + response.getClass().getName());
		}
		return responseType.cast(response);
	}

	/** Encodes and decodes the message, as the wire would. */
	static <T extends IEncodeable> T copy(T message) throws ServiceResultException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new BinaryEncoder(out).putMessage(message);
		return new BinaryDecoder(out.toByteArray()).<T>getMessage();
	}

	private static String key(String url) throws ServiceResultException {
		try {
			URI uri = new URI(url.trim());
			String host = uri.getHost();
			if (host != null && !isLocal(host)) {
				return url.trim();
			}
			String path = uri.getPath() == null ? "" : uri.getPath();
			while (path.endsWith("/")) {
				path = path.substring(0, path.length() - 1);
			}
			return String.valueOf(uri.getScheme()).toLowerCase() + "://" + uri.getPort() + path;
		} catch (Exception e) {
			throw new ServiceResultException(StatusCodes.Bad_ServerUriInvalid, "Invalid endpoint URL " + url);
		}
	}

	private static boolean isLocal(String host) {
		try {
			InetAddress address = InetAddress.getByName(host);
			return address.isLoopbackAddress() || address.isAnyLocalAddress()
					|| NetworkInterface.getByInetAddress(address) != null;
		} catch (Exception e) {
			return false;
		}
	}
}
