package com.ibm.iss.iic.adapter.config.web;

import com.ibm.iss.iic.adapter.config.xml.parser.AdapterConfigXMLParser;
import com.ibm.iss.iic.das.adapter.config.IICAdapterConfiguration;
import com.ibm.iss.iic.das.adapter.ejb.IAdapterService;
import com.ibm.iss.iic.das.adapter.xml.IAdapterXMLParser;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.iss.iic.das.props.AdapterConfigurer;
import com.ibm.iss.iic.das.props.AdapterPropertyLoader;
import com.ibm.iss.iic.das.props.EndpointAdapter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Servlet allowing to change the IIC DAS adapter configurations.
 *   -- reads all of the adapter configurations from DB and
 *      display them in a page,
 *   -- allow in-place editing of the xml configuration,
 *   -- save edit(s) to the database.
 */
public class IICAdapterConfigWeb extends HttpServlet {
	private static final long serialVersionUID = 1L;
	
	private static final String CLASS_NAME = IICAdapterConfigWeb.class.getName();
	private static final Logger logger = Logger.getLogger(CLASS_NAME);

	public IICAdapterConfigWeb() {
        super();
    }

	
	@Override
	protected void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		doPost(request, response); 
	}

	@Override
	protected void doPost(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		final String method_name = "doPost";
		
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, method_name);
			logger.fine("Fix note: Add IAdapterXMLParser");
		}

		String xmlConfig = request.getParameter("xmlfile");
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("xml adapter config: " + xmlConfig);
		}
		
		String message = "";
		
		if ((xmlConfig != null) && (xmlConfig.trim().length() > 0)) {
			
			boolean isValid = false;
			
			IAdapterXMLParser<AdapterConfigurer> adapterParser = null;
			
			try {
				adapterParser = AdapterConfigXMLParser.getInstance();
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
				message = e.getLocalizedMessage();
			}

			/* Modify the xml for parser purpose
			 * Add escape char for value property of characters: '<', '&', '>' etc.
			 * data saved in DB has scape chars already 
			 */
			String[] valueToken = xmlConfig.trim().split("<tns:value>");
			StringBuffer sb = new StringBuffer();
			
			// 1st token is the the beginning
			sb.append(valueToken[0]);
			
			for (int i = 1; i < valueToken.length; i++) {
				String value = valueToken[i];

				sb.append("<tns:value>");
				
				int endPoint = value.indexOf("</tns:value>");
				if(endPoint > 0){
					String valueString = value.substring(0, endPoint);
					String endString = value.substring(endPoint);
					sb.append(forXML(valueString));
					sb.append(endString);
				}
				else{
					sb.append(value);
				}
				
			}
			
			xmlConfig = new String(sb);
			
			
			if (adapterParser != null) {
				
				try {
					adapterParser.isValidXML(xmlConfig);
	   				isValid = true;
				} catch (SAXException e) {
					isValid = false;
					message = e.getMessage();
				} 

				
				if (logger.isLoggable(Level.FINE)) 
					logger.fine("Valid config xml: " + isValid);
				
				if (isValid) {
					boolean succeeded = true;
					
					try {
						AdapterConfigurer adapterConfig = (AdapterConfigurer) adapterParser.parse(xmlConfig);
						
						adapterConfig.populateToDB();
						
						IICAdapterConfiguration.getInstance().updateConfig(new String[] {"DB", "OPC"});
						
					} catch (Exception e) {
						succeeded = false;
						e.printStackTrace();
						message = e.getMessage();
					}

					if (succeeded) {
						message = "Adapter configuration uploaded.";
					}
				}
	 			
			}
			
		}
		else {
			
			try {
				List<EndpointAdapter> adaptersList = AdapterPropertyLoader.getInstance().getAllEndpointAdapters();
				
				xmlConfig = AdapterConfigXMLParser.buildConfigXML(adaptersList);
				
				if (logger.isLoggable(Level.FINE)) 
					logger.fine("Current adapters configuration: " + xmlConfig);
			} catch (Exception e) {
				e.printStackTrace();
				message = "Fail to load the adapter properties from DB: " + e.getMessage();
			}
			
		}

		
		BufferedWriter responseWriter = new BufferedWriter(new OutputStreamWriter(response.getOutputStream()));
		
		responseWriter.write(getHtml(xmlConfig, message));
		
		responseWriter.flush();
		
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, method_name);
		}

	}

	
	// looks up the adapter service of a specific binding service
	private IAdapterService getAdapterEjb(String bindingName)
	{
		IAdapterService adapterEjb = null;
		try {

			adapterEjb = (IAdapterService)ResourceLocator
				.singleton().getEJBRemoteInterface(bindingName, IAdapterService.class);

		} catch (Exception ex) {
			ex.printStackTrace();

		}

		return adapterEjb;
	}
	
	private String getHtml(String xmlConfig, String errorMessage) {
		StringBuffer result = new StringBuffer();
		
		result.append("<html>\n");
		result.append("<body>\n");
		
		result.append("<form action=\"IICAdapterConfigWeb\" enctype=\"application/x-www-form-urlencoded\" method=\"POST\">\n");
		
		result.append("<table border=\"0\">\n");
		result.append("<tr><td>\n");
		result.append("IIC DAS Adapter Configurations: \n");
		result.append("</td></tr>\n");
		result.append("<tr><td>\n");
		result.append("<textarea name=\"xmlfile\" cols=\"120\" rows=\"25\">\n");
		if (xmlConfig != null) {
			// textarea content is shown as text; '<' is written as a reference
			// so that the content cannot close the element
			result.append(forTextarea(xmlConfig));
		}
		result.append("</textarea>\n");
		result.append("</td></tr>\n");

		result.append("<tr><td>\n");
		result.append("<input type=\"submit\" value=\"upload\">\n");
		result.append("</td></tr>\n");

		result.append("</table>\n");
		
		result.append("</form>\n");
		
		result.append(forXML(String.valueOf(errorMessage)));
		
		result.append("</body>\n");
		result.append("</html>");

		
		return result.toString();
	}

	
	// '&' is written as a reference outside of value properties; value properties
	// are shown decoded, since they are escaped again with forXML on upload
	private static String forTextarea(String xml) {
		StringBuilder sb = new StringBuilder();
		String[] valueToken = xml.split("<tns:value>", -1);
		for (int i = 0; i < valueToken.length; i++) {
			String token = valueToken[i];
			if (i > 0) {
				sb.append("&lt;tns:value>");
				int endPoint = token.indexOf("</tns:value>");
				if (endPoint > 0) {
					sb.append(token.substring(0, endPoint).replace("<", "&lt;"));
					token = token.substring(endPoint);
				}
			}
			sb.append(token.replace("&", "&amp;").replace("<", "&lt;"));
		}
		return sb.toString();
	}

	/**
	 * Returns a string with special HTML characters escaped.
	 *
	 * @param inputText raw string
	 * @return HTML-escaped string
	 */
	public static String forXML(String inputText) {
	   StringBuilder result = new StringBuilder();
	   StringCharacterIterator iterator = new StringCharacterIterator(inputText);
	   char character =  iterator.current();
	   while (character != CharacterIterator.DONE ){
	     if (character == '<') {
	       result.append("&lt;");
	     }
	     else if (character == '>') {
	       result.append("&gt;");
	     }
	     else if (character == '\"') {
	       result.append("&quot;");
	     }
	     else if (character == '\'') {
	    	 // replace with '&#039;', instead of "&apos;"
	       result.append("&#039;");
	     }
	     else if (character == '&') {
	        result.append("&amp;");
	     }
	     else {
	        //the char is not a special one
	        //add it to the result as is
	        result.append(character);
	     }
	     character = iterator.next();
	   }
	   return result.toString();
	}
	

}
