/*
 * A checked exception for the read operation's invalid-parameter fault, holding a message, an
 * optional cause and the fault's text as a String.
 */
package mirotec.iifmahsdaadapter.binding3;

import javax.xml.ws.WebFault;

/**
 * A fault of the connector: its text is the element readFault1_InvalidParameterException.
 */
@WebFault(name = "readFault1_InvalidParameterException", targetNamespace = "http://MiroTec/IIFMAHSDAAdapter")
public class ReadInvalidParameterExceptionMsg extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Set in both constructors and never changed afterwards; getFaultInfo hands it back exactly as
     * passed.
     */
    private final String faultInfo;

    public ReadInvalidParameterExceptionMsg(String message, String faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public ReadInvalidParameterExceptionMsg(String message, String faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public String getFaultInfo() {
        return faultInfo;
    }
}
