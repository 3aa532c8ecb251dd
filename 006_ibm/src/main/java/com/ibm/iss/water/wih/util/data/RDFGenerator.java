/*
 * Builds an RDF file from two CSV files: one of pipe assets and one of links between pipes and
 * junctions. main runs the stages in a fixed order. appendStr validates both CSVs and builds an
 * intermediate XML string, and writeDoc saves it as temp.xml in the temp directory. generateRDF
 * then transforms it with the bundled pipeline.xsl, and replaceKeyWord fills in the namespace
 * placeholders. keyMap is the state shared between the stages: appendStr fills it through
 * addHashMap, and later hashCheck and elementType read and update it. The map is never cleared, so
 * its counts carry over if an instance is reused.
 */
package com.ibm.iss.water.wih.util.data;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class RDFGenerator {
	
	public static final String COPYRIGHT = "\n\n" + //$NON-NLS-1$
			"Licensed Materials - Property of IBM\n\n" + //$NON-NLS-1$
			"5725-D71\n\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2012 All Rights Reserved\n\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
			"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
			"IBM Corp.\n\n";//$NON-NLS-1$
	
	/**
	 * This declares the platform default charset, the same one writeDoc uses through getBytes, so
	 * the parser decodes temp.xml the way it was written.
	 */
	private final String XML_TITLE = "<?xml version=\"1.0\" encoding=\"" + Charset.defaultCharset().name() + "\"?>";//$NON-NLS-1$ //$NON-NLS-2$
	
	private final String CHANGE_LINES = "\n";//$NON-NLS-1$
	
	/**
	 * Maps each element name to a two-slot array. Slot 0 holds its kind: 0 for a name from the
	 * first links column, handled as a pipe, or 1 for the second column, a junction. Slot 1 counts
	 * how many links have used the name so far.
	 */
	private HashMap<String,Integer[]> keyMap = new HashMap<String, Integer[]>();
	
	private static String usage() {
		StringBuffer usage = new StringBuffer();
		usage.append("Usage: java -jar ModelUtil.jar <pipe_asset_csv_file> <pipe_link_csv_file> <rdf_file> <base_namespace> <base_namespace_name> \r\n");//$NON-NLS-1$
		usage.append("\tpipe_asset_csv_file: the absolute path of the pipe assets csv file \r\n");//$NON-NLS-1$
		usage.append("\tpipe_link_csv_file: the absolute path of the pipe links csv file \r\n");//$NON-NLS-1$
		usage.append("\trdf_file: the absolute path of the pipe line rdf file which will be generated \r\n");//$NON-NLS-1$
		usage.append("\tbase_namespace: the base namespace of the rdf file which will be generated \r\n");//$NON-NLS-1$
		usage.append("\tbase_namespace_name: the name of the base namespace\r\n");//$NON-NLS-1$
		return usage.toString();
	}

	public static void main(String[] args) {
		
		// All five arguments are required, and both input CSVs must exist; otherwise only the
		// usage text is printed.
		if (args.length == 5) {
			File assets = new File(args[0]);
			File links = new File(args[1]);
			File rdf = new File(args[2]);
			String namespace = args[3];
			String namespace_name = args[4];
			
			if (!assets.exists() || !links.exists()) {
				System.out.println(usage());
				return;
			}
			RDFGenerator generator = new RDFGenerator();
			boolean generatedSuccess;
			try {
				String xml = generator.appendStr(assets, links);
				// null means appendStr has already printed a validation message, so nothing is
				// written.
				if (xml != null) {
					/**
					 * write the intermediate xml to temp.xml
					 */
					File temp = new File(System.getProperty("java.io.tmpdir"), "temp.xml");//$NON-NLS-1$ //$NON-NLS-2$
					temp.createNewFile();
					generator.writeDoc(temp, xml);
					/**
					 * generate the model
					 */
					generatedSuccess = generator.generateRDF(temp, rdf, namespace, namespace_name);
					if (generatedSuccess) {
						System.out.println("RDF file " + rdf.getAbsolutePath() + " is generated successfully."); //$NON-NLS-1$ //$NON-NLS-2$
					} 
				}
			} catch (Exception e) {
				e.printStackTrace();
			}	 
		} else {
			System.out.println(usage());
		}
		
	}

	/**
	 * Works in two stages. The pipeline.xsl transform writes tmp.xml in the temp directory, then
	 * the placeholders are replaced into rdf. Returns false when the stylesheet is missing or the transform fails.
	 */
	private boolean generateRDF(File input, File rdf, String namespace, String namespace_name) throws IOException {
		InputStream is = this.getClass().getResourceAsStream("pipeline.xsl");//$NON-NLS-1$
		if (is == null) {
			System.out.println("XSLT does not exist!");//$NON-NLS-1$
			return false;
		}
		Source xsltSource = new StreamSource(new InputStreamReader(is, "UTF-8"));//$NON-NLS-1$
		
		// Because the name is fixed, each run overwrites the previous tmp.xml.
		File tmpFile = new File(System.getProperty("java.io.tmpdir"), "tmp.xml");//$NON-NLS-1$ //$NON-NLS-2$
		tmpFile.createNewFile();

		Source srcSource = new StreamSource(input);
		Result destResult = new StreamResult(tmpFile);
		
		try {
		  TransformerFactory transFact = TransformerFactory.newInstance();
		  // setAttribute throws IllegalArgumentException when the factory does not recognize the
		  // attribute. That exception is not among those caught below, so it reaches main's
		  // handler.
		  transFact.setAttribute("indent-number", 4); //$NON-NLS-1$
		  Transformer trans =
	        transFact.newTransformer(xsltSource);
		  // The stylesheet receives the namespace as its parameter named namespace. The namespace
		  // name is applied only afterwards, by replaceKeyWord.
		  trans.setParameter("namespace", namespace);//$NON-NLS-1$
		  trans.setOutputProperty("indent","yes"); //$NON-NLS-1$ //$NON-NLS-2$
		  trans.transform(srcSource, destResult);
		  /* replace the placeholders 'placeholder_website' and 'placeholder_sb' with the configured namespace and its name */
		  replaceKeyWord(tmpFile, rdf, namespace, namespace_name);
		  
		} catch (TransformerConfigurationException e) {
		  e.printStackTrace();
		  return false;
		} catch (TransformerFactoryConfigurationError e) {
		  e.printStackTrace();
		  return false;
		} catch (TransformerException e) {
		  e.printStackTrace();
		  return false;
		} finally {
		  is.close();
		}
		
		return true;
	}
	
	
	/**
	 * Returns the intermediate XML, or null at the first invalid line. The links file is read
	 * twice. The first pass registers every name in keyMap, so the second pass can tell pipes from
	 * junctions and count each element's links in file order.
	 */
	private String appendStr(File assets, File links) throws IOException {
		int tag;
		StringBuffer sb = new StringBuffer();
		BufferedReader br_assets = new BufferedReader(new FileReader(assets));
		BufferedReader br_links = new BufferedReader(new FileReader(links));
		String line;
		String[] ss;
		String name = null;
		String type = null;
		String location = null;
		String pipeName = null;
		String juncName = null;
		String tmpName1 = null;
		String tmpName2 = null;
		Integer type1 = -1;
		Integer type2 = -1;
		sb.append(XML_TITLE).append(CHANGE_LINES);
		sb.append("<xml>").append(CHANGE_LINES);//$NON-NLS-1$
		tag = 0;
		int  pc_point_count = -1;
		int  jc_point_count = -1;
		String pc_point_name, jc_point_name;
		
		BufferedReader br_links1 = new BufferedReader(new FileReader(links));
		try {

		// First pass: each line's first column is registered as kind 0 and its second column as
		// kind 1. A name that appears in both columns fails addHashMap and aborts the build.
		while ( (line = br_links1.readLine()) != null) {
			tmpName1 = line.split(",")[0];//$NON-NLS-1$
			tmpName2 = line.split(",")[1];//$NON-NLS-1$
			if (!addHashMap(tmpName1, 0) ) {
				return null;
			}
			if (!addHashMap(tmpName2, 1) ) {
				return null;
			}
		}
		
		while ( (line = br_assets.readLine()) != null) {
			ss = line.split(",");//$NON-NLS-1$
			
			tag++;
			if (tag > 1) {
				if (ss.length != 4) {
					System.out.println("unvalid information in assets.csv in line" + tag);//$NON-NLS-1$
					return null;
				}
				name = line.split(",")[0];//$NON-NLS-1$
				type = line.split(",")[1];//$NON-NLS-1$
				// The location is everything after the type field, minus its comma, the opening
				// quote and the last character. Example: A1,T,"31.2,121.5" gives line1
				// T,"31.2,121.5", then line2 31.2,121.5", then the location 31.2,121.5.
				String line1 = line.substring(line.indexOf(",") + 1);//$NON-NLS-1$
				String line2 = line1.substring(line1.indexOf(",") + 2);//$NON-NLS-1$
				location = line2.substring(0, line2.length() - 1);
				
				/* check the lat and long format*/
				if (!checkLocation(location)) {
					return null;
				};
								
				sb.append("<asset>").append(CHANGE_LINES);//$NON-NLS-1$
				sb.append("<name>");//$NON-NLS-1$
				sb.append(name);
				sb.append("</name>").append(CHANGE_LINES); //$NON-NLS-1$ 	
				sb.append("<type>");//$NON-NLS-1$
				sb.append(type);
				sb.append("</type>").append(CHANGE_LINES);//$NON-NLS-1$
				sb.append("<location>");//$NON-NLS-1$
				sb.append(location);
				sb.append("</location>").append(CHANGE_LINES);//$NON-NLS-1$
				sb.append("</asset>").append(CHANGE_LINES);//$NON-NLS-1$
			
			}
		}
		
		br_assets.close();
		
		
		// Second pass: no header is skipped here, and every line must hold exactly two names.
		while ( (line = br_links.readLine()) != null) {
			ss = line.split(",");//$NON-NLS-1$
			
			if (ss.length == 2) {
				tmpName1 = line.split(",")[0];//$NON-NLS-1$
				tmpName2 = line.split(",")[1];//$NON-NLS-1$
			} else {
				System.out.println("connect error in link.csv");//$NON-NLS-1$
				return null;
			}
			
			type1 = this.elementType(tmpName1);
			type2 = this.elementType(tmpName2);
			if (type1 == -1|| type2 == -1) {
				System.out.println("undefined type");//$NON-NLS-1$
				return null;
			} 
			else if (type1 == type2) {
				System.out.println("Two pipes or two junctions cannot connect directly");//$NON-NLS-1$
				return null;
			}
			else if (type1 == 0){
				pipeName = tmpName1;
				juncName = tmpName2;
			} else {
				pipeName = tmpName2;
				juncName = tmpName1;
			}
			
		
			// hashCheck raises each element's link count and returns it, so the point names number
			// an element's links from 1. A pipe's first link yields CPoint1 and its second
			// CPoint2.
			pc_point_count = hashCheck(pipeName);
			jc_point_count = hashCheck(juncName);
			if ((pc_point_count == -1)||(jc_point_count == -1)){
				return null;
			}
			
			pc_point_name = "CPoint" + pc_point_count;//$NON-NLS-1$
			jc_point_name = "CPoint" + jc_point_count;//$NON-NLS-1$
			
			sb.append("<link>").append(CHANGE_LINES);				//$NON-NLS-1$
			sb.append("<pipe>");//$NON-NLS-1$
			sb.append(pipeName);
			sb.append("</pipe>").append(CHANGE_LINES);//$NON-NLS-1$
			sb.append("<junction>");//$NON-NLS-1$
			sb.append(juncName);
			sb.append("</junction>").append(CHANGE_LINES);//$NON-NLS-1$
			sb.append("<pc_point>");//$NON-NLS-1$
			sb.append(pc_point_name);
			sb.append("</pc_point>").append(CHANGE_LINES);	//$NON-NLS-1$
			sb.append("<jc_point>");//$NON-NLS-1$
			sb.append(jc_point_name);
			sb.append("</jc_point>").append(CHANGE_LINES);	//$NON-NLS-1$
			sb.append("</link>").append(CHANGE_LINES);//$NON-NLS-1$
		}//br_link
		
		br_links.close();
		
		sb.append("</xml>").append(CHANGE_LINES);//$NON-NLS-1$
		return sb.toString();
		} finally {
			br_assets.close();
			br_links.close();
			br_links1.close();
		}
	}
	
	/**
	 * Overwrites the file with the content encoded in the platform default charset. Write and
	 * close errors are printed, not thrown, so the caller carries on regardless.
	 */
	private void writeDoc(File file, String content) {

		OutputStream out = null;
		try {

			out = new FileOutputStream(file);
			out.write(content.getBytes());
			
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally{
			if(out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
		}
	}
	/**
	 * Returns the element's link count after counting this use. It returns -1 if the name was
	 * never registered, or if a pipe would reach a third link, and then leaves the stored count
	 * unchanged. Junctions have no limit: a junction in three links gets 1, 2 and 3.
	 */
	public int hashCheck(String name) {
		int count = 0;
		Integer[] mapArray;
		if (keyMap.containsKey(name)) {
			mapArray = keyMap.get(name);
				count = mapArray[1];
				count++;
				if (count > 2 && mapArray[0] == 0) {
					System.out.println("One pipe connects more than 2 junctions");	//$NON-NLS-1$
					count = -1;
				} else {
					mapArray[1] = count;
					keyMap.put(name, mapArray);
				}
		} else {
			System.out.println("not found the element in the links.csv");//$NON-NLS-1$
			count = -1;
		}
		return count;
	}
	
	/**
	 * Registers the name with the given kind and a count of zero. Returns false when the name
	 * already holds the other kind, or when type is neither 0 nor 1. Repeating a name with the
	 * same kind replaces its entry, so its count restarts at zero.
	 */
	public boolean addHashMap(String name, int type) {
		Integer[] mapArray;
		if ( keyMap.containsKey(name) && keyMap.get(name)[0] != type) {
			System.out.println("Element should be eigher pipe or junction " + name);//$NON-NLS-1$
			return false;
		} else if ( type != 1 && type != 0) {
			System.out.println("undefined type");//$NON-NLS-1$
			return false;
		}
		mapArray = new Integer[] {type, 0 };
		keyMap.put(name, mapArray);		
		return true;
	}
	/**
	 * Returns slot 0 of the name's entry, or -1 after printing a message when the name is unknown.
	 */
	public int elementType(String name) {
		int type = -1;
		Integer[] mapArray;
		if (keyMap.containsKey(name)) {
			mapArray = keyMap.get(name);
			 type = mapArray[0];						
		} else {			
			System.out.println("not found the element in the map");//$NON-NLS-1$
		}
		return type;
	}
	/**
	 * Accepts text of the form lat,long. Each part may start with + or -, and otherwise holds only
	 * digits and dots, so spaces and exponents are rejected. Double.valueOf then rejects what the
	 * scan lets through, such as 1.2.3, a lone minus sign or an empty part. The bounds are
	 * inclusive: 90,-180 passes and 90.5,0 fails.
	 */
	public boolean  checkLocation(String location) {		
		char[] c = null;
		String[] ss = location.split(",");//$NON-NLS-1$
		if (ss.length != 2) {
			System.out.println("invalid location");//$NON-NLS-1$
			return false;
		}
		c = (ss[0]).toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (!Character.isDigit(c[i])) {
				if (i==0) {
					if ((c[i] == '+')|| (c[i] == '-')) {
						continue;
					} else {
						System.out.print("error location:" + ss[0]);//$NON-NLS-1$
						return false;
					}
				} else if (c[i] == '.') {
					continue;
				} else {
					System.out.print("error location:" + ss[0]);//$NON-NLS-1$
					return false;
				}
			}
		}
		
		c = (ss[1]).toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (!Character.isDigit(c[i])) {
				if (i==0) {
					if ((c[i] == '+')|| (c[i] == '-')) {
						continue;
					} else {
						System.out.print("error location:" + ss[1]);//$NON-NLS-1$
						return false;
					}
				} else if (c[i] == '.') {
					continue;
				} else {
					System.out.print("error location:" + ss[1]);//$NON-NLS-1$
					return false;
				}
			}
		}
		
		double latitude;
		double longitude;
		try {
			latitude = Double.valueOf(ss[0]);
			longitude = Double.valueOf(ss[1]);
		} catch (NumberFormatException e) {
			System.out.println("error location:" + location);//$NON-NLS-1$
			return false;
		}
		
		if ((latitude > 90) || (latitude < -90)) {
			System.out.println("latitude error;");//$NON-NLS-1$
			return false;
		} else {
			if ((longitude > 180) || (longitude < -180)) {
				System.out.println("invalid longtitude, " + ss[1]);//$NON-NLS-1$
				return false;
			} else {
				return true;
			}
		}
		
	}
	
	/**
	 * Copies input to output line by line, replacing both placeholders, and always returns true.
	 * replaceAll reads its replacement as a regex replacement, so a $ or backslash in namespace or
	 * namespace_name is interpreted rather than copied. Every line, the last included, ends with a
	 * newline.
	 */
	private boolean replaceKeyWord(File input, File output, String namespace, String namespace_name) throws IOException {
		StringBuffer sb = new StringBuffer();
		BufferedReader br_assets = new BufferedReader(new FileReader(input));
		String line;
		while ( (line = br_assets.readLine()) != null) {
			String line2 = line.replaceAll("placeholder_website", namespace);//$NON-NLS-1$
			String line3 = line2.replaceAll("placeholder_sb", namespace_name);//$NON-NLS-1$
			sb.append(line3);
			sb.append(CHANGE_LINES);
		}
		br_assets.close();
		writeDoc(output, sb.toString());
		return true;
	}

}
