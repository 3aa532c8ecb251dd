/*
 * Builds a KML file of the pipe network from a template. The template's first Placemark is removed
 * and kept as a pattern, one copy is filled with each pipeline's start and end coordinates, and
 * the document is written as pipenetwork.kml in the target folder. verifyPoint checks each
 * coordinate pair before a copy is added, and main sets ModelAccessUtil.END_POINT from its
 * arguments before calling generate.
 */
package com.ibm.iss.water.wih.util;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.water.wih.beans.PipeLine;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 
 * Utility class for WIH
 * 
 */
public class KMLGenerator {
	public static final String COPYRIGHT = 
			"\n\nLicensed Materials - Property of IBM\n\n" + //$NON-NLS-1$ 
			"5725-D71\n\n" + //$NON-NLS-1$ 
			"(C) Copyright IBM Corp. 2012 All Rights Reserved\n\n" + //$NON-NLS-1$ 
			"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$ 
			"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$ 
			"IBM Corp.\n\n"; //$NON-NLS-1$
	private static final String kmlfilename = "pipenetwork.kml";

	private static final ISSLogger logger = WIHLogger.singleton();

	/**
	 * Requires exactly one comma, a first value within ±180 and a second within ±90; e.g. 200,10
	 * fails the first range check. A non-numeric part makes Float.parseFloat throw
	 * NumberFormatException, which is not caught here.
	 */
	public static boolean verifyPoint(String point) {
		String methodname = "KMLGenerator:verifyPoint";
		String[] coordinate = point.split(",");
		if (coordinate.length != 2) {
			logger.warning(KMLGenerator.class, methodname, "Invalid point "
					+ point);
			return false;
		}
		// the point is given as "longitude,latitude"
		float longitude = Float.parseFloat(coordinate[0]);
		float latitude = Float.parseFloat(coordinate[1]);
		if (longitude > 180.0f || longitude < -180.0f) {
			logger.warning(KMLGenerator.class, methodname, "Invalid point "
					+ point);
			return false;
		}
		if (latitude > 90.0f || latitude < -90.0f) {
			logger.warning(KMLGenerator.class, methodname, "Invalid point "
					+ point);
			return false;
		}
		return true;
	}

	public static boolean generate(String rdfPrefix, String targetFilePath) {
		String methodname = "KMLGenerator:generate";
		logger.traceEntry(KMLGenerator.class, methodname);
		try {
			Element tempElement = null;
			logger.info(KMLGenerator.class, methodname, "generating KML");
			// The template is found relative to this class's package on the classpath; if it is
			// absent, generate returns false and writes no file.
			InputStream input = KMLGenerator.class
					.getResourceAsStream("kmltemplate.xml");
			if (input == null) {
				logger.error(KMLGenerator.class, methodname,
						"Can not find template.xml file in context.");
				return false;
			}
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(input);
			NodeList nodeList = doc.getElementsByTagName("Placemark");
			Element placemark = null;
			Element parentElement = null;
			// Each pipeline's copy is cloned from tempElement, so when any pipeline is returned
			// the template must contain a Placemark; otherwise the clone throws, and the outer
			// catch logs the error and returns false.
			if (nodeList.getLength() > 0) {
				placemark = (Element) nodeList.item(0);
				parentElement = (Element) placemark.getParentNode();
				tempElement = (Element) placemark.cloneNode(true);
				// Removing the pattern keeps it out of the output; the filled copies are appended
				// to the same parent after its remaining children.
				placemark.getParentNode().removeChild(placemark);
			}
			List<PipeLine> pipeLineList = WIHUtil.queryAllPipeLine(rdfPrefix);
			Iterator<PipeLine> pipeLineIt = pipeLineList.iterator();
			while (pipeLineIt.hasNext()) {
				PipeLine pipeLine = pipeLineIt.next();

				Element cloneElement = (Element) tempElement.cloneNode(true);
				NodeList coeList = cloneElement
						.getElementsByTagName("coordinates");
				// A copy is added only when it has a coordinates element, both end assets are set
				// and both points pass verifyPoint; otherwise that pipeline is skipped.
				if (coeList.getLength() > 0) {
					Element coordinate = (Element) coeList.item(0);
					if (pipeLine.getStartAsset() != null
							&& pipeLine.getEndAsset() != null) {
						// The non-short-circuit & runs verifyPoint on both ends, so an invalid end
						// point is logged even when the start point has already failed.
						boolean validPoints = verifyPoint(pipeLine.getStartAsset()
								.getAssetIntLocation().toString())
								& verifyPoint(pipeLine.getEndAsset()
										.getAssetIntLocation().toString());
						// KML coordinates hold tuples separated by whitespace, e.g. -73.9,40.7
						// -73.8,40.6 for a two-point line.
						String line = pipeLine.getStartAsset()
								.getAssetIntLocation().toString()
								+ " "
								+ pipeLine.getEndAsset().getAssetIntLocation()
										.toString();
						if (validPoints) {
							coordinate.setTextContent(line);
							parentElement.appendChild(cloneElement);
						}
					}
				}
			}
			XMLSerializer serializer = new XMLSerializer();
			// let's make sure that targetFilePath exists before trying to write
			// the kml file.
			new File(targetFilePath).mkdirs();
			FileWriter writer = new FileWriter(
					targetFilePath + File.separator + kmlfilename);
			try {
				serializer.setOutputCharStream(writer);
				serializer.serialize(doc);
			} finally {
				// Closing in the finally block releases the file even when serialization fails.
				writer.close();
			}
			logger.info(KMLGenerator.class, methodname,
					"New pipenetwork KML file generated as " + targetFilePath
							+ File.separator + kmlfilename);

		} catch (Exception ex) {
			logger.error(KMLGenerator.class, methodname, ex.getMessage());
			logger.exception(KMLGenerator.class, methodname, ex);
			return false;
		} finally {
			logger.traceExit(KMLGenerator.class, methodname);
		}
		// Returns true only when the template was found and the file was written without an
		// exception.
		return true;
	}

	public static void main(String[] args) {
		// Requires four arguments in order and ignores any extra ones.
		if(args.length < 4) {
			System.out.println("Usage: genKML.sh <model_server_host> <model_server_port> <target_folder> <rdf_prefix>");
			return;
		}
		
		final String MODEL_SERVER_HOST = args[0];
		final String MODEL_SERVER_PORT = args[1];
		final String KML_FILE_PATH = args[2];
		final String RDF_PREFIX = args[3];

		// END_POINT is built in the same form as in ETLUtil.syncDB and is assigned before generate
		// is called.
		ModelAccessUtil.END_POINT = "http://" + MODEL_SERVER_HOST + ":"
				+ MODEL_SERVER_PORT
				+ "/iic_modelserver_ejb_HTTPRouter/ModelAccessWebService";
		if (generate(RDF_PREFIX, KML_FILE_PATH)) {
			File file = new File(KML_FILE_PATH, kmlfilename);
			System.out.println("Pipe network KML file is generated at: " + file.toString());
			System.out.println("Please manually copy the file to folder /opt/IBM/WebSphere/wp_profile1/installedApps/cell1/water_wih_portal_ear.ear/water_wih_asset_service_web.war/");
		} else {
			System.out.println("Failed generate pipe network KML");
		}
	}

}
