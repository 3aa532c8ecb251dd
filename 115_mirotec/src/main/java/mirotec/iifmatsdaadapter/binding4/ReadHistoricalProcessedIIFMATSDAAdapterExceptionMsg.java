/*
 * Checked exception bound by JAX-WS to the adapter fault element named in @WebFault. That name
 * differs from the readHistorical fault's only by its trailing 1, and faultInfo holds the
 * element's text.
 */
package mirotec.iifmatsdaadapter.binding4;

import javax.xml.ws.WebFault;

/**
 * A fault of the connector: its text is the element readHistoricalFault1_IIFMATSDAAdapterException1.
 */
@WebFault(name = "readHistoricalFault1_IIFMATSDAAdapterException1", targetNamespace = "http://MiroTec/IIFMATSDAAdapter")
public class ReadHistoricalProcessedIIFMATSDAAdapterExceptionMsg extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Final string detail, separate from the exception's message; it may be null.
     */
    private final String faultInfo;

    public ReadHistoricalProcessedIIFMATSDAAdapterExceptionMsg(String message, String faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public ReadHistoricalProcessedIIFMATSDAAdapterExceptionMsg(String message, String faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public String getFaultInfo() {
        return faultInfo;
    }
}
