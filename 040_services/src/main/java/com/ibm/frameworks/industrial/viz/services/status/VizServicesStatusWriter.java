package com.ibm.frameworks.industrial.viz.services.status;

import com.ibm.frameworks.industrial.rsm.ConnectedEquipment;
import com.ibm.frameworks.industrial.rsm.EntityKpiInstance;
import com.ibm.frameworks.industrial.rsm.EntityKpiInstances;
import com.ibm.frameworks.industrial.rsm.ListNodeElement;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletResponse;

/**
 * Formats the RSMTree output to send to the response
 */
public class VizServicesStatusWriter {
	public static final String COPYRIGHT = "\n" + 
			"\n" + 
			"Licensed Materials - Property of Example Vendor\n" + 
			"\n" + 
			"Example Vendor Integrated Information Core PID 5724-Y59IB\n" + 
			"\n" + 
			"(C) Copyright Example Vendor 2011, All Rights Reserved\n" + 
			"\n" + 
			"US Government Users Restricted Rights - Use, duplication or\n" + 
			"disclosure restricted by GSA ADP Schedule Contract with\n" + 
			"Example Vendor\n" + 
			"\n";

	/**
	 * Starts at the root with no indent and ends the whole tree with a single line break.
	 */
	public static void printElement(
			ListNodeElement testElement, 
			HttpServletResponse response,
			boolean printConnections,
			boolean printKpis) throws IOException {
		
		printElement(testElement, response, printConnections, printKpis, 0);
		writeLine(response);
	}
	
	/**
	 * Prints the stack trace of the given exception 
	 */
	public static void write(Exception error, HttpServletResponse response) 
		throws IOException {
		
		StringWriter trace = new StringWriter();
		PrintWriter writer = new PrintWriter(trace);
		error.printStackTrace(writer);
		writer.flush();
		
		write(escapeHtml(trace.toString()), response);
	}
	
	/**
	 * Write a formatted string to the response
	 */
	public static void write(String message, HttpServletResponse response) 
		throws IOException {
		
		if (isNotBlank(message)) {
			// Bytes use the platform default charset. Null or whitespace-only text writes nothing,
			// but the stream is still flushed.
			response.getOutputStream().write(message.getBytes());
		}
		
		// flush the response
		response.getOutputStream().flush();
	}
	
	/**
	 * Write a line break to the response
	 */
	public static void writeLine(HttpServletResponse response) throws IOException {
		// This does not flush; the next write or the servlet's final flush sends it.
		response.getOutputStream().write(VizServicesStatusResources.LINE_BREAK.getBytes());
	}
		
	/**
	 * Recursive call to print the elements of the RSM Tree
	 */
	private static void printElement(
			ListNodeElement element, 
			HttpServletResponse response,
			boolean printConnections,
			boolean printKpis,
			int numberOfIndents) throws IOException {
		
		// The indent equals the depth: root 0, its children 1, and KPI or connection rows one
		// deeper than their element.
		writeIndents(numberOfIndents, response);
		
		// an element without loaded children that isn't work equipment gets a link to expand
		if (shouldExpand(element)) {
			// The anchor opens before the bullet and closes after the KPI and connection rows, so
			// they all belong to one link. getInfo().getId() must not be null here.
			write("<a href='status?subId=" + URLEncoder.encode(element.getInfo().getId().getId(), "UTF-8") + "'>", response);
		}
		
		writeBullet(element, response);
		
		writeElementData(element, response);
		
		if (printKpis &&
				element.getKpiInstances() != null && element.getKpiInstances().length > 0) {
			// The count is restored after the nested rows, because the children loop below
			// increments from the element's own depth. Without the restore, children would land
			// two levels deep.
			numberOfIndents++;
			
			for (EntityKpiInstances instances : element.getKpiInstances()) {
				writeKpiInstances(instances, numberOfIndents, response);
			}
			
			numberOfIndents--;
		}
		
		if (printConnections &&
				element.getConnectedElements() != null && 
					element.getConnectedElements().length > 0) {
			// increase the indent
			numberOfIndents++;
			
			writeConnectedElements(element.getConnectedElements(), numberOfIndents, response);
			
			// restore the indent
			numberOfIndents--;
		}
		
		// This repeats the opening test on the same element, so "</a>" is written only when an
		// anchor was opened.
		if (shouldExpand(element)) {
			// close the expand link
			write("</a>", response);
		}
		
		// print the children
		if (element.getChildren() != null && element.getChildren().size() > 0) {		
			numberOfIndents++;
			
			for (ListNodeElement child : element.getChildren()) {
				// The break comes before each child, so an element's line never ends with its own
				// break. The caller supplies the final one.
				writeLine(response);
				
				printElement(child, response, printConnections, printKpis, numberOfIndents);
			}
			
			// restore the indent
			numberOfIndents--;
		}
	}

