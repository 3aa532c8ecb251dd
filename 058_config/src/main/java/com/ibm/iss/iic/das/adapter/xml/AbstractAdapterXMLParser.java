package com.ibm.iss.iic.das.adapter.xml;

import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * DOM helpers of the adapter XML parsers: a document builder, and lookups of elements, attributes
 * and text by local name (whatever the prefix).
 */
public abstract class AbstractAdapterXMLParser<T> implements IAdapterXMLParser<T> {

	private final DocumentBuilderFactory factory;

	protected AbstractAdapterXMLParser() throws ParserConfigurationException {
		factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
	}

	/**
	 * A new builder (builders are not thread-safe).
	 */
	protected DocumentBuilder getBuilder() {
		try {
			return factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The first element among the nodes whose local name is name, or null.
	 */
	protected Node lookupNode(NodeList nodes, String name) {
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE && name.equals(extractBasicNodeName(node.getNodeName()))) {
				return node;
			}
		}
		return null;
	}

	/**
	 * The node name without its prefix: "tns:Adapter" gives "Adapter".
	 */
	protected String extractBasicNodeName(String nodeName) {
		return nodeName == null ? null : nodeName.substring(nodeName.indexOf(':') + 1);
	}

	/**
	 * The value of the node's attribute, or null when it has none.
	 */
	protected String extractNodeAttr(String attrName, Node node) {
		if (node.getAttributes() == null) {
			return null;
		}
		Node attr = node.getAttributes().getNamedItem(attrName);
		return attr == null ? null : attr.getNodeValue();
	}

	/**
	 * The text of the node, trimmed.
	 */
	protected String extractNodeValue(Node node) {
		String text = node.getTextContent();
		return text == null ? "" : text.trim();
	}

	/**
	 * The text with the XML special characters written as references; "" for null.
	 */
	public static String checkXMLEscapeChars(String text) {
		if (text == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&apos;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	protected abstract String getParserName();

	protected abstract URL getSchemaURL();
}
