package com.ibm.frameworks.industrial.studio.ui.util;

import com.ibm.frameworks.industrial.base.subscribe.RSMMeasurementRequestHelper;
import com.ibm.frameworks.industrial.base.util.HttpAction;
import com.ibm.frameworks.industrial.base.util.HttpUrlConnectionHelper;
import com.ibm.frameworks.industrial.base.util.IIFBaseRequestHelper;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.frameworks.industrial.rsm.ListNodeElement;
import com.ibm.frameworks.industrial.studio.LogMessages;
import com.ibm.frameworks.industrial.studio.Messages;
import com.ibm.frameworks.industrial.studio.pnid.data.PnidDocument;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Consolidates various back-end requests for the client UI.
 */
public class RSMVisualRequestHelper {

	public static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of IBM\n\n"
			+ "IBM Integrated Information Core PID 5724-Y59IB\n\n"
			+ "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n"
			+ "IBM Corp.\n\n";

	/**
	 * The logger is bound to a resource bundle, so string messages such as "CDIST0799I" are looked
	 * up as bundle keys, and the extra argument fills the message parameter.
	 */
	private static final Logger logger = Logger.getLogger(
			RSMVisualRequestHelper.class.getCanonicalName(), "com.ibm.frameworks.industrial.studio.log_IndFrwksVizServices");
 

	/**
	 * Instance returned by getDefault; it stays null until the first call.
	 */
	private static RSMVisualRequestHelper idefault = null;

	public static String rsmhostURL;

	/**
	 * rsmhostURL has no initializer, so these static initializers copy null. Each host field stays
	 * null until setURL or its own setter assigns it.
	 */
	public static String pnidhostURL = rsmhostURL;

	public static String userPropertieshostURL = rsmhostURL;
	
	public static String subscribehostURL = rsmhostURL;
	/**
	 * Refreshed from subscribehostURL only when getDefault creates the singleton; later
	 * setSubscribehostURL calls leave it unchanged.
	 */
	public static String subscribehostTestURL = subscribehostURL;

	/**
	 * Stays "UNKNOWN" until setUserName receives a non-null value; findAllUserProperties reads it.
	 */
	public static String userName = "UNKNOWN"; 

	protected RSMVisualRequestHelper() { /* empty constructor */
	}

	/**
	 * Synchronized so that concurrent first calls still create a single instance.
	 */
	public static synchronized RSMVisualRequestHelper getDefault() {
		if (idefault == null) {
			idefault = new RSMVisualRequestHelper();
			// Captures the subscribe URL as it stands at first creation.
			subscribehostTestURL = subscribehostURL;
		}

		return idefault;

	}

	/**
	 * The property methods below pass their arguments unchanged to the RSMPropertyRequestHelper
	 * singleton and return its result as is.
	 */
	public Object getCategoryList() {
		return RSMPropertyRequestHelper.getDefault().getCategoryList();
	}

	public Object findAllProperties() {
		return RSMPropertyRequestHelper.getDefault().findAllProperties();
	}

	public String createProperty(String category,
			String keyName, String theValue) {
		return RSMPropertyRequestHelper.getDefault().createProperty(category, keyName, theValue);
	}

	public String updateProperty(String category,
			String keyName, String theValue) {
		return RSMPropertyRequestHelper.getDefault().updateProperty(category, keyName, theValue);
	}

	public String deleteProperty(String category,
			String keyName) {
		return RSMPropertyRequestHelper.getDefault().deleteProperty(category, keyName);
	}

	public Object findPropertyByCategory(String category) {
		return RSMPropertyRequestHelper.getDefault().findPropertyByCategory(category);
	}

	/**
	 * The measurement methods forward to RSMMeasurementRequestHelper's default instance, which
	 * handles connection and subscription state.
	 */
	public String connectToMeasurements(String uomPref) {
		return RSMMeasurementRequestHelper.getDefaultInstance().connectToMeasurements(uomPref);
	}
	
