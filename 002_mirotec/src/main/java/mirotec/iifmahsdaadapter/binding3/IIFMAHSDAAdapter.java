/*
 * Declares a JAX-WS service endpoint interface with three SOAP operations: read, getListOfItemIds
 * and write. Each operation is wrapped, so its argument and result are carried inside request and
 * response wrapper elements whose JAXB classes are named in mirotec.iifmahsdaadapter. Parameter
 * and result elements use an empty targetNamespace, so they appear unqualified inside the
 * wrappers. read declares two checked faults, getListOfItemIds declares one, and write declares
 * none. write only returns a Boolean named success.
 */
package mirotec.iifmahsdaadapter.binding3;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import mirotec.HSDAReadIn;
import mirotec.HSDAReadOut;
import mirotec.HSDAWriteIn;
import mirotec.ItemIdList;
import mirotec.iifmahsdaadapter.ObjectFactory;

/**
 * This name and namespace identify the portType. The service class uses a different namespace
 * ending in Binding3, so the two namespaces must not be swapped. Changing either value, or any
 * wrapper localName below, changes the SOAP elements that are sent. Requests then stop matching
 * what the endpoint's WSDL expects.
 */
@WebService(name = "IIFMAHSDAAdapter", targetNamespace = "http://MiroTec/IIFMAHSDAAdapter")
@XmlSeeAlso({
    // Both factories are listed so that JAXB knows the wrapper classes in this package and the
    // payload types in mirotec. Dropping either one leaves those types unbound.
    ObjectFactory.class,
    mirotec.ObjectFactory.class
})
public interface IIFMAHSDAAdapter {


    /**
     * Read
     * 
     * @param readIn
     * @return
     *     returns mirotec.HSDAReadOut
     * @throws ReadIIFMAHSDAAdapterExceptionMsg
     * @throws ReadInvalidParameterExceptionMsg
     */
    @WebMethod
    @WebResult(name = "readOut", targetNamespace = "")
    @RequestWrapper(localName = "read", targetNamespace = "http://MiroTec/IIFMAHSDAAdapter", className = "mirotec.iifmahsdaadapter.Read")
    @ResponseWrapper(localName = "readResponse", targetNamespace = "http://MiroTec/IIFMAHSDAAdapter", className = "mirotec.iifmahsdaadapter.ReadResponse")
    public HSDAReadOut read(
        @WebParam(name = "readIn", targetNamespace = "")
        HSDAReadIn readIn)
        throws ReadIIFMAHSDAAdapterExceptionMsg, ReadInvalidParameterExceptionMsg
    ;

    /**
     * GetListOfItemIds
     * 
     * @param filter
     * @return
     *     returns mirotec.ItemIdList
     * @throws GetListOfItemIdsIIFMAHSDAAdapterExceptionMsg
     */
    @WebMethod
    @WebResult(name = "itemIds", targetNamespace = "")
    @RequestWrapper(localName = "getListOfItemIds", targetNamespace = "http://MiroTec/IIFMAHSDAAdapter", className = "mirotec.iifmahsdaadapter.GetListOfItemIds")
    @ResponseWrapper(localName = "getListOfItemIdsResponse", targetNamespace = "http://MiroTec/IIFMAHSDAAdapter", className = "mirotec.iifmahsdaadapter.GetListOfItemIdsResponse")
    public ItemIdList getListOfItemIds(
        @WebParam(name = "filter", targetNamespace = "")
        String filter)
        throws GetListOfItemIdsIIFMAHSDAAdapterExceptionMsg
    ;

    /**
     * Write
     * 
     * @param writeIn
     * @return
     *     returns java.lang.Boolean
     */
    @WebMethod
    @WebResult(name = "success", targetNamespace = "")
    @RequestWrapper(localName = "write", targetNamespace = "http://MiroTec/IIFMAHSDAAdapter", className = "mirotec.iifmahsdaadapter.Write")
    @ResponseWrapper(localName = "writeResponse", targetNamespace = "http://MiroTec/IIFMAHSDAAdapter", className = "mirotec.iifmahsdaadapter.WriteResponse")
    public Boolean write(
        @WebParam(name = "writeIn", targetNamespace = "")
        HSDAWriteIn writeIn);

}
