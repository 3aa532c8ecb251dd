package com.ibm.iss.iic.model.server.sparql.soap;

import com.ibm.iss.iic.model.server.sparql.types.MalformedQuery;

import javax.xml.ws.WebFault;

/**
 * JAX-WS maps this exception to a SOAP fault. The name and namespace must match the
 * malformed-query element so clients can bind the detail.
 */
@WebFault(name = "malformed-query", targetNamespace = "http://www.w3.org/2007/SPARQL/protocol-types#")
public
class MalformedQueryFault
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private MalformedQuery faultInfo;

    /**
     * 
     * @param message
     * @param faultInfo
     */
    public MalformedQueryFault(String message, MalformedQuery faultInfo) {
        super(message);
        // faultInfo becomes the soapenv:Fault detail and may be null.
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @param message
     * @param faultInfo
     * @param cause
     */
    public MalformedQueryFault(String message, MalformedQuery faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: com.ibm.iss.iic.model.server.sparql.types.MalformedQuery
     */
    public MalformedQuery getFaultInfo() {
        return faultInfo;
    }

}
