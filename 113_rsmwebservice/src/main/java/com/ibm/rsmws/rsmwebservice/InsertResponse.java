package com.ibm.rsmws.rsmwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

//==========================
// WebService Insert response.
//==========================

/**
 * 
 *        The 'Insert' XML response.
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
 *         &lt;element name="insertResponse" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
    "insertResponse"
})
@XmlRootElement(name = "insertResponse")
public class InsertResponse
{

  // The wrapper element and this single child are both named insertResponse. The field name, the
  // propOrder entry and the @WebResult name in RSMWebService must all stay equal.
  @XmlElement(required = true)
  protected String insertResponse;

  /**
   * Gets the value of the insertResponse property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getInsertResponse()
  {
    return insertResponse;
  }

  /**
   * Sets the value of the insertResponse property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setInsertResponse(String value)
  {
    // The setter accepts null. The required flag only marks the element as mandatory in the schema
    // and is not checked here.
    this.insertResponse = value;
  }

}