	public String subscribeToMeasurements(String variableName) {
		return RSMMeasurementRequestHelper.getDefaultInstance().subscribeToMeasurements(variableName);
	}
	
	public String unsubscribeFromMeasurements(String variableName) {
		return RSMMeasurementRequestHelper.getDefaultInstance().unsubscribeFromMeasurements(variableName);
	}
	
	public String disconnectFromMeasurements() {
		return RSMMeasurementRequestHelper.getDefaultInstance().disconnectFromMeasurements();
	}

	public ListNodeElement getRSMTreeData() {
		// Uses the static rsmhostURL and the literal "UNKNOWN" user, not the userName field.
		return getRSMTreeData(rsmhostURL, "UNKNOWN");
	}

	public ListNodeElement getRSMTreeData(String iuserName) {
		return getRSMTreeData(rsmhostURL, iuserName);
	}

	public ListNodeElement getRSMTreeData(String hostNameURL, String iuserName) {
		return RSMDataRequestHelper.getDefault().getRSMTreeData(hostNameURL, iuserName);
	}

	public ListNodeElement getRSMSubTreeData(String rsmID) {
		return getRSMSubTreeData(rsmhostURL, rsmID);
	}

	public ListNodeElement getRSMSubTreeData(String hostNameURL, String rsmID) {
		return RSMDataRequestHelper.getDefault().getRSMSubTreeData(rsmID);
	}

	public ListNodeElement getParentNodeData(String rsmID) {
		return RSMDataRequestHelper.getDefault().getRSMParentTreeData(rsmID);
	}

	public ListNodeElement getUnknownNodeData(String rsmID) {
		return RSMDataRequestHelper.getDefault().getRSMNodeTreeData(rsmID);
	}

	/**
	 * Archive, unarchive, delete and release requests for diagrams go through JMSHelper rather
	 * than through HTTP.
	 */
	public String archivePnidDataRequest(String iuid) {
		return JMSHelper.getDefault().archivePnidDataRequest(iuid);
		 
	}

	public String unarchivePnidDataRequest(String iuid) {
		return JMSHelper.getDefault().unarchivePnidDataRequest(iuid);
		 
	}

	public ArrayList<PnidDocument> viewArchivedPnidDataRequest(String iuid) {
		return JMSHelper.getDefault().findArchievedPnids();
		 
	}

	public String deletePnidDataRequest(String iuid, String label) {
		return JMSHelper.getDefault().deletePnid(iuid, label);
		 
	}

	public String releasePnidRequest(String iuid) {
		return JMSHelper.getDefault().publishPnid(iuid);
		 
	}

