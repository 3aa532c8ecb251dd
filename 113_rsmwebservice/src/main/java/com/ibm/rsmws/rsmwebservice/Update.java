package com.ibm.rsmws.rsmwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

//==========================
// WebService Update request.
//==========================

/**
 * 
 *         The 'Update' request parameter(s).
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
 *         &lt;element name="updateRequest" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
    "updateRequest"
})
@XmlRootElement(name = "update")
public class Update
{

  // Field access means JAXB binds this field directly, so its name is the element name. It must
  // stay equal to the propOrder entry and to the updateRequest @WebParam name in RSMWebService.
  @XmlElement(required = true)
  protected String updateRequest;

  /**
   * Gets the value of the updateRequest property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getUpdateRequest()
  {
    return updateRequest;
  }

  /**
   * Sets the value of the updateRequest property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setUpdateRequest(String value)
  {
    // The setter accepts null. The required flag only marks the element as mandatory in the schema
    // and is not checked here.
    this.updateRequest = value;
  }

}
