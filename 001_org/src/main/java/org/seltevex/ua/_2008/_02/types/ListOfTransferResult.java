package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfTransferResult type of the Types namespace: a sequence of TransferResult elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfTransferResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "transferResult"
})
public class ListOfTransferResult {

    @XmlElement(name = "TransferResult", nillable = true)
    protected List<TransferResult> transferResult;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<TransferResult> getTransferResult() {
        if (transferResult == null) {
            transferResult = new ArrayList<TransferResult>();
        }
        return this.transferResult;
    }

}