	/*
	 * Posts an optional prefix followed by the contents of a file to the URL
	 * and returns the response as a string.
	 */
	public String sendSomeFileData(String theURL, final String fileName,final String prefixStr) {

		String str = null;
		try {
			// Installs a JVM-wide default authenticator before connecting, so any password
			// challenge during this request is answered by MyAuthenticator.
			Authenticator.setDefault(new MyAuthenticator());
			
			URL getUrl = new URL(theURL);
			InputStream inStream = HttpUrlConnectionHelper.withRedirects(
					getUrl,
					new HttpAction() {

				public void doRequest(HttpURLConnection connection) throws IOException {
					connection.setDoOutput(true);
					OutputStream os = connection.getOutputStream();
					OutputStreamWriter wr = new OutputStreamWriter(
							os);
					FileInputStream fis = null;
					try {
					// Only a non-blank prefix is sent, trimmed, through the writer. The writer is
					// flushed before the first raw file bytes go out, so the prefix comes first in
					// the body.
					if (prefixStr != null && prefixStr.trim().length()>0)
			  			wr.write(prefixStr.trim());
					
					fis = new FileInputStream(fileName);
			  		// The total size comes from available() on the freshly opened file and
			  		// controls the loop, which sends chunks of 64000 bytes.
			  		int cnt = fis.available();
			  		byte  [] data = new byte[64000];
			  		 
			  		int cntOne = 0;
			  		String s1;
			  		while(cntOne < cnt)
			  		{
			  			// The last chunk shrinks to the bytes left; a 150000-byte file goes out as
			  			// 64000, 64000 and 22000 bytes.
			  			if (cnt - cntOne < 64000)
			  				data = new byte[cnt-cntOne];
			  			int readByteNum = fis.read(data, 0, data.length); 
			  			s1 = new String(data);
			  			int strLen = s1.length();
					  	System.out.println("sendSomeFileData writing out bytes starting at "+cntOne+" end byte num "+(cntOne+s1.length())+" read byte num: "+readByteNum+" s1: "+strLen);
					  	cntOne += 64000;

						wr.flush();
						// Raw bytes go straight to the connection stream, bypassing the writer.
						// The flushes on either side keep any text the writer buffered in order
						// with them.
						os.write(data, 0, data.length);
						
						wr.flush();
			  		}   
					} finally {
						try {
							if (fis != null)
								fis.close();
						} finally {
							// Closing the writer also closes the connection's output stream, which
							// ends the request body.
							wr.close();
						}
					}
				 
				}
			}
		);
			
			// cnt starts at 256 with an empty array, so the first byte read allocates a 256-byte
			// buffer, and each full buffer is copied into bos. For example, 300 bytes flush 256
			// when byte 257 arrives, and the remaining 44 are written after the loop.
			int cnt = 256;
			byte [] byteData = new byte[0];
			str = new String();
			int value;
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			try {
			 
			while((value = inStream.read()) > -1)
			{
				if (cnt > 255)
				{
					bos.write(byteData, 0, byteData.length);
					byteData = new byte[256];
					cnt = 0;
				}
				byteData[cnt++] = (byte)value;
			}   
			if (cnt > 0)
			{
				bos.write(byteData, 0, cnt);
			}
			// Bytes are decoded with the platform default charset.
			str = str+new String(bos.toByteArray());
			} finally {
			inStream.close();
			}
			return str;

		} catch(Exception e) {
			// On failure the error text itself is returned as the result, not null, so callers
			// always get a string.
			str = "Exception in sendSomeFileData: "+e.toString();
			System.out.println(str);
		}
		
		return str;
	}
	
	/**
	 * Invoker for POST URL operations that return a serialized Java object
	 * 
	 * @param itheURL
	 * @param data
	 * @return Object - Java object from conversion 
	 */
	protected Object makePostObjectURLCall(String itheURL, final String data)
		{
		// itheURL must be non-null, because trim runs outside the try block; leading and trailing
		// spaces are dropped.
		String theURL =itheURL.trim();
		Object obj = null;
		try
		{


			Authenticator.setDefault(new MyAuthenticator());
			
			URL getUrl = new URL(theURL);
			InputStream inStream = HttpUrlConnectionHelper.withRedirects(
					getUrl,
					new HttpAction() {

				public void doRequest(HttpURLConnection connection) throws IOException {
					 // Enables output so that data becomes the request body; the writer is flushed
					 // here but not closed.
					 connection.setDoOutput(true);
			  		 OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			  		 wr.write(data);
			  		 wr.flush();
				 
				}
			}
		);
			 
			try {
			// The response must be a Java-serialized object stream. Any I/O, class or stream
			// failure is logged and the method returns null.
			ObjectInputStream ois = new ObjectInputStream(inStream);
			obj = ois.readObject();
			} finally {
			inStream.close();
			}
			
		} catch(Exception e) {
			logger.log(Level.SEVERE, LogMessages.getMessage("OBJECT_CALL_ERROR")+
					Messages.getMessage("RSMVisualRequestHelper.2")+itheURL + e.toString());

		}
		
		return obj;
	}
	
