// Stand-in for the OPC UA stack's EndpointUtil: filters and orders endpoint descriptions a client discovered.
package org.seltevex.ua.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.seltevex.ua.core.EndpointDescription;
import org.seltevex.ua.core.MessageSecurityMode;
import org.seltevex.ua.transport.security.SecurityPolicy;

public final class EndpointUtil {

	private EndpointUtil() {
	}

	/** Keeps the endpoints whose URL uses the given scheme, e.g. "opc.tcp". */
	public static EndpointDescription[] selectByProtocol(EndpointDescription[] endpoints, String protocol) {
		List<EndpointDescription> result = new ArrayList<EndpointDescription>();
		for (EndpointDescription e : endpoints) {
			String url = e.getEndpointUrl();
			if (url != null && url.toLowerCase().startsWith(protocol.toLowerCase() + ":")) {
				result.add(e);
			}
		}
		return result.toArray(new EndpointDescription[result.size()]);
	}

	public static EndpointDescription[] selectByMessageSecurityMode(EndpointDescription[] endpoints, MessageSecurityMode mode) {
		List<EndpointDescription> result = new ArrayList<EndpointDescription>();
		for (EndpointDescription e : endpoints) {
			if (e.getSecurityMode() == mode) {
				result.add(e);
			}
		}
		return result.toArray(new EndpointDescription[result.size()]);
	}

	public static EndpointDescription[] selectBySecurityPolicy(EndpointDescription[] endpoints, SecurityPolicy policy) {
		List<EndpointDescription> result = new ArrayList<EndpointDescription>();
		for (EndpointDescription e : endpoints) {
			if (policy.getPolicyUri().equals(e.getSecurityPolicyUri())) {
				result.add(e);
			}
		}
		return result.toArray(new EndpointDescription[result.size()]);
	}

	/** Orders by ascending security level, so the most secure endpoint comes last. */
	public static EndpointDescription[] sortBySecurityLevel(EndpointDescription[] endpoints) {
		EndpointDescription[] result = endpoints.clone();
		Arrays.sort(result, new Comparator<EndpointDescription>() {
			public int compare(EndpointDescription a, EndpointDescription b) {
				return level(a) - level(b);
			}
		});
		return result;
	}

	private static int level(EndpointDescription e) {
		return e.getSecurityLevel() == null ? 0 : e.getSecurityLevel().intValue();
	}
}
