package org.seltevex.ua._2008._02.endpoints;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

import org.seltevex.ua._2008._02.types.FindServersRequest;
import org.seltevex.ua._2008._02.types.FindServersResponse;
import org.seltevex.ua._2008._02.types.GetEndpointsRequest;
import org.seltevex.ua._2008._02.types.GetEndpointsResponse;
import org.seltevex.ua._2008._02.types.ObjectFactory;

/**
 * OPC UA defines an interface for discovering OPC UA servers. The DiscoveryEndpoint Service Set defines Services used to discover the Endpoints implemented by a server and to read the security configuration for those endpoints. The Discovery Service Set defines Services used to discover the Endpoints implemented by a Server and to read the security configuration for those Endpoints.
 * 
 */
@WebService(targetNamespace = "http://seltevex.org/UA/2008/02/Services.wsdl", name = "IDiscoveryEndpoint")
@XmlSeeAlso({
    // Listing ObjectFactory makes JAXB bind every type it registers, not only the request and
    // response types in the signatures. With BARE style each request or response element is the
    // whole body part, so the element names and namespaces in WebParam and WebResult are what go
    // on the wire. InvokeService carries the message as raw bytes and uses an action under
    // Types.xsd, while the other two use Services.wsdl. Callers must send these exact actions.
    ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface IDiscoveryEndpoint {


    /**
     * 
     * @param inputStream
     * @return
     *     returns byte[]
     * @throws InvokeServiceFaultMessage
     */
    @WebMethod(operationName = "InvokeService", action = "http://seltevex.org/UA/2008/02/Types.xsd/InvokeService")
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
     *     returns org.seltevex.ua._2008._02.types.FindServersResponse
     * @throws FindServersFaultMessage
     */
    @WebMethod(operationName = "FindServers", action = "http://seltevex.org/UA/2008/02/Services.wsdl/FindServers")
    @WebResult(name = "FindServersResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public FindServersResponse findServers(
        @WebParam(name = "FindServersRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        FindServersRequest parameters)
        throws FindServersFaultMessage
    ;

    /**
     * 
     * @param parameters
     * @return
     *     returns org.seltevex.ua._2008._02.types.GetEndpointsResponse
     * @throws GetEndpointsFaultMessage
     */
    @WebMethod(operationName = "GetEndpoints", action = "http://seltevex.org/UA/2008/02/Services.wsdl/GetEndpoints")
    @WebResult(name = "GetEndpointsResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public GetEndpointsResponse getEndpoints(
        @WebParam(name = "GetEndpointsRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        GetEndpointsRequest parameters)
        throws GetEndpointsFaultMessage
    ;

}
