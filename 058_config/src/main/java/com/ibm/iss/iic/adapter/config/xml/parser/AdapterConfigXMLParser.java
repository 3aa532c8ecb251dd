/*
 * Turns adapter configuration XML into objects and back. isValidXML checks text against the
 * AdaptersConfig.xsd schema kept beside this class, and it reports a failure only by throwing
 * SAXException. parse walks the DOM from the AdaptersConfig root through each Adapter element to
 * its property children, building one EndpointAdapter per adapter with its AdapterPropertyItem
 * entries and collecting them in an AdapterConfigurer. buildConfigXML goes the other way, writing
 * a list of EndpointAdapter objects as tns-prefixed XML of the same shape. Callers such as
 * IICAdapterConfigWeb get the one shared instance from getInstance and call isValidXML before
 * parse.
 */
package com.ibm.iss.iic.adapter.config.xml.parser;

import com.ibm.iss.iic.das.adapter.xml.AbstractAdapterXMLParser;
import com.ibm.iss.iic.das.adapter.xml.IAdapterXMLParser;
import com.ibm.iss.iic.das.props.AdapterConfigurer;
import com.ibm.iss.iic.das.props.AdapterPropertyItem;
import com.ibm.iss.iic.das.props.EndpointAdapter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.XMLConstants;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class AdapterConfigXMLParser extends AbstractAdapterXMLParser {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n"
			+ "IBM Integrated Information Core PID 5724-Y59IB\n\n"
			+ "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n"
			+ "IBM Corp.\n\n";
	private static final String CLASS_NAME = AdapterConfigXMLParser.class.getName();
	private static final Logger logger = Logger.getLogger(AdapterConfigXMLParser.CLASS_NAME);

	private static final String PARSER_NAME = "AdapterConfig";

	/**
	 * Created on the first getInstance call and then returned to every later caller.
	 */
	private static IAdapterXMLParser<AdapterConfigurer> parser = null;
	
	/**
	 * Private, so instances come only through getInstance.
	 */
	private AdapterConfigXMLParser() throws ParserConfigurationException {
	}

	public static IAdapterXMLParser<AdapterConfigurer> getInstance() throws ParserConfigurationException {
		if (parser == null) {
			parser = new AdapterConfigXMLParser();
		} 
		
		return parser;
	}

	@Override
	public void isValidXML(String configXml) throws SAXException, IOException {
		final String METHOD_NAME = "isValidXMLConfig"; 
		
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

        // Create a parser based on a schema.
        SchemaFactory factory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
        // Resolved relative to this class's package; getSchemaURL returns the same resource.
        URL schemaURL = AdapterConfigXMLParser.class.getResource("AdaptersConfig.xsd");
        Schema schema = factory.newSchema(schemaURL);

        // isValid file against the schema.
        Validator validator = schema.newValidator();
        // the submitted xml may not pull in external DTDs or entities
        validator.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
        // The text is encoded as UTF-8 bytes, which matches the encoding that buildConfigXML
        // declares in its XML header.
        InputStream input = new ByteArrayInputStream(configXml.getBytes("UTF-8"));
   		Source xmlSource = new StreamSource(input);
   		try {
	        validator.validate(xmlSource);
   		} catch (SAXException ex) {
   			// The exception is logged and rethrown unchanged, so the caller can show its message
   			// to the user.
   			if (logger.isLoggable(Level.FINE)) {
   				logger.fine("Invalid config xml.");
   			}
   			throw ex;
   		} 

		
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

	}

	
	@Override
	public AdapterConfigurer parse(String configXml) throws SAXException, IOException {
		final String METHOD_NAME = "parse(String configXml)"; 
		
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		AdapterConfigurer adapterConfig = new AdapterConfigurer();

		InputStream input = new ByteArrayInputStream(configXml.getBytes("UTF-8"));
		Document requestDoc = getBuilder().parse( input ); 
		
		NodeList nodes = requestDoc.getChildNodes();
		
		if (nodes != null) {
			// When no AdaptersConfig node is found, the returned configurer holds no adapters.
			Node adaptersConfigNode = lookupNode(nodes, AdapterConfigConstants.XML_ADAPTERSCONFIG);
			if (adaptersConfigNode != null) {
				
				NodeList adapterNodes = adaptersConfigNode.getChildNodes();
				
				if (logger.isLoggable(Level.FINE))
					logger.fine("Total adapter nodes: " + adapterNodes.getLength());
				
				
				if (adapterNodes != null && adapterNodes.getLength() > 0) {
					for (int i = 0 ; i < adapterNodes.getLength() ; i ++) {
						Node adapterNode = adapterNodes.item(i);
						
						// the node is "Adapter"
						String adapterNodeName = extractBasicNodeName(adapterNode.getNodeName());
						
						// The test asks whether "Adapter" ends with the extracted name. Whitespace
						// text nodes between elements are named "#text", for example, and so are
						// skipped here.
						if (! AdapterConfigConstants.XML_ADAPTER.endsWith(adapterNodeName)) {
							
							if (logger.isLoggable(Level.FINE))
								logger.fine("Skip node name: " + adapterNodeName);
							
							continue;
						}
						
		        		String serverId = extractNodeAttr(AdapterConfigConstants.XML_SERVERID, adapterNode);
		        		String adapterId = extractNodeAttr(AdapterConfigConstants.XML_ADAPTERID, adapterNode);
		        		String adapterType = extractNodeAttr(AdapterConfigConstants.XML_TYPE, adapterNode);
		        		String logicalId = extractNodeAttr(AdapterConfigConstants.XML_LOGICALID, adapterNode);
		                String bindingName = extractNodeAttr(AdapterConfigConstants.XML_BINDINGNAME, adapterNode);
		                // The adapter name comes from an attribute called name, the same constant
		                // that names the property child element below.
		                String adapterName = extractNodeAttr(AdapterConfigConstants.XML_NAME, adapterNode);
		                String adapterDesc = extractNodeAttr(AdapterConfigConstants.XML_DESCRIPTION, adapterNode);
		                
		                if (logger.isLoggable(Level.FINE)) 
		                	logger.fine("Adapter serverId: " + serverId + ", adapterId: " + adapterId + ", type: " + adapterType 
		                			+ ", logicalId: " + logicalId + ", bindingName: " + bindingName);
		                
		                // The constructor takes adapterId before serverId, and type after
		                // logicalId, which differs from the order in which the attributes are read
		                // above.
		                EndpointAdapter adapter = new EndpointAdapter(adapterId, serverId, logicalId, adapterType, adapterName, bindingName, adapterDesc);
		                
		                if (logger.isLoggable(Level.FINE)) 
		                	logger.fine("Adapter in XML: " + adapter);
		                
		                
		    			// Every child of an Adapter is treated as a possible property, including
		    			// text nodes; a text node has no children, so its fields stay empty and
		    			// the check below drops it.
		    			NodeList propertyNodes = adapterNode.getChildNodes();
		    			if (propertyNodes != null) {
	    	    			for (int j = 0 ; j < propertyNodes.getLength(); j++) {
	    	    				Node propertyNode = propertyNodes.item(j);
	    	    				
		    					NodeList properties = propertyNode.getChildNodes();
		    					
	    	    				// Empty-string defaults mean that a missing child element yields
	    	    				// "" rather than null.
	    	    				String propertyCategory = "";
	    	    				String propertyName = "";
	    	    				String propertyValue = "";
	    	    				String propertyType = "";
	    	    				String propertyDesc = "";
		    					
		    					for (int k = 0 ; k < properties.getLength() ; k++) {
		    						Node property = properties.item(k);

		    						String propertyNodeName = extractBasicNodeName(property.getNodeName());
		    						
		    						if (AdapterConfigConstants.XML_CATEGORY.equals(propertyNodeName)) {
					        			propertyCategory = extractNodeValue(property);
		    						}
		    						else if (AdapterConfigConstants.XML_NAME.equals(propertyNodeName)) {
		    							propertyName = extractNodeValue(property);
		    						}
		    						else if (AdapterConfigConstants.XML_VALUE.equals(propertyNodeName)) {
		    							propertyValue = extractNodeValue(property);
		    						}
		    						else if (AdapterConfigConstants.XML_TYPE.equals(propertyNodeName)) {
		    							propertyType = extractNodeValue(property);
		    						}
		    						else if (AdapterConfigConstants.XML_DESCRIPTION.equals(propertyNodeName)) {
		    							propertyDesc = extractNodeValue(property);
		    						}
		    					}
		    					
		    					// A property is kept only when both category and name are
		    					// non-empty; value, type and description may stay empty.
		    					if (!propertyCategory.equals("") && ! propertyName.equals("")) {
		    						if (logger.isLoggable(Level.FINE))
		    							logger.fine("Category: " + propertyCategory + ", name: " + propertyName
		    											 + ", value: " + propertyValue + ", type: " + propertyType
		    											 + ", description: " + propertyDesc);
		    						// serverId and adapterId from the enclosing Adapter element
		    						// tie each property to its adapter.
		    						AdapterPropertyItem propertyItem = 
		    								new AdapterPropertyItem(serverId, adapterId, propertyCategory, propertyName,
		    														propertyValue, propertyType, propertyDesc);
		    						
		    						if (logger.isLoggable(Level.FINE)) {
		    							logger.fine("Adapter property item: " + propertyItem);
		    						}
		    						
		    						adapter.addProperty(propertyItem);
		    					}		    					
		                        
		    				}
		    			}

		                // The adapter is added even when none of its children produced a property.
		                adapterConfig.addAdapter(adapter);
						
						
					} // end of for
					
				} // end of if adapterNodes
			}
		} // end if nodes != null
		

		
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

		return adapterConfig;
		

	}
	
	/**
	 * An empty list gives an empty string with no XML declaration; the servlet then shows an empty
	 * text area.
	 */
	public static String buildConfigXML(List<EndpointAdapter> adaptersList) {
		StringBuffer result = new StringBuffer(1024); 
		
		if (adaptersList.size() > 0) {
			
			result.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
			// IICAdapterConfigWeb splits submitted text on the literal "<tns:value>" tag, so this
			// prefix has to stay tns for that escaping to apply.
			result.append("<tns:AdaptersConfig xmlns:tns=\"http://www.iss.iic.adapter.com/AdaptersConfig\">\n");
			
			for(EndpointAdapter adapter : adaptersList) {
				
				result.append("\t<tns:Adapter ");
				
				// Each attribute value and element text goes through checkXMLEscapeChars before it
				// is placed between quotes or tags.
				result.append("adapterId=\"" + checkXMLEscapeChars(adapter.getAdapter_id()) + "\" ");
				result.append("serverId=\"" + checkXMLEscapeChars(adapter.getServer_id()) + "\" ");
				
				result.append("type=\"" + checkXMLEscapeChars(adapter.getType()) + "\" ");
				result.append("logicalId=\"" + checkXMLEscapeChars(adapter.getLogical_id()) + "\" ");
				result.append("bindingName=\"" + checkXMLEscapeChars(adapter.getBinding_name()) + "\" ");
				result.append("description=\"" + checkXMLEscapeChars(adapter.getDescription()) + "\" ");
				
				result.append(">\n");
				
				
				List<AdapterPropertyItem> propertiesList = adapter.getPropertiesList();
				for(AdapterPropertyItem property: propertiesList) {
					result.append("\t\t<tns:AdapterProperty>\n");
					
					result.append("\t\t\t<tns:category>" + checkXMLEscapeChars(property.getCategory()) + "</tns:category>\n");
					result.append("\t\t\t<tns:name>" + checkXMLEscapeChars(property.getName()) + "</tns:name>\n");
					// On upload the servlet escapes value text again with forXML, which is why the
					// text area shows value properties decoded.
					result.append("\t\t\t<tns:value>" + checkXMLEscapeChars(property.getValue()) + "</tns:value>\n");
					result.append("\t\t\t<tns:type>" + checkXMLEscapeChars(property.getType()) + "</tns:type>\n");
					result.append("\t\t\t<tns:description>" + checkXMLEscapeChars(property.getDescription()) + "</tns:description>\n");
					
					result.append("\t\t</tns:AdapterProperty>\n");
				}
				
				result.append("\t</tns:Adapter>\n");
				
			}
			result.append("</tns:AdaptersConfig>\n");
			
		}
		
		
		
		return result.toString();
	}


	@Override
	protected String getParserName() {
		return PARSER_NAME;
	}

	@Override
	protected URL getSchemaURL() {
		URL schemaURL = AdapterConfigXMLParser.class.getResource("AdaptersConfig.xsd");
		
		return schemaURL;
	}

}
