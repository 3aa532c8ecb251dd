/*
 * Holds a ListOfDataValue under DataValues, and JAXB binds that field directly.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HistoryData", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "dataValues"
})
@XmlSeeAlso({
    // Naming HistoryModifiedData lets JAXB know the subtype and unmarshal it wherever HistoryData
    // is declared.
    HistoryModifiedData.class
})
public class HistoryData {

    // Null omits DataValues; a nil JAXBElement writes it as a nil element.
    @XmlElementRef(name = "DataValues", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfDataValue> dataValues;

    public JAXBElement<ListOfDataValue> getDataValues() {
        return dataValues;
    }

    public void setDataValues(JAXBElement<ListOfDataValue> value) {
        this.dataValues = value;
    }

}
