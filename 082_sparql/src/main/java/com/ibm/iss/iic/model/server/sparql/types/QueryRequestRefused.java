/*
 * JAXB bean for the query-request-refused fault detail, holding one fault-details string. Both
 * setters treat their input as a message-bundle key. The key's text is looked up and, when
 * parameters are given, filled in with MessageFormat. An unknown key falls back to the key itself,
 * with the parameter list appended.
 */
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "query-request-refused")
public
class QueryRequestRefused
{
    // The bundle is loaded once, when the class is initialized, and if it is missing the class
    // fails to load.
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
        // The value is also treated as a key, so literal text is stored as-is only when it is not
        // a bundle key.
        this.setFaultDetails(value, null);
    }

    /**
     * Sets the value of the faultDetails property.
     * 
     * @param faultDetailsKey
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFaultDetails(String faultDetailsKey, Object[] params)
    {
        String message = faultDetailsKey;

        // A null key stores null and never touches the bundle.
        if (faultDetailsKey != null)
        {
            try {
                message = RESOURCE_BUNDLE.getString(faultDetailsKey);

                if (params != null) {
                    // Example: bundle text "Query {0} refused" with params {"q1"} gives "Query q1
                    // refused".
                    message = MessageFormat.format(message, params);
                }
            }
            catch (MissingResourceException e) {
                if (params != null) {
                    // Example: an unknown key "k" with params {1, 2} gives "k [1, 2]".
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
