package org.seltevex.ua._2008._02.endpoints;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.model.application.DiscoveryManagement;
import com.ibm.iss.iic.opcua.server.ObjectConverter;
import com.ibm.iss.iic.opcua.utils.MessageUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.Stateless;
import javax.jws.WebService;
import javax.xml.ws.BindingType;

import org.seltevex.ua._2008._02.types.FindServersRequest;
import org.seltevex.ua._2008._02.types.FindServersResponse;
import org.seltevex.ua._2008._02.types.ServiceFault;
import org.seltevex.ua.core.GetEndpointsRequest;
import org.seltevex.ua.core.GetEndpointsResponse;
import org.seltevex.ua.encoding.IEncodeable;

/**
 * This class contains an implementation of the OPC UA Discovery Endpoint. This class acts as a facade to the server side implementation. 
 * @see org.seltevex.ua._2008._02.endpoints.IDiscoveryEndpoint
 *
 */
@WebService(serviceName = "UAService", portName = "UaSoapXmlBinding_IDiscoveryEndpoint", endpointInterface = "org.seltevex.ua._2008._02.endpoints.IDiscoveryEndpoint", targetNamespace = "http://seltevex.org/UA/2008/02/Endpoints.wsdl", wsdlLocation = "META-INF/wsdl/OPCUAServices.wsdl")
@BindingType(value = "http://www.w3.org/2003/05/soap/bindings/HTTP/")
@Stateless
public class UaSoapXmlBinding_IDiscoveryEndpointImpl
{
	/** Constant holding copyright. */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n\n"
		+ "Examplesoft Integrated Information Core PID 5724-Y59"
		+ "\n\n(C) Copyright Examplesoft Corp. 2011, All Rights Reserved\n\n" 
		+ "US Government Users Restricted Rights - Use, duplication or\n" 
		+ "disclosure restricted by GSA ADP Schedule Contract with\n" 
		+ "Examplesoft Corp.\n" + "\n";
    	    
    /** Static class name of class. */
    private final static String CLASS_NAME = UaSoapXmlBinding_IDiscoveryEndpointImpl.class.getName();

	/** The logger for this class. */
    private static Logger logger = OPCUALogger.getLogger(CLASS_NAME);

    /**
     * This method accepts GetEndpointsRequests on its input stream and passes that data to the {@link DiscoveryManagement#getEndpoints(org.seltevex.ua.core.GetEndpointsRequest)} method.
     * @param input A binary encoded GetEndpointsServiceRequest message.
     * @return Binary encoded response or a fault.
     * @see com.ibm.iss.iic.opcua.model.application.DiscoveryManagement#getEndpoints(org.seltevex.ua.core.GetEndpointsRequest).
     * @throws InvokeServiceFaultMessage
     */
	public byte[] invokeService(byte[] input)
			throws InvokeServiceFaultMessage {
        // This class does not implement IDiscoveryEndpoint in Java. The endpointInterface
        // attribute binds it, so these method signatures must be kept matching the interface by
        // hand.
        final String METHOD_NAME = "invokeService";
        if (logger.isLoggable(Level.FINER)) {
        	logger.entering(CLASS_NAME, METHOD_NAME);
        }
        byte[] output = (byte[])null;

		IEncodeable message = null;
		try {
			// The bytes are decoded into a core IEncodeable. A null result means nothing usable
			// was decoded and is answered with a CDIAU0108E fault.
			message = MessageUtil.decode(input);
			if (message == null) {
				ServiceFault faultInfo = new ServiceFault();
				logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0108E");
				throw new InvokeServiceFaultMessage("CDIAU0108E", faultInfo);
			}
			// Only GetEndpoints is served over InvokeService. Any other message type is logged
			// with its class name and faulted as CDIAU0107E.
			if (message instanceof GetEndpointsRequest == false) {
				ServiceFault faultInfo = new ServiceFault();
				logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0107E", new Object[]{message.getClass().getName()});
				throw new InvokeServiceFaultMessage("CDIAU0107E", faultInfo);
			}
        	// A new DiscoveryManagement is created per call, so nothing is kept between requests
        	// in this bean.
        	DiscoveryManagement dm = new DiscoveryManagement();
        	GetEndpointsResponse res = dm.getEndpoints((GetEndpointsRequest)message);
        	output = MessageUtil.encode(res);
		} catch (InvokeServiceFaultMessage e) {
			throw e;
		} catch (Exception e) {
			// Any other exception in decoding, the call or encoding is logged and rethrown as a
			// CDIAU0001E fault with the original as cause. The exiting trace is then skipped.
			ServiceFault faultInfo = new ServiceFault();
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0001E", new Object[]{e.getMessage()});
			throw new InvokeServiceFaultMessage("CDIAU0001E", faultInfo,e);
		}
        if (logger.isLoggable(Level.FINER)) {
        	logger.exiting(CLASS_NAME, METHOD_NAME);
        }
		return output;
	}

    /**
     * This method is a stub. It logs an error and returns null.
     * @param parameters Not used
     * @return null
     * @throws FindServersFaultMessage
     */
	public FindServersResponse findServers(FindServersRequest parameters)
			throws FindServersFaultMessage {
        final String METHOD_NAME = "findServers";
		// Logged as CDIAU0104E with the method name. No fault is thrown, and callers receive a
		// null response.
		logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0104E", new Object[] {METHOD_NAME});			
		return null;
	}

    /**
     * Returns the endpoints of this server, converting the SOAP request and response types
     * to and from the types used by {@link DiscoveryManagement}.
     * @param parameters The GetEndpoints request.
     * @return The GetEndpoints response.
     * @throws GetEndpointsFaultMessage
     */
	public org.seltevex.ua._2008._02.types.GetEndpointsResponse getEndpoints(org.seltevex.ua._2008._02.types.GetEndpointsRequest parameters)
			throws GetEndpointsFaultMessage {
        final String METHOD_NAME = "getEndpoints()";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASS_NAME, METHOD_NAME);
        }
		org.seltevex.ua._2008._02.types.GetEndpointsResponse res = null;
		try {
        	DiscoveryManagement dm = new DiscoveryManagement();
        	// The SOAP request is converted to the core type and served by the same
        	// DiscoveryManagement call as the binary path, and the result is converted back.
        	res = ObjectConverter.convertGetEndpointsResponse(dm.getEndpoints(ObjectConverter.convertGetEndpointsRequest(parameters)));
		} catch (Exception e) {
			ServiceFault faultInfo = new ServiceFault();
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0001E", new Object[]{e.getMessage()});
			throw new GetEndpointsFaultMessage("CDIAU0001E", faultInfo,e);
		}
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASS_NAME, METHOD_NAME);
        }
		return res;
	}

}
