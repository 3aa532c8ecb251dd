/*
 * Checked exception for the insertReplace operation's SOAP fault. The message goes to Exception,
 * while the fault element's text stays in faultInfo and is read through getFaultInfo.
 */
package mirotec.iifmatsdaadapter.binding4;

import javax.xml.ws.WebFault;

/**
 * A fault of the connector: its text is the element insertReplaceFault1_IIFMATSDAAdapterException.
 */
@WebFault(name = "insertReplaceFault1_IIFMATSDAAdapterException", targetNamespace = "http://MiroTec/IIFMATSDAAdapter")
public class InsertReplaceIIFMATSDAAdapterExceptionMsg extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Final, so a thrown fault's detail cannot change between the throw and the caller's
     * getFaultInfo.
     */
    private final String faultInfo;

    public InsertReplaceIIFMATSDAAdapterExceptionMsg(String message, String faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public InsertReplaceIIFMATSDAAdapterExceptionMsg(String message, String faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public String getFaultInfo() {
        return faultInfo;
    }
}