	/**
	 * Supplies the user name and password for password-protected URLs.
	 */
	public static class MyAuthenticator extends Authenticator {
		/**
		 * Fallback credentials are read from the message bundle once, when the class initializes.
		 */
		private static String theUser = Messages.getMessage("RestAuthenticator.userid");
		private static String thePwd =  Messages.getMessage("RestAuthenticator.password");
		  //This method is called when a password-protected URL is accessed
		  @Override
		  public PasswordAuthentication getPasswordAuthentication() {
		      //Fall back to the configured credentials when the base helper has none
			  String userid = IIFBaseRequestHelper.getUserName();
			  // isInvalidKeyValue rejects null, blank and "Key Not Found", so the bundle value is
			  // used in those cases.
			  userid = isInvalidKeyValue(userid) ? theUser : userid;
			  String pwd = IIFBaseRequestHelper.getPassword();
			  pwd = isInvalidKeyValue(pwd) ? thePwd : pwd;
			  System.err.println("vizRqstHlpr Feeding username and password for " + getRequestingScheme());
			 
		      //Create a new PasswordAuthentication Object
		      return new PasswordAuthentication(userid, pwd.toCharArray());
		  }
	}
	
	protected Object makeObjectURLCall(String itheURL)
	{
		// As in makePostObjectURLCall, a null URL fails before the try block.
		String theURL =itheURL.trim();
		Object obj = null;
		try
		{
			Authenticator.setDefault(new MyAuthenticator());
			URL getUrl = new URL(theURL);
			InputStream inStream = HttpUrlConnectionHelper.withRedirects(
					getUrl,
					new HttpAction() {

						public void doRequest(HttpURLConnection connection) throws IOException {
							 // A read timeout of 0 makes reads wait indefinitely; caching is off
							 // so each call reaches the server.
							 connection.setReadTimeout(0);
						  	 connection.setUseCaches(false);
						 
						}
					}
				);
			 
			try {
			// Like the POST variant, this expects a serialized object and returns null after
			// logging any failure.
			ObjectInputStream ois = new ObjectInputStream(inStream);
			obj = ois.readObject();
			} finally {
			inStream.close();
			}
			
		} catch(Exception e) {
			logger.log(Level.SEVERE, LogMessages.getMessage("OBJECT_CALL_ERROR")+
					Messages.getMessage("RSMVisualRequestHelper.2")+itheURL + e.toString());

		}
		
		return obj;
	}
	
	/**
	 * Common utility for GET URL requests, returning the response as a string.
	 * 
	 * @param itheURL
	 * @return
	 */
	protected String makeURLCall(final String itheURL) {
		String str = new String();
		int totalCnt = 0;
		String theURL =itheURL.trim();
		 
		try {
			
			Authenticator.setDefault(new MyAuthenticator());
			
			URL getUrl = new URL(theURL);
			InputStream inStream = HttpUrlConnectionHelper.withRedirects(
					getUrl,
					new HttpAction() {

				public void doRequest(HttpURLConnection connection) throws IOException {
				  	 // Caching is off so that repeated GETs of the same URL still reach the
				  	 // server.
				  	 connection.setUseCaches(false);
				 
				}
			}
		);
			
			 
			
			/** Turn the stream into a string */
			int value;
			int cnt = 256;
			byte [] byteData = new byte[0];
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			try {
			 
			while((value = inStream.read()) > -1)
			{
				if (cnt > 255)
				{
					bos.write(byteData, 0, byteData.length);
					byteData = new byte[256];
					cnt = 0;
				}
				byteData[cnt++] = (byte)value;
				totalCnt++;
			}   
			// totalCnt counts every byte read and is logged at SEVERE under a bundle key once the
			// stream ends.
			logger.log(Level.SEVERE, "CDIST0799I", totalCnt);
			if (cnt > 0)
			{
				bos.write(byteData, 0, cnt);
			}
			// Decoded with the platform default charset; the buffering matches sendSomeFileData.
			str = str+new String(bos.toByteArray());

			} finally {
			inStream.close();
			}
			return str;

		} catch(Exception e) {
			// On failure the error is logged and the empty string initialized above is returned.
			logger.log(Level.SEVERE, MessageFormat.format(LogMessages.getMessage("URL_CALL_ERROR"), 
					itheURL) + e.toString());
		}
		
		return str;
		
	}
	
