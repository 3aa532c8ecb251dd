/*
 * Root element insertReplaceResponse reporting the outcome of insertReplace as one nillable
 * Boolean success flag.
 */
package mirotec.iifmatsdaadapter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"success"})
@XmlRootElement(name = "insertReplaceResponse")
public class InsertReplaceResponse {

    // A nil element unmarshals to null here, so unboxing isSuccess without a check throws
    // NullPointerException.
    @XmlElement(required = true, type = Boolean.class, nillable = true)
    protected Boolean success;


    public Boolean isSuccess() {
        return success;
    }

    public void setSuccess(Boolean value) {
        this.success = value;
    }

}
