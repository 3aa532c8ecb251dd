package com.ibm.rsmws.rsmwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

//==========================
// WebService RetrieveHistorical request.
//==========================

/**
 * 
 *         The 'RetrieveHistorical' request parameter(s).
 *       
 * 
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="retrieveHistoricalRequest" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "retrieveHistoricalRequest"
})
@XmlRootElement(name = "retrieveHistorical")
public class RetrieveHistorical
{

  // Field access binds this field directly, so its name is the element name and must equal the
  // propOrder entry and the @WebParam name. The retrieveHistorical root name is what separates
  // this call from retrieveCurrentData, which uses the same action.
  @XmlElement(required = true)
  protected String retrieveHistoricalRequest;

  /**
   * Gets the value of the retrieveHistoricalRequest property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getRetrieveHistoricalRequest()
  {
    return retrieveHistoricalRequest;
  }

  /**
   * Sets the value of the retrieveHistoricalRequest property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setRetrieveHistoricalRequest(String value)
  {
    // The setter accepts null. The required flag only marks the element as mandatory in the schema
    // and is not checked here.
    this.retrieveHistoricalRequest = value;
  }

}