	/**
	 * Utility for invoking various types of HTTP calls
	 * 
	 * @param itheURL
	 * @param typeCall
	 * @param data
	 * @return
	 */
	protected String makeHTTPCall(final String itheURL, final String typeCall, final String data) {
		String str = new String();
		int totalCnt = 0;
		String theURL =itheURL.trim();
		 
		try {
			// No authenticator is installed here; the request relies on whatever default an
			// earlier call set, if any.
			URL getUrl = new URL(theURL);
			InputStream inStream = HttpUrlConnectionHelper.withRedirects(getUrl,
					new HttpAction() {

						public void doRequest(HttpURLConnection connection) throws IOException {
							 // typeCall must be a method that HttpURLConnection accepts, such as
							 // "PUT" or "DELETE". Otherwise setRequestMethod throws, and the call
							 // logs the error and returns "".
							 connection.setRequestMethod(typeCall);
						  	 // Output must be enabled before connect; a body is sent only when
						  	 // data is non-null.
						  	 connection.setDoOutput(data != null);
						  	 connection.connect();
						  	 if (data != null)
						  	 {
						  		 // The body is encoded with the platform default charset.
						  		 connection.getOutputStream().write(data.getBytes());
						  		 connection.getOutputStream().flush();
						  	 }
						}
			});
			
			 
			
			/** Turn the stream into a string */
			int value;
			int cnt = 256;
			byte [] byteData = new byte[0];
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			try {
			 
			while((value = inStream.read()) > -1)
			{
				if (cnt > 255)
				{
					bos.write(byteData, 0, byteData.length);
					byteData = new byte[256];
					cnt = 0;
				}
				byteData[cnt++] = (byte)value;
				totalCnt++;
			}   
			logger.log(Level.SEVERE, "CDIST0799I",  totalCnt);
			// The length check covers an empty response: cnt is still 256 while the buffer is the
			// initial empty array, so nothing is written and "" is returned.
			if (cnt > 0 && cnt <= byteData.length)
			{
				bos.write(byteData, 0, cnt);
			}
			str = str+new String(bos.toByteArray());
			} finally {
			inStream.close();
			}
			return str;

		} catch(Exception e) {
			logger.log(Level.SEVERE, MessageFormat.format(LogMessages.getMessage("URL_CALL_ERROR"), 
					itheURL) + e.toString());
		}
		
		return str;
		
	}
 
	public static String getPnidhostURL() {
		return pnidhostURL;
	}

	public static void setPnidhostURL(String pnidhostURL) {
		RSMVisualRequestHelper.pnidhostURL = pnidhostURL;
	}

	public static String getRsmhostURL() {
		return rsmhostURL;
	}

	public static void setRsmhostURL(String rsmhostURL) {
		String host = rsmhostURL;
		// A null or empty value falls back to the "defaultHostName" message from the studio
		// bundle.
		if (host == null || host.length() == 0){
			host = MessageHelper.getFormattedMessage(MessageHelper.solStudio, "defaultHostName", null);
		}
		RSMVisualRequestHelper.rsmhostURL = host;
	}

	public static String getSubscribehostURL() {
		return subscribehostURL;
	}
	
	/**
	 * User login id
	 * 
	 * @return
	 */
	public static String getUserName() {
		return userName;
	}

