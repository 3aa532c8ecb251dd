package org.seltevex.ua._2008._02.endpoints;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

import org.seltevex.ua._2008._02.types.ObjectFactory;
import org.seltevex.ua._2008._02.types.RegisterServerRequest;
import org.seltevex.ua._2008._02.types.RegisterServerResponse;

/**
 * This Service Set defines Services used by Servers to maintain their registration with a Discovery Server. A Server shall register itself with a Discovery Server in order for the Server to be found by Clients using the DiscoveryEndpoint Service Set. The registration information contains information that the Discovery Server can provide to Clients to allow the Client to connect to the Server.
 * 
 */
@WebService(targetNamespace = "http://seltevex.org/UA/2008/02/Services.wsdl", name = "IRegistrationEndpoint")
@XmlSeeAlso({
    // As in IDiscoveryEndpoint, ObjectFactory is listed so JAXB knows every type it registers, and
    // the BARE style makes the WebParam and WebResult element names the body parts on the wire.
    // Here the InvokeService action uses the Services.wsdl prefix, not Types.xsd as in
    // IDiscoveryEndpoint, so the two ports expect different actions for the same operation name.
    ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface IRegistrationEndpoint {


    /**
     * 
     * @param inputStream
     * @return
     *     returns byte[]
     * @throws InvokeServiceFaultMessage
     */
    @WebMethod(operationName = "InvokeService", action = "http://seltevex.org/UA/2008/02/Services.wsdl/InvokeService")
    @WebResult(name = "InvokeServiceResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "output")
    public byte[] invokeService(
        @WebParam(name = "InvokeServiceRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "input")
        byte[] inputStream)
        throws InvokeServiceFaultMessage
    ;

    /**
     * 
     * @param parameters
     * @return
     *     returns org.seltevex.ua._2008._02.types.RegisterServerResponse
     * @throws RegisterServerFaultMessage
     */
    @WebMethod(operationName = "RegisterServer", action = "http://seltevex.org/UA/2008/02/Services.wsdl/RegisterServer")
    @WebResult(name = "RegisterServerResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public RegisterServerResponse registerServer(
        @WebParam(name = "RegisterServerRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        RegisterServerRequest parameters)
        throws RegisterServerFaultMessage
    ;

}
