package com.ibm.iss.iic.model.server.sparql.types;

import com.ibm.iss.iic.model.server.ModelServerConstants;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, JAXB reads and writes faultDetails directly. Unmarshalled text therefore
 * bypasses the bundle lookup in setFaultDetails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "malformed-query")
public
class MalformedQuery
{
    // The bundle loads once at class initialisation. If it is absent, the class fails to
    // initialise.
    static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
                    .getBundle(ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);

    @XmlElement(name = "fault-details", namespace = "http://www.w3.org/2007/SPARQL/protocol-types#")
    protected String faultDetails;

    /**
     * Gets the value of the faultDetails property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFaultDetails() {
        return faultDetails;
    }

    /**
     * Sets the value of the faultDetails property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFaultDetails(String value)
    {
        // The value is treated as a bundle key. Text not found in the bundle is stored as given.
        this.setFaultDetails(value, null);
    }

    /**
     * Looks the key up in the message bundle and formats it with the params;
     * falls back to the key (and params) if the key is not in the bundle.
     */
    public void setFaultDetails(String faultDetailsKey, Object[] params)
    {
        String message = faultDetailsKey;

        // A null key leaves faultDetails null.
        if (faultDetailsKey != null)
        {
            try {
                message = RESOURCE_BUNDLE.getString(faultDetailsKey);

                if (params != null) {
                    // For example, bundle text "Bad query {0}" with params {"x"} gives "Bad query
                    // x".
                    message = MessageFormat.format(message, params);
                }
            }
            catch (MissingResourceException e) {
                if (params != null) {
                    // For example, missing key "K" with params {1, 2} gives "K [1, 2]".
                    message = faultDetailsKey + " " + Arrays.asList(params);
                }
                else {
                    message = faultDetailsKey;
                }
            }
        }
        
        this.faultDetails = message;
    }
}