	/**
	 * User login id; null is ignored
	 * @param userName
	 */
	public static void setUserName(String userName) {
		if(userName != null){
		RSMVisualRequestHelper.userName = userName;
		// Logs the accepted name at INFO level under a bundle key.
		logger.log(Level.INFO, "CDIST0704I", userName);	
		}
	}
	
	public static void setSubscribehostURL(String subscribehostURL) {
		RSMVisualRequestHelper.subscribehostURL = subscribehostURL;
	}
	
	public Object findAllUserProperties() {
		// Reads the static userName, so this queries "UNKNOWN" until setUserName has run.
		return PerferenceJMSHelper.getDefault().findAllPropertiesByUser(getUserName());
	}

	public String createUserProperty(String userid,String parmName, String parmValue) {
		// The user-property methods forward the given userid to PerferenceJMSHelper rather than
		// using the stored userName.
		return PerferenceJMSHelper.getDefault().createUserProperty(userid, parmName, parmValue);
	}

	public String updateUserProperty(String userid,String parmName, String parmValue) {
		return PerferenceJMSHelper.getDefault().updateUserProperty(userid, parmName, parmValue);
	}

	public String deleteUserProperty(String userid, String parmName) {
		return PerferenceJMSHelper.getDefault().deleteAUserProperty(userid, parmName);
	}

	public String deleteAllPropertiesForUser(String userid) {
		return PerferenceJMSHelper.getDefault().deleteAllUserProperty(userid);
	}

	public Object findPropertyByUser(String userid) {
		return PerferenceJMSHelper.getDefault().findAllPropertiesByUser(userid);
	}
	
	/**
	 * Set the hostURL protocol, the port and host name or IP address.
	 * 
	 * @param hostName
	 * @param port
	 */
	public static void setURL(String hostName, String port) {
		String str = "{0}://{1}:{2}";
		 
		logger.log(Level.INFO, "CDIST0821I", HttpUrlConnectionHelper.getProtocol());
		logger.log(Level.INFO, "CDIST0801I", hostName);	
		logger.log(Level.INFO, "CDIST0802I", port);	
		
		// A null or blank host leaves every URL unchanged.
		if (hostName != null && hostName.trim().length() >= 1) {

			try {
				// A non-numeric port throws NumberFormatException, which is caught below and
				// logged as a warning. A null, zero or negative port leaves every URL unchanged
				// without logging anything.
				if (port != null && Integer.parseInt(port) > 0) {
					String rsltStr = MessageFormat.format(str, HttpUrlConnectionHelper.getProtocol(), hostName, port);
					
					// The same URL goes to all four host fields and to the base helper.
					// setRsmhostURL's default-host fallback never applies here because rsltStr is
					// never empty.
					setRsmhostURL(rsltStr); 
					setSubscribehostURL(rsltStr);
					setPnidhostURL(rsltStr);
					setUserPropertieshostURL(rsltStr);
					com.ibm.frameworks.industrial.base.util.IIFBaseRequestHelper.setBasehostURL(rsltStr);
					logger.log(Level.INFO, "CDIST0803I", rsltStr);	
		 			
				}
			} catch (Exception e) {
				logger.log(Level.WARNING, MessageFormat.format(
						LogMessages.getMessage("SET_URL_ERROR"), 
						hostName+":"+port) + e.toString());

			}

		}
			
	}
	
	public static String getUserPropertieshostURL() {
		return userPropertieshostURL;
	}

	public static void setUserPropertieshostURL(String userPropertieshostURL) {
		RSMVisualRequestHelper.userPropertieshostURL = userPropertieshostURL;
	}

	// check for null, "", or "Key Not Found"
	private static boolean isInvalidKeyValue(String str) {
		boolean badKey = true;
		
		// Whitespace-only strings also count as invalid. The sentinel is compared untrimmed,
		// ignoring case, so it matches only without surrounding spaces.
		if (str != null && str.trim().length() >= 1 && !str.equalsIgnoreCase("Key Not Found"))
			badKey = false;
		return badKey;
	}
	
}
