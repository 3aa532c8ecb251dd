/*
 * Holds the nodes and links of one diagram and writes them as XML in toString. It writes the
 * diagram element, then each node with its attributes, then each link with its ends and
 * attributes, one element per line. Every name and value passes through escape, so a null becomes
 * an empty string and markup characters cannot break the output.
 */
package com.ibm.frameworks.industrial.jviews;

import java.util.ArrayList;
import java.util.Map;

/**
 * A dumped diagram: its name, nodes and links. toString gives it as XML, e.g.
 * &lt;Diagram name="P1"&gt;&lt;Node id="n1" tag="Pump"&gt;&lt;Attribute name="rsmid" value="..."/&gt;&lt;/Node&gt;
 * &lt;Connection id="c1" tag="Pipe" from="n1" to="n2"&gt;...&lt;/Connection&gt;&lt;/Diagram&gt;.
 */
public class DiagramObject {

	private String diagramName;
	private ArrayList<NodeObject> listNodes = new ArrayList<NodeObject>();
	private ArrayList<ConnectionObject> listConnections = new ArrayList<ConnectionObject>();

	public String getDiagramName() {
		return diagramName;
	}

	public void setDiagramName(String diagramName) {
		this.diagramName = diagramName;
	}

	public ArrayList<NodeObject> getListNodes() {
		return listNodes;
	}

	/**
	 * Replaces the list. The getter returns the live list, so callers can also add to it directly.
	 */
	public void setListNodes(ArrayList<NodeObject> listNodes) {
		this.listNodes = listNodes;
	}

	public ArrayList<ConnectionObject> getListConnections() {
		return listConnections;
	}

	public void setListConnections(ArrayList<ConnectionObject> listConnections) {
		this.listConnections = listConnections;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<Diagram name=\"").append(escape(diagramName)).append("\">\n");
		for (NodeObject node : listNodes) {
			sb.append(" <Node id=\"").append(escape(node.getNodeID())).append("\" tag=\"").append(escape(node.getTag())).append("\">\n");
			appendAttributes(sb, node.getAttributes());
			sb.append(" </Node>\n");
		}
		for (ConnectionObject con : listConnections) {
			sb.append(" <Connection id=\"").append(escape(con.getId())).append("\" tag=\"").append(escape(con.getTag()))
				.append("\" from=\"").append(escape(con.getConnectFromID())).append("\" to=\"").append(escape(con.getConnectToID()))
				.append("\">\n");
			appendAttributes(sb, con.getAttributes());
			sb.append(" </Connection>\n");
		}
		sb.append("</Diagram>\n");
		return sb.toString();
	}

	/**
	 * Writes one Attribute element per map entry, in the map's iteration order. A null value is
	 * written as an empty value.
	 */
	private static void appendAttributes(StringBuilder sb, Map<String, Object> attributes) {
		for (Map.Entry<String, Object> attribute : attributes.entrySet()) {
			sb.append("  <Attribute name=\"").append(escape(attribute.getKey())).append("\" value=\"")
				.append(escape(attribute.getValue() == null ? null : attribute.getValue().toString())).append("\"/>\n");
		}
	}

	/**
	 * Escapes double quotes as well as <, > and &, because values sit inside double-quoted
	 * attributes. For example, a&"b" becomes a&amp;&quot;b&quot;. A null gives the empty string.
	 */
	private static String escape(String text) {
		if (text == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
