/*
 * Root element insertReplace with the same shape as Insert and Replace, one TSDAWriteIn named
 * writeIn; only the root name tells the three apart in XML.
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
@XmlRootElement(name = "insertReplace")
public class InsertReplace {

    // Required and nillable, so a null value marshals as writeIn with xsi:nil.
    @XmlElement(required = true, nillable = true)
    protected TSDAWriteIn writeIn;


    public TSDAWriteIn getWriteIn() {
        return writeIn;
    }

    public void setWriteIn(TSDAWriteIn value) {
        this.writeIn = value;
    }

}
