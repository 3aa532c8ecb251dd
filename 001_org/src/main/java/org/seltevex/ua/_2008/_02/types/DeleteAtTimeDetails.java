/*
 * A HistoryUpdateDetails subtype carrying the ReqTimes list of timestamps; JAXB reads and writes
 * the single field directly, and the accessors pass the wrapper through untouched.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteAtTimeDetails", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "reqTimes"
})
public class DeleteAtTimeDetails
    extends HistoryUpdateDetails
{

    // A null field drops ReqTimes from the XML, whereas a nil JAXBElement keeps it as a nil
    // element.
    @XmlElementRef(name = "ReqTimes", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfDateTime> reqTimes;

    public JAXBElement<ListOfDateTime> getReqTimes() {
        return reqTimes;
    }

    public void setReqTimes(JAXBElement<ListOfDateTime> value) {
        this.reqTimes = value;
    }

}
