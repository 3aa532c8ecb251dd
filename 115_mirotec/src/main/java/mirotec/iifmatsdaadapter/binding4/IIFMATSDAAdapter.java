/*
 * Declares the JAX-WS service endpoint interface through which callers list item ids, write TSDA
 * records and read historical TSDA data from the remote adapter. Every operation is
 * document/literal wrapped. The runtime puts the single argument inside the request wrapper class
 * named in RequestWrapper, unpacks the result from the ResponseWrapper class, and sends the
 * WebMethod action as the SOAP action. Parameter and result elements use an empty namespace, so
 * they are unqualified inside the namespaced wrappers. Service faults reach the caller as the
 * checked exception types declared for each operation.
 */
package mirotec.iifmatsdaadapter.binding4;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import mirotec.ListOfItemIds;
import mirotec.ReadTSDAIn;
import mirotec.ReadTSDAOut;
import mirotec.ReadTSDAProcIn;
import mirotec.TSDAWriteIn;
import mirotec.iifmatsdaadapter.ObjectFactory;

/**
 * Both ObjectFactory classes are listed so the JAXB context knows the wrapper types in this
 * package and the payload types in mirotec.
 */
@WebService(targetNamespace = "http://MiroTec/IIFMATSDAAdapter", name = "IIFMATSDAAdapter")
@XmlSeeAlso({ObjectFactory.class, mirotec.ObjectFactory.class})
public interface IIFMATSDAAdapter {

    // Returns the ids that match the filter string; the result is unwrapped from the output1
    // element of getListOfItemIdsResponse.
    @WebResult(name = "output1", targetNamespace = "")
    @RequestWrapper(localName = "getListOfItemIds", targetNamespace = "http://MiroTec/IIFMATSDAAdapter", className = "mirotec.iifmatsdaadapter.GetListOfItemIds")
    @WebMethod(action = "http://MiroTec/IIFMATSDAAdapter/Binding4/getListOfItemIds")
    @ResponseWrapper(localName = "getListOfItemIdsResponse", targetNamespace = "http://MiroTec/IIFMATSDAAdapter", className = "mirotec.iifmatsdaadapter.GetListOfItemIdsResponse")
    public ListOfItemIds getListOfItemIds(
        @WebParam(name = "filter", targetNamespace = "")
        String filter)
        throws GetListOfItemIdsIIFMATSDAAdapterExceptionMsg
    ;

    // insert, replace and insertReplace take the same TSDAWriteIn payload and return a Boolean
    // success flag; only their wrapper classes, SOAP actions and fault types tell them apart.
    @WebResult(name = "success", targetNamespace = "")
    @RequestWrapper(localName = "insert", targetNamespace = "http://MiroTec/IIFMATSDAAdapter", className = "mirotec.iifmatsdaadapter.Insert")
    @WebMethod(action = "http://MiroTec/IIFMATSDAAdapter/Binding4/insert")
    @ResponseWrapper(localName = "insertResponse", targetNamespace = "http://MiroTec/IIFMATSDAAdapter", className = "mirotec.iifmatsdaadapter.InsertResponse")
    public Boolean insert(
        @WebParam(name = "writeIn", targetNamespace = "")
        TSDAWriteIn writeIn)
        throws InsertIIFMATSDAAdapterExceptionMsg
    ;

    // The result comes from ReplaceResponse.success, which is nillable, so a nil element reaches
    // the caller as null rather than false; unboxing it without a check throws
    // NullPointerException.
    @WebResult(name = "success", targetNamespace = "")
    @RequestWrapper(localName = "replace", targetNamespace = "http://MiroTec/IIFMATSDAAdapter", className = "mirotec.iifmatsdaadapter.Replace")
    @WebMethod(action = "http://MiroTec/IIFMATSDAAdapter/Binding4/replace")
    @ResponseWrapper(localName = "replaceResponse", targetNamespace = "http://MiroTec/IIFMATSDAAdapter", className = "mirotec.iifmatsdaadapter.ReplaceResponse")
    public Boolean replace(
        @WebParam(name = "writeIn", targetNamespace = "")
        TSDAWriteIn writeIn)
        throws ReplaceIIFMATSDAAdapterExceptionMsg
    ;

    // Same payload and result shape as insert and replace, with its own wrapper pair and its own
    // fault exception.
    @WebResult(name = "success", targetNamespace = "")
    @RequestWrapper(localName = "insertReplace", targetNamespace = "http://MiroTec/IIFMATSDAAdapter", className = "mirotec.iifmatsdaadapter.InsertReplace")
    @WebMethod(action = "http://MiroTec/IIFMATSDAAdapter/Binding4/insertReplace")
    @ResponseWrapper(localName = "insertReplaceResponse", targetNamespace = "http://MiroTec/IIFMATSDAAdapter", className = "mirotec.iifmatsdaadapter.InsertReplaceResponse")
    public Boolean insertReplace(
        @WebParam(name = "writeIn", targetNamespace = "")
        TSDAWriteIn writeIn)
        throws InsertReplaceIIFMATSDAAdapterExceptionMsg
    ;

    // Takes a ReadTSDAProcIn, yet its parameter keeps the element name readTSDAIn that
    // readHistorical also uses; besides the general adapter fault, it can fail with an
    // invalid-parameter fault.
    @WebResult(name = "readTSDAOut", targetNamespace = "")
    @RequestWrapper(localName = "readHistoricalProcessed", targetNamespace = "http://MiroTec/IIFMATSDAAdapter", className = "mirotec.iifmatsdaadapter.ReadHistoricalProcessed")
    @WebMethod(action = "http://MiroTec/IIFMATSDAAdapter/Binding4/readHistoricalProcessed")
    @ResponseWrapper(localName = "readHistoricalProcessedResponse", targetNamespace = "http://MiroTec/IIFMATSDAAdapter", className = "mirotec.iifmatsdaadapter.ReadHistoricalProcessedResponse")
    public ReadTSDAOut readHistoricalProcessed(
        @WebParam(name = "readTSDAIn", targetNamespace = "")
        ReadTSDAProcIn readTSDAIn)
        throws ReadHistoricalProcessedIIFMATSDAAdapterExceptionMsg,
            ReadHistoricalProcessedInvalidParameterExceptionMsg
    ;

    // Reads with the plain ReadTSDAIn payload; returns the same ReadTSDAOut type and declares the
    // same two kinds of fault as readHistoricalProcessed.
    @WebResult(name = "readTSDAOut", targetNamespace = "")
    @RequestWrapper(localName = "readHistorical", targetNamespace = "http://MiroTec/IIFMATSDAAdapter", className = "mirotec.iifmatsdaadapter.ReadHistorical")
    @WebMethod(action = "http://MiroTec/IIFMATSDAAdapter/Binding4/readHistorical")
    @ResponseWrapper(localName = "readHistoricalResponse", targetNamespace = "http://MiroTec/IIFMATSDAAdapter", className = "mirotec.iifmatsdaadapter.ReadHistoricalResponse")
    public ReadTSDAOut readHistorical(
        @WebParam(name = "readTSDAIn", targetNamespace = "")
        ReadTSDAIn readTSDAIn)
        throws ReadHistoricalIIFMATSDAAdapterExceptionMsg,
            ReadHistoricalInvalidParameterExceptionMsg
    ;

}
