/*
 * Checked exception that JAX-WS maps to the write_fault SOAP fault; getFaultInfo supplies the
 * RSMFault bean serialized as the fault detail.
 */
package com.ibm.rsmws.rsmwebservice;

import javax.xml.ws.WebFault;

@WebFault(name = "write_fault", targetNamespace = "http://webservice.example/RSMWebService/")
public class WriteFaultMsg extends Exception {
	
	private RSMFault faultInfo;

    public WriteFaultMsg(String message, RSMFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Also chains the underlying exception as the cause.
     */
    public WriteFaultMsg(String message, RSMFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public RSMFault getFaultInfo() {
        return faultInfo;
    }

}
