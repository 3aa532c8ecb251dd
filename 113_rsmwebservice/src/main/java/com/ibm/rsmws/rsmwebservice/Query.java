package com.ibm.rsmws.rsmwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

//==========================
// WebService Query request.
//==========================

/**
 * 
 *         The 'Query' request parameter(s).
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
 *         &lt;element name="queryrequest" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
    "queryrequest"
})
@XmlRootElement(name = "query")
public class Query
{

  // The element is spelled queryrequest, all lower case, and must match the propOrder entry and
  // the @WebParam name in RSMWebService exactly, case included.
  @XmlElement(required = true)
  protected String queryrequest;

  /**
   * Gets the value of the queryrequest property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getQueryrequest()
  {
    return queryrequest;
  }

  /**
   * Sets the value of the queryrequest property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setQueryrequest(String value)
  {
    // The setter accepts null. The required flag only marks the element as mandatory in the schema
    // and is not checked here.
    this.queryrequest = value;
  }

}
