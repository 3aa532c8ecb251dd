/*
 * Checked exception that ModelAccessImpl calls throw for a service fault, carrying a message, an
 * optional cause, and the fault detail as a plain string in faultInfo.
 */
package com.ibm.iss.iic.model.server.ejb.modelaccess;

import javax.xml.ws.WebFault;

@WebFault(name = "ModelAccessException", targetNamespace = "http://ibm.com/iss/iic/model/server/ejb/ModelAccess/")
public class ModelAccessException extends Exception {
    
    /**
     * Holds the fault element's text, which ObjectFactory declares as a String.
     */
    private String faultInfo;

    public ModelAccessException(String message, String faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public ModelAccessException(String message, String faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public String getFaultInfo() {
        return this.faultInfo;
    }
}
