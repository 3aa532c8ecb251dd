/*
 * Reorganises an RDF difference-model export so that each forwardDifferences and
 * reverseDifferences element holds the statement elements it points to. A constructor parses the
 * XML from a string or a file. formateExportFile then indexes the root's other child elements by
 * their first attribute value, finds the DifferenceModel child and runs the private helper once
 * for forward and once for reverse differences. The helper moves each referenced node out of the
 * root into a differences element. A file-built instance writes the tree back over its file;
 * otherwise the tree is returned as a string after a few textual rewrites.
 */
package com.ibm.iss.iic.model.server.internal.rdf;

import com.ibm.iss.iic.model.server.ModelServerConstants;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class RdfExportFormate {

	public static final String COPYRIGHT =
		"\n\n" + //$NON-NLS-1$
			"Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"\n" + //$NON-NLS-1$
			"Example Vendor Integrated Information Core PID 5724-Y59\n" + //$NON-NLS-1$
			"\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2011, All Rights Reserved\n" + //$NON-NLS-1$
			"\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
			"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
			"Example Vendor.\n" + //$NON-NLS-1$
			"\n"; //$NON-NLS-1$

	private static String CLASSNAME = RdfExportFormate.class.getName();
	private static Logger logger = Logger.getLogger(CLASSNAME, ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);
	/**
	 * Parsed tree; every later step edits it in place.
	 */
	private Document doc = null;
	/**
	 * Set by formateExportFile before it calls the helper, which replaces children of this node,
	 * so the helper must not run before it is set.
	 */
	private Node differenceModelNode = null;
	/**
	 * Non-null only for the File constructor, and then selects writing back to that file instead
	 * of returning a string.
	 */
	private File fileName = null;

	/**
	 * constructor
	 * 
	 * @param fileContext
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 */
	public RdfExportFormate(String fileContext) throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// do not resolve external entities or DTDs
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
		DocumentBuilder builder = factory.newDocumentBuilder();
		// The text is passed to the parser as characters, so no charset conversion takes place.
		doc = builder.parse(new InputSource(new StringReader(fileContext)));
	}

	/**
	 * constructor
	 * 
	 * @param fileName
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 */
	public RdfExportFormate(File fileName) throws ParserConfigurationException, SAXException, IOException {
		final String METHOD = "RdfExportFormate"; //$NON-NLS-1$
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { fileName });
		}

		this.fileName = fileName;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// do not resolve external entities or DTDs
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
		DocumentBuilder builder = factory.newDocumentBuilder();
		// The stream is closed in the finally block whether or not parsing succeeds.
		InputStream is = new FileInputStream(this.fileName);
		try {
			doc = builder.parse(is);
		}
		finally {
			is.close();
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, new Object[] { fileName });
		}
	}

	/**
	 * formate the export records, move the nodes referenced by the forward and
	 * reverse differences of the DifferenceModel node into those differences
	 * 
	 * @return the formatted document, or null when it was written to the file
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 * @throws TransformerException
	 * @throws TransformerFactoryConfigurationError
	 */
	public String formateExportFile() throws TransformerFactoryConfigurationError, TransformerException, ParserConfigurationException, SAXException, IOException {
		final String METHOD = "RdfExportFormate"; //$NON-NLS-1$
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD);
		}

		String result = null;
		Element root = doc.getDocumentElement();
		NodeList tempNodeList = root.getChildNodes();
		int nodeListNum = tempNodeList.getLength();

		// Keyed by the value of each element's first attribute; a later element with the same
		// value replaces the earlier one, so only the last one can be moved.
		Map<String, Node> nodeMap = new HashMap<String, Node>();
		for (int i = 0; i < nodeListNum; i++) {
			Node tempNode = tempNodeList.item(i);
			String tempNodeName = tempNode.getNodeName();
			// Non-element nodes are skipped. Every other non-DifferenceModel child must carry
			// at least one attribute.
			if (tempNode.getNodeType() == Node.ELEMENT_NODE && !tempNodeName.equalsIgnoreCase("#text") && !tempNodeName.contains("DifferenceModel")) { //$NON-NLS-1$ //$NON-NLS-2$
				String tempChildNodeValue = tempNode.getAttributes().item(0).getNodeValue();
				nodeMap.put(tempChildNodeValue, tempNode);
			}

			// Matches by substring, so any prefix works, and when several children match, the last
			// one wins. The root must have such a child, because the field is dereferenced right
			// after the loop.
			if (tempNodeName.contains("DifferenceModel")) { //$NON-NLS-1$
				differenceModelNode = tempNode;
			}

		}
		NodeList differenceModeChildNodeList = differenceModelNode.getChildNodes();
		// Both calls read the same live child list, so the reverse pass sees the tree as the
		// forward pass left it.
		forwardDifferenecesOReverseDifferences(differenceModeChildNodeList, nodeMap, "forwardDifferences"); //$NON-NLS-1$
		forwardDifferenecesOReverseDifferences(differenceModeChildNodeList, nodeMap, "reverseDifferences"); //$NON-NLS-1$

		// File mode indents the tree and writes it over the input file. result stays null, so the
		// string rewrites below are skipped and null is returned.
		if (fileName != null) {
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
			FileOutputStream out = new FileOutputStream(fileName);
			try {
				t.transform(new DOMSource(doc), new StreamResult(out));
			}
			finally {
				out.close();
			}
		}
		else {
			OutputFormat format = new OutputFormat(doc);
			StringWriter stringOut = new StringWriter();
			XMLSerializer serial = new XMLSerializer(stringOut, format);
			serial.serialize(doc);
			result = stringOut.toString();
		}

		// A differences element whose only attribute is the ^xsd:string reference is never
		// rewritten by the helper, so its serialized empty form is patched here. Only the first
		// exact text match is replaced; prefix, quoting and the self-closing form must all appear
		// exactly as written. For example <dm:reverseDifferences rdf:resource="^xsd:string"/>
		// becomes <dm:reverseDifferences rdf:parseType="Statements"/>.
		String scrReverse = "<dm:reverseDifferences rdf:resource=\"^xsd:string\"/>"; //$NON-NLS-1$
		String tgtReverse = "<dm:reverseDifferences rdf:parseType=\"Statements\"/>"; //$NON-NLS-1$
		int index = 0;
		if (result != null && (index = result.indexOf(scrReverse)) >= 0) {
			result = result.substring(0, index) + tgtReverse + result.substring(index + scrReverse.length());
		}

		String scrForward = "<dm:forwardDifferences rdf:resource=\"^xsd:string\"/>"; //$NON-NLS-1$
		String tgtForward = "<dm:forwardDifferences rdf:parseType=\"Statements\"/>"; //$NON-NLS-1$
		if (result != null && (index = result.indexOf(scrForward)) >= 0) {
			result = result.substring(0, index) + tgtForward + result.substring(index + scrForward.length());
		}

		// The same single rewrite applies to preconditions, which the helper never touches.
		String scrCondition = "<dm:preconditions rdf:resource=\"^xsd:string\"/>"; //$NON-NLS-1$
		String tgtCondition = "<dm:preconditions rdf:parseType=\"Statements\"/>"; //$NON-NLS-1$
		if (result != null && (index = result.indexOf(scrCondition)) >= 0) {
			result = result.substring(0, index) + tgtCondition + result.substring(index + scrCondition.length());
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		}
		return result;
	}

	/**
	 * rebuild the xml structure
	 * 
	 * @param differenceModeChildNodeList
	 * @param nodeMap
	 * @param differebcesName
	 */
	private void forwardDifferenecesOReverseDifferences(NodeList differenceModeChildNodeList, Map<String, Node> nodeMap, String differebcesName) {
		final String METHOD = "RdfExportFormate"; //$NON-NLS-1$
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { differenceModeChildNodeList, nodeMap, differebcesName });
		}

		// Gathers every DifferenceModel child whose name contains the given word, so prefixed
		// names such as dm:forwardDifferences match. Holding them in a list keeps the later
		// replaceChild calls from shifting the live NodeList under this loop.
		List<Node> tmpForwaredNodeList = new ArrayList<Node>();
		for (int i = 0; i < differenceModeChildNodeList.getLength(); i++) {
			Node tmpDifferenceChildNode = differenceModeChildNodeList.item(i);
			String differenceChileNodeName = tmpDifferenceChildNode.getNodeName();
			if (differenceChileNodeName.contains(differebcesName)) {
				tmpForwaredNodeList.add(tmpDifferenceChildNode);
			}

		}

		// Shared across all gathered elements, not reset per element. The first element with a
		// non-xsd:string attribute becomes the single target, and every referenced node found
		// afterwards is appended to it.
		Node flagForwaredNode = null;
		for (Node tmpForwaredNode : tmpForwaredNodeList) {
			tmpForwaredNode.getAttributes();

			// The count is read once; removing one attribute and adding rdf:parseType leaves it
			// unchanged.
			int forwaredNodeNum = tmpForwaredNode.getAttributes().getLength();

			for (int i = 0; i < forwaredNodeNum; i++) {
				NamedNodeMap attributesForware = tmpForwaredNode.getAttributes();
				Node tempNode = tmpForwaredNode.getAttributes().item(i);
				// The first character is dropped before comparing: "^xsd:string" gives
				// "xsd:string" and is skipped, while "#n1" gives "n1".
				String nodeStr = tempNode.getNodeValue().substring(1);

				if (!nodeStr.equals("xsd:string")) { //$NON-NLS-1$
					if (flagForwaredNode == null) {
						flagForwaredNode = tmpForwaredNode;
						// Only the target element loses its reference attribute and gains
						// rdf:parseType="Statements"; later elements keep theirs.
						attributesForware.removeNamedItem(tempNode.getNodeName());

						Attr attr = doc.createAttribute("rdf:parseType"); //$NON-NLS-1$
						attr.setValue("Statements"); //$NON-NLS-1$
						attributesForware.setNamedItem(attr);
					}

					// The lookup tries the shortened value and then the full value, so "#n1" tries
					// "n1", then "#n1". A value found under neither key leaves nothing moved.
					Node tempMeanNode = nodeMap.get(nodeStr);
					if (tempMeanNode == null) {
						tempMeanNode = nodeMap.get(tempNode.getNodeValue());
					}

					if (tempMeanNode != null) {
						// appendChild moves the node out of the root, since a DOM node has only
						// one parent.
						flagForwaredNode.appendChild(tempMeanNode);
						if (flagForwaredNode != null) {
							// For a later differences element, the target is moved into that
							// element's place, removing it. All moved nodes therefore end up in
							// one element, positioned where the last matching differences element
							// was.
							differenceModelNode.replaceChild(flagForwaredNode, tmpForwaredNode);
						}
					}
				}
			}
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, new Object[] { differenceModeChildNodeList, nodeMap, differebcesName });
		}
	}
}
