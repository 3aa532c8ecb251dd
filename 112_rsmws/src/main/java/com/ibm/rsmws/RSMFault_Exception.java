/*
 * Checked exception that stands for a SOAP fault named RSMFault. It pairs the usual message, and
 * an optional cause, with the RSMFault bean that carries the fault's detail.
 */
package com.ibm.rsmws;

import javax.xml.ws.WebFault;

@WebFault(name = "RSMFault", targetNamespace = "http://rsmws.ibm.com")
public class RSMFault_Exception
    extends Exception {

    /**
     * Set only by the constructors and never changed afterwards; it holds whatever bean the caller
     * passed, including null.
     */
    private RSMFault faultInfo;

    public RSMFault_Exception(String message, RSMFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public RSMFault_Exception(String message, RSMFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: com.ibm.rsmws.RSMFault
     */
    public RSMFault getFaultInfo() {
        return faultInfo;
    }

}
