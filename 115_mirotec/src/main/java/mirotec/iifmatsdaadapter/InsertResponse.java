/*
 * Root element insertResponse reporting the outcome of insert as a single Boolean success flag.
 */
package mirotec.iifmatsdaadapter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"success"})
@XmlRootElement(name = "insertResponse")
public class InsertResponse {

    @XmlElement(required = true, type = Boolean.class, nillable = true)
    protected Boolean success;

    // Returns the wrapper as stored, which is null when the response element was nil or never set.
    public Boolean isSuccess() {
        return success;
    }

    public void setSuccess(Boolean value) {
        this.success = value;
    }

}
