/*
 * Checked exception that JAX-WS maps to the retrieve_fault element, carrying an XmlRSMFaultType
 * detail alongside the message; getFaultInfo hands that detail back.
 */
package com.ibm.iss.iic.gws.subscription.http;

import javax.xml.ws.WebFault;

/**
 * The namespace has no trailing slash, matching the retrieve_fault QName in ObjectFactory.
 */
@WebFault(name = "retrieve_fault", targetNamespace = "http://ws.federator.das.iic.iss.ibm.com")
@SuppressWarnings({"SpellCheckingInspection", "unused"})
public class RetrieveFaultMsg extends Exception {

    private XmlRSMFaultType faultInfo;

    public RetrieveFaultMsg(String message, XmlRSMFaultType retrieveFault) {
        super(message);
        this.faultInfo = retrieveFault;
    }

    public RetrieveFaultMsg(String message, XmlRSMFaultType retrieveFault, Throwable cause) {
        super(message, cause);
        this.faultInfo = retrieveFault;
    }

    public XmlRSMFaultType getFaultInfo() {
        return this.faultInfo;
    }

}
