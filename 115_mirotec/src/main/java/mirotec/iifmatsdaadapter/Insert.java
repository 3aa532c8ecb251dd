/*
 * Root element insert wrapping one TSDAWriteIn under writeIn; InsertResponse carries its success
 * flag.
 */
package mirotec.iifmatsdaadapter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import mirotec.TSDAWriteIn;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"writeIn"})
@XmlRootElement(name = "insert")
public class Insert {

    // A null value is marshalled as a nil writeIn element rather than omitted, since the element
    // is required.
    @XmlElement(required = true, nillable = true)
    protected TSDAWriteIn writeIn;

    public TSDAWriteIn getWriteIn() {
        return writeIn;
    }

    public void setWriteIn(TSDAWriteIn value) {
        this.writeIn = value;
    }

}
