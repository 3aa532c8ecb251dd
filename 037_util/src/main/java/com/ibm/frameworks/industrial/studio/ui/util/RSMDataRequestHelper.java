package com.ibm.frameworks.industrial.studio.ui.util;

import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.frameworks.industrial.rsm.ListNodeElement;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.net.Authenticator;
import java.net.URL;
import java.net.URLEncoder;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reads the RSM tree for the studio client from the visualizer services' VisualizerObjMapper servlet, whose
 * answers are Java-serialized ListNodeElement trees. The host is the one the whole tree was last read from
 * (at first solStudio defaultHostName); the caller's credentials are those of the studio's authenticator
 * (RSMVisualRequestHelper.MyAuthenticator), as for the studio's other requests.
 */
public class RSMDataRequestHelper {

	/** The servlet's path below the host URL. */
	public static final String MAPPER_PATH = "/iic_viz_services/VisualizerObjMapper";

	private static final Logger logger = Logger.getLogger(RSMDataRequestHelper.class.getName());

	private static RSMDataRequestHelper idefault = null;

	private String hostURL = MessageHelper.getFormattedMessage(MessageHelper.solStudio, "defaultHostName", null);

	protected RSMDataRequestHelper() {
	}

	public static synchronized RSMDataRequestHelper getDefault() {
		if (idefault == null) {
			idefault = new RSMDataRequestHelper();
		}
		return idefault;
	}

	/**
	 * The whole tree, trimmed on the server for the signed-in user; the host is kept for the later requests.
	 */
	public ListNodeElement getRSMTreeData(String hostNameURL, String userName) {
		if (hostNameURL != null && hostNameURL.trim().length() > 0) {
			hostURL = hostNameURL.trim();
		}
		return request("getData", null, null);
	}

	/** The sub tree below the node rsmID. */
	public ListNodeElement getRSMSubTreeData(String rsmID) {
		return request("getSubNodeData", "rsmid", rsmID);
	}

	/** The chain of the parents of the node rsmID. */
	public ListNodeElement getRSMParentTreeData(String rsmID) {
		return request("listParentTreeNodes", "fromNodeIds", rsmID);
	}

	/** The node rsmID with its measurements and connections. */
	public ListNodeElement getRSMNodeTreeData(String rsmID) {
		return request("getNodeData", "rsmid", rsmID);
	}

	private ListNodeElement request(String requestType, String parameter, String value) {
		String url = hostURL + MAPPER_PATH + "?rqstType=" + requestType;
		try {
			if (parameter != null) {
				url += "&" + parameter + "=" + URLEncoder.encode(value, "UTF-8");
			}
			Authenticator.setDefault(new RSMVisualRequestHelper.MyAuthenticator());
			InputStream in = new URL(url).openStream();
			try {
				return (ListNodeElement) new ObjectInputStream(in) {
					// only the classes of the tree: its own (and their arrays), its children lists and KPI property maps
					protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
						String name = desc.getName().replaceFirst("^\\[+L(.*);$", "$1");
						if (name.startsWith("com.ibm.frameworks.industrial.rsm.") || name.equals("java.util.ArrayList") || name.equals("java.util.HashMap")) {
							return super.resolveClass(desc);
						}
						throw new InvalidClassException(desc.getName(), "not a class of the RSM tree");
					}
				}.readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			logger.log(Level.SEVERE, "Request failed for URL: " + url, e);
			return null;
		}
	}
}
