/*
 * Checked exception that JAX-WS maps to the invalid-parameter fault element named in @WebFault.
 * That element differs from the readHistorical one only by its trailing 1, and its text stays in
 * faultInfo.
 */
package mirotec.iifmatsdaadapter.binding4;

import javax.xml.ws.WebFault;

/**
 * A fault of the connector: its text is the element readHistoricalFault2_InvalidParameterException1.
 */
@WebFault(name = "readHistoricalFault2_InvalidParameterException1", targetNamespace = "http://MiroTec/IIFMATSDAAdapter")
public class ReadHistoricalProcessedInvalidParameterExceptionMsg extends Exception {

    private static final long serialVersionUID = 1L;

    private final String faultInfo;

    public ReadHistoricalProcessedInvalidParameterExceptionMsg(String message, String faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Also keeps the cause, so the fault's origin shows in the stack trace.
     */
    public ReadHistoricalProcessedInvalidParameterExceptionMsg(String message, String faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public String getFaultInfo() {
        return faultInfo;
    }
}
