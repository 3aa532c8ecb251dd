/*
 * A checked exception for the getListOfItemIds fault of the connector. Along with the usual
 * message and optional cause, it carries the fault's text as a String.
 */
package mirotec.iifmahsdaadapter.binding3;

import javax.xml.ws.WebFault;

/**
 * A fault of the connector: its text is the element getListOfItemIdsFault1_IIFMAHSDAAdapterException.
 */
@WebFault(name = "getListOfItemIdsFault1_IIFMAHSDAAdapterException", targetNamespace = "http://MiroTec/IIFMAHSDAAdapter")
public class GetListOfItemIdsIIFMAHSDAAdapterExceptionMsg extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Set once in each constructor and returned by getFaultInfo, which JAX-WS reads as the fault
     * detail; it is null if null is passed in.
     */
    private final String faultInfo;

    public GetListOfItemIdsIIFMAHSDAAdapterExceptionMsg(String message, String faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public GetListOfItemIdsIIFMAHSDAAdapterExceptionMsg(String message, String faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public String getFaultInfo() {
        return faultInfo;
    }
}
