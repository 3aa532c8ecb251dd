/*
 * Rewrites an RDF/XML difference-model document so that its difference-model and CIM elements use
 * the fixed prefixes dm and cim instead of the prefixes the input declared. The text is parsed
 * into a DOM. For each namespace URI, the root's matching xmlns declaration is removed so that its
 * old prefix can be read. Elements whose names contain that prefix are then rebuilt under the new
 * prefix, and a new xmlns declaration is set on the root. The difference-model pass runs first,
 * the CIM pass then edits the same DOM in place, and the result is serialized back to text; no
 * state is kept between calls.
 */
package com.ibm.iss.iic.model.server.internal.rdf;

import com.ibm.iss.iic.model.server.ejb.ModelAccessException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;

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
import org.xml.sax.SAXException;

public class ReplaceCIMNameSpaceToOther {

	public static final String COPYRIGHT = "\n\n" +
												"Licensed Materials - Property of Acme\n\n" +
												"Acme Integrated Information Core PID 5724-Y59\n\n" +
												"(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n" +
												"US Government Users Restricted Rights - Use, duplication or\n" +
												"disclosure restricted by GSA ADP Schedule Contract with\n" +
												"Acme Corp.\n\n";

	public ReplaceCIMNameSpaceToOther() {

	}

	/**
	 * Handles the dm prefix here, then calls replaceRDFFile(Document) for cim. That call edits doc
	 * in place, and the serialization below picks up those edits. Expects the root to declare the
	 * difference-model URI and to have a child whose name contains DifferenceModel.
	 */
	public String replaceExraDifferenceModelAndCIMFile(String fileContext)
			throws ModelAccessException {
		String result = null;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			// do not resolve external entities or DTDs
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(new ByteArrayInputStream(fileContext
					.getBytes("UTF-8")));
			Element root = doc.getDocumentElement();
			NamedNodeMap tmpMap = root.getAttributes();

			// Removes the root declaration whose value equals the difference-model URI, ignoring
			// case, and keeps its prefix: for xmlns:ns2 this returns ns2.
			String targetDMMean = removeAndGetNamespacePriff(tmpMap, doc,
					"http://iec.ch/2002/schema/CIM_difference_model#");

			NodeList tmpNodeList = root.getChildNodes();

			// Picks the last non-text child of the root whose name contains DifferenceModel, so
			// ns2:DifferenceModel matches.
			Node differeneceNode = getNodeByTagNameContainsStr(tmpNodeList,
					"DifferenceModel");
			String tmpTargetName = differeneceNode.getNodeName();
			// Keeps the name from the colon on and prefixes dm, so ns2:DifferenceModel becomes
			// dm:DifferenceModel. A name with no colon makes substring(-1) throw
			// StringIndexOutOfBoundsException.
			tmpTargetName = "dm"
					+ tmpTargetName.substring(tmpTargetName.indexOf(":"))
							.trim();
			Element tempNewDifferenceNode = doc
					.createElement(tmpTargetName);

			// Only children whose names contain the removed prefix are copied, with their content.
			// Whitespace and all other children are dropped.
			addTheNode(tempNewDifferenceNode, differeneceNode.getChildNodes(),
					targetDMMean, doc, "dm");
			root.replaceChild(tempNewDifferenceNode, differeneceNode);

			// Declares dm for the same URI whose declaration was removed above, so the renamed
			// elements stay in that namespace.
			modifyNamespacePriff(tmpMap, doc, "xmlns:dm",
					"http://iec.ch/2002/schema/CIM_difference_model#");
			replaceRDFFile(doc);
			OutputFormat format = new OutputFormat(doc);
			StringWriter stringOut = new StringWriter();
			XMLSerializer serial = new XMLSerializer(stringOut, format);
			serial.serialize(doc);
			result = stringOut.toString();
		} catch (SAXException se) {
			throw new ModelAccessException(se.getMessage(), se);
		} catch (IOException ie) {
			throw new ModelAccessException(ie.getMessage(), ie);
		} catch (ParserConfigurationException pe) {
			throw new ModelAccessException(pe.getMessage(), pe);
		}
		return result;
	}

	/**
	 * Removes the prefix declared for the CIM-generic URI. When the root declares none, the
	 * document is serialized unchanged; otherwise root children are renamed to cim and xmlns:cim
	 * is declared. Returns the text and also leaves doc changed.
	 */
	private String replaceRDFFile(Document doc) throws ModelAccessException {
		String result = null;
		Element root = doc.getDocumentElement();
		NodeList tmpNodeList = root.getChildNodes();
		NamedNodeMap tmpMap = root.getAttributes();
		String targetCIMMean = removeAndGetNamespacePriff(tmpMap, doc,
				"http://iec.ch/TC57/CIM-generic#");

		if (targetCIMMean != null) {
			replaceTheNode(root, tmpNodeList, targetCIMMean, doc, "cim");
			modifyNamespacePriff(tmpMap, doc, "xmlns:cim",
					"http://iec.ch/TC57/CIM-generic#");
		}
		OutputFormat format = new OutputFormat(doc);
		StringWriter stringOut = new StringWriter();
		XMLSerializer serial = new XMLSerializer(stringOut, format);
		try {
			serial.serialize(doc);
		} catch (IOException e) {
			throw new ModelAccessException(e.getMessage(), e);
		}
		result = stringOut.toString();
		return result;
	}

	public String replaceRDFFile(String fileContext)
			throws ModelAccessException {
		Document doc = null;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			// do not resolve external entities or DTDs
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			doc = builder.parse(new ByteArrayInputStream(fileContext
					.getBytes("UTF-8")));

		} catch (SAXException se) {
			throw new ModelAccessException(se.getMessage(), se);
		} catch (IOException ie) {
			throw new ModelAccessException(ie.getMessage(), ie);
		} catch (ParserConfigurationException pe) {
			throw new ModelAccessException(pe.getMessage(), pe);
		}
		return replaceRDFFile(doc);

	}

	/**
	 * Does not stop at the first match, so the last child whose name contains the string is
	 * returned, and null when none does. The test is a case-sensitive substring check, and text
	 * nodes are skipped.
	 */
	private Node getNodeByTagNameContainsStr(NodeList tmpNodeList, String prifxx) {
		Node needNode = null;
		for (int i = 0; i < tmpNodeList.getLength(); i++) {
			Node tmpChildNode = tmpNodeList.item(i);
			String tempNodeName = tmpChildNode.getNodeName();
			if (tempNodeName.equalsIgnoreCase("#text")) {
				continue;
			}
			if (tempNodeName.contains(prifxx)) {
				needNode = tmpChildNode;
			}
		}
		return needNode;
	}

	/**
	 * Handles each direct child of root whose name contains the old prefix, or which is
	 * rdf:Description. A prefixed element is replaced by a new element named style plus its colon
	 * suffix, with the same attributes, and its children are moved into it. Any prefixed child
	 * becomes a renamed copy holding only its attributes and text content, so nested markup is
	 * flattened to text. An rdf:Description is kept, and only its prefixed children are swapped in
	 * place. With prefix ns1, ns1:Breaker holding ns1:IdentifiedObject.name becomes cim:Breaker
	 * holding cim:IdentifiedObject.name.
	 */
	private void replaceTheNode(Node root, NodeList tmpNodeList,
			String targetCIMMean, Document doc, String style) {

		for (int i = 0; i < tmpNodeList.getLength(); i++) {

			Node tmpChildNode = tmpNodeList.item(i);

			if (tmpChildNode.getNodeName().contains(targetCIMMean)
					|| tmpChildNode.getNodeName().equalsIgnoreCase(
							"rdf:Description")) {

				boolean replaced = false;
				Node tmpNewElement = null;
				if (tmpChildNode.getNodeName().contains(targetCIMMean)) {

					String tmpTargetName = tmpChildNode.getNodeName();
					tmpTargetName = style
							+ tmpTargetName.substring(
									tmpTargetName.indexOf(":")).trim();
					tmpNewElement = addElement(tmpChildNode, doc, tmpTargetName,
							false);
					replaced = true;
				}
				NodeList tmpSubChildNodeList = tmpChildNode.getChildNodes();

				if (tmpSubChildNodeList != null
						&& tmpSubChildNodeList.getLength() > 0) {
					// copy the children first, since appending moves them out of the live list
					ArrayList<Node> subChildNodeList = new ArrayList<Node>(
							tmpSubChildNodeList.getLength());
					for (int j = 0; j < tmpSubChildNodeList.getLength(); j++) {
						Node tmpSubChildNode = tmpSubChildNodeList.item(j);
						subChildNodeList.add(tmpSubChildNode);
						if (tmpSubChildNode.getNodeName().contains(
								targetCIMMean)) {
							replaced = true;
						}

					}

					if (replaced == true) {
						for (int j = 0; j < subChildNodeList.size(); j++) {

							Node tmpSubChildNode = subChildNodeList.get(j);

							if (tmpSubChildNode.getNodeName().contains(
									targetCIMMean)) {
								String tmpSubTargetName = tmpSubChildNode
										.getNodeName();
								tmpSubTargetName = style
										+ tmpSubTargetName
												.substring(
														tmpSubTargetName
																.indexOf(":"))
												.trim();
								Node tmpSubNewElement = addElement(
										tmpSubChildNode, doc, tmpSubTargetName,
										true);

								if (tmpNewElement != null) {
									tmpNewElement.appendChild(tmpSubNewElement);
								} else {
									tmpChildNode.replaceChild(tmpSubNewElement,
											tmpSubChildNode);
								}
								addAttr(tmpSubNewElement.getAttributes(),
										tmpSubChildNode, doc);

							} else {
								// Unprefixed children, whitespace text included, move into the new
								// element so that nothing is lost when the old one is replaced.
								// Under rdf:Description they stay where they are.
								if (tmpNewElement != null) {
									tmpNewElement.appendChild(tmpSubChildNode);
								}
							}
						}

					}

				}

				if (replaced == true && tmpNewElement != null) {
					root.replaceChild(tmpNewElement, tmpChildNode);
				}

			}

		}

	}

	/**
	 * Compares each attribute value with namespaceStr, ignoring case, and returns the part of the
	 * name after the colon, as ns1 from xmlns:ns1. Returns null when no attribute matches. The
	 * matching declaration is removed from the map.
	 */
	private String removeAndGetNamespacePriff(NamedNodeMap tmpMap,
			Document doc, String namespaceStr) {
		String targetMean = null;
		for (int i = 0; i < tmpMap.getLength(); i++) {
			Node tmpNode = tmpMap.item(i);
			if (tmpNode.getNodeValue().equalsIgnoreCase(namespaceStr)) {
				targetMean = tmpNode.getNodeName();
				targetMean = targetMean
						.substring(targetMean.indexOf(":") + 1).trim();
				tmpMap.removeNamedItem(tmpNode.getNodeName());

			}
		}

		return targetMean;
	}

	private void modifyNamespacePriff(NamedNodeMap tmpMap, Document doc,
			String modifyPriiff, String namespaceStr) {
		Attr tmpAttr = doc.createAttribute(modifyPriiff);
		tmpAttr.setNodeValue(namespaceStr);
		tmpMap.setNamedItem(tmpAttr);
	}

	private void addAttr(NamedNodeMap tempNewMap, Node tempNode, Document doc) {
		NamedNodeMap tempMap = tempNode.getAttributes();
		for (int j = 0; j < tempMap.getLength(); j++) {
			Node tempAtrr = tempMap.item(j);
			Attr tempNewAtrr = doc.createAttribute(tempAtrr.getNodeName());
			tempNewAtrr.setNodeValue(tempAtrr.getNodeValue());
			tempNewMap.setNamedItem(tempNewAtrr);
		}
	}

	/**
	 * Text content is copied only when requested and non-empty. setTextContent leaves the new
	 * element with a single text node holding all the descendant text of tempNode.
	 */
	private Element addElement(Node tempNode, Document doc,
			String tmpTargetName, boolean isInsertTextContent) {
		Element tmpNewElement = doc.createElement(tmpTargetName);
		addAttr(tmpNewElement.getAttributes(), tempNode, doc);

		if (tempNode.getTextContent() != null
				&& !tempNode.getTextContent().equalsIgnoreCase("")
				&& isInsertTextContent) {
			tmpNewElement.setTextContent(tempNode.getTextContent());
		}

		return tmpNewElement;

	}

	/**
	 * Rebuilds each prefixed child of the old DifferenceModel under root, named style plus its
	 * colon suffix. Unlike replaceTheNode, this keeps the child's whole subtree.
	 */
	private void addTheNode(Node root, NodeList tmpNodeList,
			String targetCIMMean, Document doc, String style) {

		for (int i = 0; i < tmpNodeList.getLength(); i++) {

			Node tmpChildNode = tmpNodeList.item(i);

			if (tmpChildNode.getNodeName().contains(targetCIMMean)
					&& !"#text".equalsIgnoreCase(tmpChildNode.getNodeName())) {

				String tmpTargetName = tmpChildNode.getNodeName();
				tmpTargetName = style
						+ tmpTargetName
								.substring(tmpTargetName.indexOf(":")).trim();
				Element tmpNewElement = addElement(tmpChildNode, doc,
						tmpTargetName, false);
				// appendChild detaches the node from its old parent, so this moves every child, in
				// order, until the old element is empty.
				while (tmpChildNode.getFirstChild() != null) {
					tmpNewElement.appendChild(tmpChildNode.getFirstChild());
				}
				root.appendChild(tmpNewElement);
			}
		}
	}

}
