package com.ibm.rsmws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** 
 * Class : UpdateResponse
 * 
 * This class creates the Java Object corresponding to the UpdateResponse for Update SOAP Call
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "updateReturn" })
@XmlRootElement(name = "updateResponse")
public class UpdateResponse {

    @XmlElement(required = true, nillable = true)
    protected String updateReturn;

    public String getUpdateReturn() {
        return updateReturn;
    }

    public void setUpdateReturn(String value) {
        this.updateReturn = value;
    }

}
