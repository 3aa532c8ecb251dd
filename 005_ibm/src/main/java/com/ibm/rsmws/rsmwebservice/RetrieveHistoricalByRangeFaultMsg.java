/*
 * Checked exception for a failed range retrieval, which JAX-WS maps to a SOAP fault. The RSMFault
 * given to either constructor is stored unchanged and returned by getFaultInfo as the fault
 * detail.
 */
package com.ibm.rsmws.rsmwebservice;

import javax.xml.ws.WebFault;

/**
 * The name and namespace set the qualified name of the fault element in the SOAP message.
 */
@WebFault(name = "retrieve_fault", targetNamespace = "http://rsmws.ibm.com/RSMWebService/")
public class RetrieveHistoricalByRangeFaultMsg
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private RSMFault faultInfo;

    public RetrieveHistoricalByRangeFaultMsg(String message, RSMFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * The cause is kept for chaining through Exception, apart from the fault bean.
     */
    public RetrieveHistoricalByRangeFaultMsg(String message, RSMFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: com.ibm.rsmws.rsmwebservice.RSMFault
     */
    public RSMFault getFaultInfo() {
        return faultInfo;
    }

}
