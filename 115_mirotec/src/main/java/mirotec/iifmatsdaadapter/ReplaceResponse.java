/*
 * JAXB mapping of the replaceResponse wrapper element, which carries the replace operation's
 * single success flag.
 */
package mirotec.iifmatsdaadapter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "success" })
@XmlRootElement(name = "replaceResponse")
public class ReplaceResponse {

    // Required but nillable: the element is always written, and a null value goes out as xsi:nil
    // instead of being left out.
    @XmlElement(required = true, type = Boolean.class,nillable = true)
    protected Boolean success;

    public Boolean isSuccess() {
        return success;
    }

    public void setSuccess(Boolean value) {
        this.success = value;
    }
}
