package com.ibm.rsmws.rsmwebservice;

import javax.xml.ws.WebFault;

/**
 * The fault name must match the getMeasurements_fault element declared in ObjectFactory. RSMFault
 * is carried as the SOAP fault detail.
 */
@WebFault(name = "getMeasurements_fault", targetNamespace = "http://rsmws.ibm.com/RSMWebService/")
public class GetMeasurementsFaultMsg
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private RSMFault faultInfo;

    /**
     * 
     * @param message
     * @param faultInfo
     */
    public GetMeasurementsFaultMsg(String message, RSMFault faultInfo) {
        super(message);
        // The fault bean is stored as given and may be null. Callers of getFaultInfo must allow
        // for that.
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @param message
     * @param faultInfo
     * @param cause
     */
    public GetMeasurementsFaultMsg(String message, RSMFault faultInfo, Throwable cause) {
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
