/*
 * Declares the SOAP port as a JAX-WS endpoint interface of five operations. Each takes one request
 * bean and returns one response bean, or throws its own checked fault whose ServiceFaultType
 * becomes the SOAP fault detail. read and readTimeSeries share ReadResponseType, write and
 * writeTimeSeries share WriteRequestType and WriteResponseType, and subscribe carries every
 * session and subscription action through SubscribeServiceRequestType. With BARE style, the
 * parameter and the result are the message parts themselves, with no wrapper element per
 * operation.
 */
package com.ibm.iss.iic.daservices;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * The data access services (service DAServices, port DAServicesSOAP): reads and writes of current and
 * historical values, asynchronous ones answered on the application's topic, and sessions and
 * subscriptions. Each operation's request is the body element of the operation's name.
 */
@WebService(name = "IDAServices", targetNamespace = "http://iic.iss.ibm.com/DAServices/")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface IDAServices {

	/**
	 * The action value is sent as the SOAPAction of the call; the result element is readResponse,
	 * although ReadResponseType's own root element is ReadResponse.
	 */
	@WebMethod(action = "http://iic.iss.ibm.com/DAServices/read")
	@WebResult(name = "readResponse", targetNamespace = "http://iic.iss.ibm.com/DAServices/", partName = "readResponse")
	public ReadResponseType read(
			@WebParam(name = "read", targetNamespace = "http://iic.iss.ibm.com/DAServices/", partName = "read") ReadRequestType read)
			throws ReadFaultMsg;

	@WebMethod(action = "http://iic.iss.ibm.com/DAServices/readTimeSeries")
	@WebResult(name = "readTimeSeriesResponse", targetNamespace = "http://iic.iss.ibm.com/DAServices/", partName = "readTimeSeriesResponse")
	public ReadResponseType readTimeSeries(
			@WebParam(name = "readTimeSeries", targetNamespace = "http://iic.iss.ibm.com/DAServices/", partName = "readTimeSeries") ReadTimeSeriesRequestType readTimeSeries)
			throws ReadTimeSeriesFaultMsg;

	@WebMethod(action = "http://iic.iss.ibm.com/DAServices/write")
	@WebResult(name = "writeResponse", targetNamespace = "http://iic.iss.ibm.com/DAServices/", partName = "writeResponse")
	public WriteResponseType write(
			@WebParam(name = "write", targetNamespace = "http://iic.iss.ibm.com/DAServices/", partName = "write") WriteRequestType write)
			throws WriteFaultMsg;

	/**
	 * Takes the same WriteRequestType as write; only the operation tells the two apart, since the
	 * bean has no field for it.
	 */
	@WebMethod(action = "http://iic.iss.ibm.com/DAServices/writeTimeSeries")
	@WebResult(name = "writeTimeSeriesResponse", targetNamespace = "http://iic.iss.ibm.com/DAServices/", partName = "writeTimeSeriesResponse")
	public WriteResponseType writeTimeSeries(
			@WebParam(name = "writeTimeSeries", targetNamespace = "http://iic.iss.ibm.com/DAServices/", partName = "writeTimeSeries") WriteRequestType writeTimeSeries)
			throws WriteTimeSeriesFaultMsg;

	@WebMethod(action = "http://iic.iss.ibm.com/DAServices/subscribe")
	@WebResult(name = "subscribeResponse", targetNamespace = "http://iic.iss.ibm.com/DAServices/", partName = "subscribeResponse")
	public SubscribeServiceResponseType subscribe(
			@WebParam(name = "subscribe", targetNamespace = "http://iic.iss.ibm.com/DAServices/", partName = "subscribe") SubscribeServiceRequestType subscribe)
			throws SubscribeFaultMsg;
}
