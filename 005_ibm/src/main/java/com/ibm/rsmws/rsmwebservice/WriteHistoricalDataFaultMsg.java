/*
 * Checked exception for a failed historical-data write, which JAX-WS maps to a SOAP fault. Both
 * constructors store the given RSMFault as is, and getFaultInfo returns it as the fault detail.
 */
package com.ibm.rsmws.rsmwebservice;

import javax.xml.ws.WebFault;

/**
 * The name and namespace set the qualified name of the fault element in the SOAP message.
 */
@WebFault(name = "writeHistoricalData_fault", targetNamespace = "http://rsmws.ibm.com/RSMWebService/")
public class WriteHistoricalDataFaultMsg
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private RSMFault faultInfo;

    public WriteHistoricalDataFaultMsg(String message, RSMFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * The cause goes to Exception for chaining, apart from the fault bean.
     */
    public WriteHistoricalDataFaultMsg(String message, RSMFault faultInfo, Throwable cause) {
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