	/**
	 * Write the label and the type of the given element
	 */
	private static void writeElementData(ListNodeElement element,
			HttpServletResponse response) throws IOException {
		
		write(escapeHtml(element.getInfo().getLabel()), response);
		
		write(VizServicesStatusResources.DASH, response);
		
		write(VizServicesStatusResources.OPEN_SECTION, response);
		write(escapeHtml(element.getInfo().getType()), response);
		write(VizServicesStatusResources.CLOSE_SECTION, response);
	}

	/**
	 * Write a bullet to connect the node with any of its 
	 * children.
	 */
	private static void writeBullet(ListNodeElement element,
			HttpServletResponse response) throws IOException {
		
		// A non-leaf with no loaded children gets EXPAND, a non-leaf with children gets CONTRACT,
		// and a leaf gets LEAF. The link uses a different test, so a childless WorkEquipment
		// non-leaf shows EXPAND without a link.
		if (!element.isLeafNode() && 
				(element.getChildren() == null || element.getChildren().size() < 1)) {
			
			// should be expandable
			write(VizServicesStatusResources.EXPAND, response);
		} else if (!element.isLeafNode() && 
				(element.getChildren() != null && element.getChildren().size() > 0)) {
			
			// should be contractable
			write(VizServicesStatusResources.CONTRACT, response);
		} else {
			// show a leaf
			write(VizServicesStatusResources.LEAF, response);
		}
	}

	/**
	 * Determines whether the given element should be expanded.  This determines
	 * the enabling of the expand link
	 */
	private static boolean shouldExpand(ListNodeElement element) {
		// A null resource class never gets a link, and "WorkEquipment" matches anywhere in the
		// class name.
		if (element.getInfo().getResourceClass() != null &&
				!element.getInfo().getResourceClass().contains("WorkEquipment") && 
				(element.getChildren() == null || element.getChildren().size() < 1)) {
			return true;
		}
		
		return false;
	}

	/**
	 * Writes the appropriate number of indents to the output stream
	 * associated with the given HTTP response
	 */
	private static void writeIndents(int numberOfIndents, 
			HttpServletResponse response) throws IOException {
		
		for (int i = 0; i < numberOfIndents; i++) {
			write(VizServicesStatusResources.INDENT, response);
		}
	}

	/**
	 * Writes the connected elements to the output stream associated
	 * with the given HTTP response
	 */
	private static void writeConnectedElements(
			ConnectedEquipment[] connectedElements,
			int numberOfIndents,			
			HttpServletResponse response) throws IOException {

		// Each connection is its own line: LEAF, the CONNECTION section, a dash, then the
		// connected id.
		for (ConnectedEquipment connectedEquipment : connectedElements) {
			writeLine(response);
			
			writeIndents(numberOfIndents, response);
			
			// show a leaf
			write(VizServicesStatusResources.LEAF, response);
			
			write(VizServicesStatusResources.OPEN_SECTION, response);
			write(VizServicesStatusResources.CONNECTION, response);
			write(VizServicesStatusResources.CLOSE_SECTION, response);
		
			write(VizServicesStatusResources.DASH, response);
			
			write(escapeHtml(connectedEquipment.getConnectedToId().getId()), response);
		}
	}

	/**
	 * Writes the given KPIs to the output stream associated
	 * with the given HTTP response
	 */
	private static void writeKpiInstances(
			EntityKpiInstances instances,
			int numberOfIndents,			
			HttpServletResponse response) throws IOException {
		
		// getInstances() must not be null; an empty array writes nothing.
		for (EntityKpiInstance instance : instances.getInstances()) {
			writeLine(response);
			
			writeIndents(numberOfIndents, response);
			
			// show a leaf
			write(VizServicesStatusResources.LEAF, response);
			
			write(VizServicesStatusResources.OPEN_SECTION, response);
			write(VizServicesStatusResources.KPI, response);
			write(VizServicesStatusResources.CLOSE_SECTION, response);
		
			write(escapeHtml(instance.getName()), response);
			
			write(VizServicesStatusResources.DASH, response);
			
			write(VizServicesStatusResources.OPEN_SECTION, response);
			write(escapeHtml(instance.getKpiInstanceId().getId()), response);
			write(VizServicesStatusResources.CLOSE_SECTION, response);
		}
	}
	
	private static boolean isNotBlank(String message) {
		if (message == null || message.trim().length() <= 0) {
			return false;
		}
		
		return true;
	}

	/**
	 * Escapes the HTML special characters of the given text; null stays null
	 */
	private static String escapeHtml(String text) {
		// A null result is later skipped by write, as blank text is.
		if (text == null) {
			return null;
		}
		
		// The capacity is only the input length; the builder grows as needed. For example, "a&b"
		// (3 chars) becomes "a&amp;b" (7 chars).
		StringBuilder escaped = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&':
				escaped.append("&amp;");
				break;
			case '<':
				escaped.append("&lt;");
				break;
			case '>':
				escaped.append("&gt;");
				break;
			case '"':
				escaped.append("&quot;");
				break;
			case '\'':
				escaped.append("&#39;");
				break;
			default:
				escaped.append(c);
			}
		}
		
		return escaped.toString();
	}
}
