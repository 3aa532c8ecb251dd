/*
 * Represents the insert operation's fault as a checked exception. JAX-WS maps it to the fault
 * element named in @WebFault and carries that element's content as the string faultInfo.
 */
package mirotec.iifmatsdaadapter.binding4;

import javax.xml.ws.WebFault;

/**
 * A fault of the connector: its text is the element insertFault1_IIFMATSDAAdapterException.
 */
@WebFault(name = "insertFault1_IIFMATSDAAdapterException", targetNamespace = "http://MiroTec/IIFMATSDAAdapter")
public class InsertIIFMATSDAAdapterExceptionMsg extends Exception {

    private static final long serialVersionUID = 1L;

    private final String faultInfo;

    public InsertIIFMATSDAAdapterExceptionMsg(String message, String faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Same as the two-argument form, plus the cause kept for the stack trace.
     */
    public InsertIIFMATSDAAdapterExceptionMsg(String message, String faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public String getFaultInfo() {
        return faultInfo;
    }
}
