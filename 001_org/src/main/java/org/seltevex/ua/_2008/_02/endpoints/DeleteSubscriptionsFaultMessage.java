/*
 * Checked exception that JAX-WS maps to the ServiceFault SOAP fault of DeleteSubscriptions,
 * holding the fault detail next to the message.
 */
package org.seltevex.ua._2008._02.endpoints;

import javax.xml.ws.WebFault;

import org.seltevex.ua._2008._02.types.ServiceFault;

/**
 * Fault of the DeleteSubscriptions operation; its detail is the ServiceFault element of the Types namespace.
 * 
 */
@WebFault(name = "ServiceFault", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd")
public class DeleteSubscriptionsFaultMessage
    extends Exception
{

    /**
     * Stored as passed with no null check, and set only by the constructors.
     */
    private ServiceFault faultInfo;

    public DeleteSubscriptionsFaultMessage(String message, ServiceFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Same as the two-argument form, but also records the cause for getCause.
     */
    public DeleteSubscriptionsFaultMessage(String message, ServiceFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public ServiceFault getFaultInfo() {
        return faultInfo;
    }

}
