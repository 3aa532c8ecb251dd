package com.ibm.iss.iic.das.adapter.ws.endpoint;

/**
 * An exception that can be thrown from the WSAdapter endpoint.
 */
public class WSAdapterEndpointException extends Exception {

	

}
