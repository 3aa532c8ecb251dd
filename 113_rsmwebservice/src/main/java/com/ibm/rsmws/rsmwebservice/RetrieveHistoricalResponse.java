package com.ibm.rsmws.rsmwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

//==========================
// WebService RetrieveHistorical response.
//==========================

/**
 * 
 *        The 'RetrieveHistorical' XML response.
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
 *         &lt;element name="retrieveHistoricalResponse" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
    "retrieveHistoricalResponse"
})
@XmlRootElement(name = "retrieveHistoricalResponse")
public class RetrieveHistoricalResponse
{

  // The wrapper element and this single child are both named retrieveHistoricalResponse. The field
  // name, the propOrder entry and the @WebResult name in RSMWebService must all stay equal.
  @XmlElement(required = true)
  protected String retrieveHistoricalResponse;

  /**
   * Gets the value of the retrieveHistoricalResponse property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getRetrieveHistoricalResponse()
  {
    return retrieveHistoricalResponse;
  }

  /**
   * Sets the value of the retrieveHistoricalResponse property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setRetrieveHistoricalResponse(String value)
  {
    // The setter accepts null. The required flag only marks the element as mandatory in the schema
    // and is not checked here.
    this.retrieveHistoricalResponse = value;
  }

}
