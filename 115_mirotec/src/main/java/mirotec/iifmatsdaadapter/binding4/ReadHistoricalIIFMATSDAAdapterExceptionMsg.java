/*
 * Wraps the readHistorical operation's adapter fault for JAX-WS. The fault element named in
 * @WebFault maps to this exception, whose string faultInfo holds the element's content.
 */
package mirotec.iifmatsdaadapter.binding4;

import javax.xml.ws.WebFault;

/**
 * A fault of the connector: its text is the element readHistoricalFault1_IIFMATSDAAdapterException.
 */
@WebFault(name = "readHistoricalFault1_IIFMATSDAAdapterException", targetNamespace = "http://MiroTec/IIFMATSDAAdapter")
public class ReadHistoricalIIFMATSDAAdapterExceptionMsg extends Exception {

    private static final long serialVersionUID = 1L;

    private final String faultInfo;

    public ReadHistoricalIIFMATSDAAdapterExceptionMsg(String message, String faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Chains the underlying cause through Exception while keeping the fault detail as given.
     */
    public ReadHistoricalIIFMATSDAAdapterExceptionMsg(String message, String faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public String getFaultInfo() {
        return faultInfo;
    }
}
