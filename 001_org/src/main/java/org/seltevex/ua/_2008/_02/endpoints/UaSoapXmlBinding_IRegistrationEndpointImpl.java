package org.seltevex.ua._2008._02.endpoints;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.Stateless;
import javax.jws.WebService;
import javax.xml.ws.BindingType;

import org.seltevex.ua._2008._02.types.RegisterServerRequest;
import org.seltevex.ua._2008._02.types.RegisterServerResponse;

/**
 * This class is a placeholder for the RegistrationEndpoint.
 * 
 * @see org.seltevex.ua._2008._02.endpoints.IRegistrationEndpoint
 * 
 */
@WebService(serviceName = "UADiscoveryService", portName = "UaSoapXmlBinding_IRegistrationEndpoint", endpointInterface = "org.seltevex.ua._2008._02.endpoints.IRegistrationEndpoint", targetNamespace = "http://seltevex.org/UA/2008/02/Endpoints.wsdl", wsdlLocation = "META-INF/wsdl/OPCUAServices.wsdl")
@BindingType(value = "http://www.w3.org/2003/05/soap/bindings/HTTP/")
@Stateless
public class UaSoapXmlBinding_IRegistrationEndpointImpl {
	/** Constant holding copyright. */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n\n"
			+ "Examplesoft Integrated Information Core PID 5724-Y59"
			+ "\n\n(C) Copyright Examplesoft Corp. 2011, All Rights Reserved\n\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n"
			+ "Examplesoft Corp.\n" + "\n";

	/** Static class name of class. */
	private final static String CLASS_NAME = UaSoapXmlBinding_IRegistrationEndpointImpl.class
			.getName();

	/** The logger for this class. */
	private static Logger logger = OPCUALogger.getLogger(CLASS_NAME);

	/**
	 * This method is a stub. It logs an error and returns null.
	 * 
	 * @param input not used
	 * @return NULL
	 * @throws InvokeServiceFaultMessage
	 */
	public byte[] invokeService(byte[] input) throws InvokeServiceFaultMessage {
		// Published under the UADiscoveryService service name, which the client class of that name
		// also uses. Both operations only log CDIAU0104E with their method name and return null
		// without a fault.
		final String METHOD_NAME = "invokeService";
		logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0104E",
				new Object[] { METHOD_NAME });
		return null;
	}

	/**
	 * This method is a stub. It logs an error and returns null.
	 * 
	 * @param parameters not used
	 * @return NULL
	 * @throws RegisterServerFaultMessage
	 */
	public RegisterServerResponse registerServer(
			RegisterServerRequest parameters)
			throws RegisterServerFaultMessage {
		// Parameters are ignored, so a null request is treated like any other. The caller gets a
		// null RegisterServerResponse, and no registration is stored.
		final String METHOD_NAME = "registerServer";
		logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0104E",
				new Object[] { METHOD_NAME });
		return null;
	}

}
