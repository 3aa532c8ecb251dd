/*
 * Merges two RDF difference-model exports by copying the forwardDifferences elements of the insert
 * document into the DifferenceModel of the delete document, which is then returned as a string.
 * The constructor parses both texts. merge locates each DifferenceModel with findDifference, lists
 * the insert side's forwardDifferences with findForwardDifferencesNode, and rebuilds each one node
 * by node inside the delete document. Reverse differences and preconditions of the insert document
 * are not copied.
 */
package com.ibm.iss.iic.model.server.internal.rdf;

import com.ibm.iss.iic.model.server.ModelServerConstants;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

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

public class RdfExportMerge {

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

	private static String CLASSNAME = RdfExportMerge.class.getName();
	private static Logger logger = Logger.getLogger(CLASSNAME, ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);

	/**
	 * Target of the merge. merge appends into it, so a second call appends the same forward
	 * differences again.
	 */
	private Document deleteDoc = null;
	/**
	 * Only read; its nodes are copied, never moved.
	 */
	private Document insertDoc = null;

	/**
	 * constructor
	 * 
	 * @param deleteFileContext
	 * @param insertFileContext
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 */
	public RdfExportMerge(String deleteFileContext, String insertFileContext) throws ParserConfigurationException, SAXException, IOException {
		final String METHOD = "RdfExportMerge"; //$NON-NLS-1$
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { deleteFileContext, insertFileContext });
		}

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// do not resolve external entities or DTDs
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
		DocumentBuilder builder = factory.newDocumentBuilder();
		// One builder parses both texts in turn, delete first. A malformed text throws
		// SAXException and no instance is created.
		deleteDoc = builder.parse(new InputSource(new StringReader(deleteFileContext)));
		insertDoc = builder.parse(new InputSource(new StringReader(insertFileContext)));

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		}
	}

	/**
	 * merge the forward differences of the insert document into the delete document
	 * 
	 * @return the merged document
	 * @throws IOException
	 */
	public String merge() throws IOException {
		final String METHOD = "merge"; //$NON-NLS-1$
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD);
		}

		// Both documents need a DifferenceModel child of the root. A null for the insert side is
		// dereferenced inside findForwardDifferencesNode, and a null for the delete side is
		// dereferenced when appending below.
		Node deleteDifferNode = findDifference(deleteDoc);
		Node insertDifferNode = findDifference(insertDoc);

		List<Node> inserForwardList = findForwardDifferencesNode(insertDifferNode);
		for (Node inserForwardNode : inserForwardList) {
			// Nodes are rebuilt through deleteDoc rather than appended directly, because a DOM
			// node owned by insertDoc cannot be inserted into deleteDoc. createElement keeps the
			// qualified name, such as dm:forwardDifferences, but sets no namespace URI.
			Node tmpNewForWardNode = deleteDoc.createElement(inserForwardNode.getNodeName());

			NamedNodeMap attributesForware = tmpNewForWardNode.getAttributes();

			// The attribute is named plain parseType, without the rdf prefix RdfExportFormate
			// uses. The source element's own attributes are not copied, so this is its only
			// attribute.
			Attr attr = deleteDoc.createAttribute("parseType");
			attr.setValue("Statements");
			attributesForware.setNamedItem(attr);

			NodeList inserForwardNodeList = inserForwardNode.getChildNodes();
			// Only element children are copied at this level; text and other nodes are dropped.
			for (int i = 0; i < inserForwardNodeList.getLength(); i++) {
				Node insertForwardNodeSub = inserForwardNodeList.item(i);
				if (insertForwardNodeSub == null || insertForwardNodeSub.getNodeType() != Node.ELEMENT_NODE) {
					continue;
				}

				Node tmpinsertForwardNodeSub = deleteDoc.createElement(insertForwardNodeSub.getNodeName());
				NamedNodeMap tmpAttributesForwareSub = tmpinsertForwardNodeSub.getAttributes();
				NamedNodeMap attributesForwareSub = insertForwardNodeSub.getAttributes();
				for (int j = 0; j < attributesForwareSub.getLength(); j++) {
					// Attributes whose value equals #text, in any letter case, are left out; every
					// other attribute keeps its name and value.
					if (!attributesForwareSub.item(j).getNodeValue().equalsIgnoreCase("#text")) {
						Attr attrSub = deleteDoc.createAttribute(attributesForwareSub.item(j).getNodeName());
						attrSub.setValue(attributesForwareSub.item(j).getNodeValue());
						tmpAttributesForwareSub.setNamedItem(attrSub);
					}
				}

				NodeList inserFSubNodeList = insertForwardNodeSub.getChildNodes();
				// Grandchildren are the deepest level rebuilt as elements.
				for (int h = 0; h < inserFSubNodeList.getLength(); h++) {
					Node inserFsubNode = inserFSubNodeList.item(h);
					// Text nodes, comments and other non-element nodes at this level are skipped.
					if (inserFsubNode.getNodeType() == Node.ELEMENT_NODE) {
						Element tmpinserFsubNode = deleteDoc.createElement(inserFsubNode.getNodeName());
						// Non-empty text content is copied as flat text, which drops any nested
						// markup. Otherwise only the first attribute is copied, and an element with
						// none is copied empty.
						if (inserFsubNode.getTextContent() != null && !inserFsubNode.getTextContent().equals("")) {
							tmpinserFsubNode.setTextContent(inserFsubNode.getTextContent());
						}
						else if (inserFsubNode.getAttributes().getLength() > 0) {
							Attr tmpAttr = deleteDoc.createAttribute(inserFsubNode.getAttributes().item(0).getNodeName());
							tmpAttr.setValue(inserFsubNode.getAttributes().item(0).getNodeValue());
							tmpinserFsubNode.setAttributeNode(tmpAttr);
						}
						tmpinsertForwardNodeSub.appendChild(tmpinserFsubNode);
					}
				}

				tmpNewForWardNode.appendChild(tmpinsertForwardNodeSub);
			}
			// Each rebuilt element is appended after the existing children of the delete
			// document's DifferenceModel, in the insert document's order.
			deleteDifferNode.appendChild(tmpNewForWardNode);
		}

		// The whole delete document is serialized with the Xerces XMLSerializer. Unlike
		// RdfExportFormate, no textual rewriting follows.
		OutputFormat format = new OutputFormat(deleteDoc);
		StringWriter stringOut = new StringWriter();
		XMLSerializer serial = new XMLSerializer(stringOut, format);
		serial.serialize(deleteDoc);
		String result = stringOut.toString();

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		}
		return result;
	}

	/**
	 * find the DifferenceModel node among the children of the document root
	 * 
	 * @param doc
	 * @return the last matching node, or null if there is none
	 */
	private Node findDifference(Document doc) {
		final String METHOD = "findDifference"; //$NON-NLS-1$
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { doc });
		}

		// Scans only direct children of the root, matching any node whose name contains
		// DifferenceModel. When several match, the last one wins, and null is returned when none
		// does.
		Element root = doc.getDocumentElement();
		NodeList tempNodeList = root.getChildNodes();
		int nodeListNum = tempNodeList.getLength();
		Node differenceModelNode = null;
		for (int i = 0; i < nodeListNum; i++) {
			Node tempNode = tempNodeList.item(i);
			String tempNodeName = tempNode.getNodeName();

			if (tempNodeName.contains("DifferenceModel")) { //$NON-NLS-1$
				differenceModelNode = tempNode;
			}

		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, new Object[] { doc });
		}
		return differenceModelNode;
	}

	/**
	 * find the forwardDifferences children of the DifferenceModel node
	 * 
	 * @param differenceModelNode
	 * @return the forwardDifferences nodes
	 */
	private List<Node> findForwardDifferencesNode(Node differenceModelNode) {
		final String METHOD = "findForwardDifferencesNode"; //$NON-NLS-1$
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { differenceModelNode });
		}

		// Returns the direct children whose names contain forwardDifferences, in document order,
		// possibly as an empty list. The argument must not be null.
		NodeList differenceModeChildNodeList = differenceModelNode.getChildNodes();
		List<Node> tmpForwaredNodeList = new ArrayList<Node>();
		for (int i = 0; i < differenceModeChildNodeList.getLength(); i++) {
			Node tmpDifferenceChildNode = differenceModeChildNodeList.item(i);
			String differenceChileNodeName = tmpDifferenceChildNode.getNodeName();
			if (differenceChileNodeName.contains("forwardDifferences")) {
				tmpForwaredNodeList.add(tmpDifferenceChildNode);
			}
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, new Object[] { differenceModelNode });
		}
		return tmpForwaredNodeList;
	}

}
