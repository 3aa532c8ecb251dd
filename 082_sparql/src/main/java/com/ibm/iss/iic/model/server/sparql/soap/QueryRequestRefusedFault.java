package com.ibm.iss.iic.model.server.sparql.soap;

import com.ibm.iss.iic.model.server.sparql.types.QueryRequestRefused;

import javax.xml.ws.WebFault;

/**
 * Declares the SOAP fault for a refused request. Name and namespace must match the
 * query-request-refused element of the protocol-types schema.
 */
@WebFault(name = "query-request-refused", targetNamespace = "http://www.w3.org/2007/SPARQL/protocol-types#")
public
class QueryRequestRefusedFault
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private QueryRequestRefused faultInfo;

    /**
     * 
     * @param message
     * @param faultInfo
     */
    public QueryRequestRefusedFault(String message, QueryRequestRefused faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @param message
     * @param faultInfo
     * @param cause
     */
    public QueryRequestRefusedFault(String message, QueryRequestRefused faultInfo, Throwable cause) {
        super(message, cause);
        // The cause is kept for server-side chaining, while only faultInfo is sent as the fault
        // detail.
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: com.ibm.iss.iic.model.server.sparql.types.QueryRequestRefused
     */
    public QueryRequestRefused getFaultInfo() {
        return faultInfo;
    }

}
