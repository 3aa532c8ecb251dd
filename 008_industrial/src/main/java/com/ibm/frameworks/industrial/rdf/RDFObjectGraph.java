package com.ibm.frameworks.industrial.rdf;

import java.util.ArrayList;

/**
 * The object graph of connectivity diagrams that model management loads (its objectGraphs XML):
 * the instances, connections, measurements and work equipment found in the diagrams.
 */
public class RDFObjectGraph {

	/** The namespace of the object graph XML that model management reads. */
	public static final String NAMESPACE = "http://www.ibm.com/objgraph";

	/**
	 * One list of the graph.
	 */
	public static class Data<T> {
		private final ArrayList<T> list = new ArrayList<T>();

		public ArrayList<T> getList() {
			return list;
		}
	}

	private final Data<RdfInstance> instanceData = new Data<RdfInstance>();
	private final Data<RDFConnection> connectionData = new Data<RDFConnection>();
	private final Data<RdfMeasurement> measurementData = new Data<RdfMeasurement>();
	private final Data<RDFWorkEquipment> workEquipmentData = new Data<RDFWorkEquipment>();

	public Data<RdfInstance> getInstanceData() {
		return instanceData;
	}

	public Data<RDFConnection> getConnectionData() {
		return connectionData;
	}

	public Data<RdfMeasurement> getMeasurementData() {
		return measurementData;
	}

	public Data<RDFWorkEquipment> getWorkEquipmentData() {
		return workEquipmentData;
	}

	/**
	 * Gives the graph as an objectGraphs document holding one objectGraph. The instances element is
	 * always written; the other lists only when they hold something.
	 */
	public String toRdfXML() {
		StringBuilder sb = new StringBuilder();
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		sb.append("<objectGraphs xmlns=\"").append(NAMESPACE).append("\">\n");
		sb.append(" <objectGraph>\n");
		sb.append("  <instances>\n");
		for (RdfInstance instance : instanceData.getList()) {
			sb.append(instance.toRdfXML(3));
		}
		sb.append("  </instances>\n");
		if (!connectionData.getList().isEmpty()) {
			sb.append("  <connections>\n");
			for (RDFConnection connection : connectionData.getList()) {
				sb.append(connection.toRdfXML(3));
			}
			sb.append("  </connections>\n");
		}
		if (!measurementData.getList().isEmpty()) {
			sb.append("  <measurements>\n");
			for (RdfMeasurement measurement : measurementData.getList()) {
				sb.append(measurement.toRdfXML(3));
			}
			sb.append("  </measurements>\n");
		}
		if (!workEquipmentData.getList().isEmpty()) {
			sb.append("  <workEquipments>\n");
			for (RDFWorkEquipment workEquipment : workEquipmentData.getList()) {
				sb.append(workEquipment.toRdfXML(3));
			}
			sb.append("  </workEquipments>\n");
		}
		sb.append(" </objectGraph>\n");
		sb.append("</objectGraphs>\n");
		return sb.toString();
	}

	/** Appends an element with text content, left out when the value is null. */
	static void element(StringBuilder sb, int indent, String name, String value) {
		if (value == null) {
			return;
		}
		indent(sb, indent).append('<').append(name).append('>');
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			default: sb.append(c);
			}
		}
		sb.append("</").append(name).append(">\n");
	}

	static StringBuilder indent(StringBuilder sb, int indent) {
		for (int i = 0; i < indent; i++) {
			sb.append(' ');
		}
		return sb;
	}

	/** Whether a model id was made up for something new in a diagram (DumpObjectGraphs' genrdfid: prefix). */
	static boolean isGenerated(String rsmID) {
		return rsmID != null && rsmID.startsWith("genrdfid:");
	}

	static boolean isValidString(String value) {
		return value != null && value.trim().length() > 0;
	}
}
