package com.ibm.rsmws.rsmwebservice;

import javax.xml.ws.WebFault;

//==========================
// WebService Query fault. when the webservice is expected to throw a fault which is an instance of QueryFaultMsg class.
//==========================

@WebFault(name = "query_fault", targetNamespace = "http://rsmws.ibm.com/RSMWebService/")
public class QueryFaultMsg
    extends Exception
{

  /**
   * Java type that goes as soapenv:Fault detail element.
   * 
   */
  private RSMFault faultInfo;

  /**
   * 
   * @param message
   * @param faultInfo
   */
  public QueryFaultMsg(String message, RSMFault faultInfo)
  {
    // The @WebFault name and namespace match the query_fault element declared in ObjectFactory, so
    // the RSMFault detail is written and read under that element.
    super(message);
    this.faultInfo = faultInfo;
  }

  /**
   * 
   * @param message
   * @param faultInfo
   * @param cause
   */
  public QueryFaultMsg(String message, RSMFault faultInfo, Throwable cause)
  {
    super(message, cause);
    this.faultInfo = faultInfo;
  }

  /**
   * 
   * @return returns fault bean: RSMFault
   */
  public RSMFault getFaultInfo()
  {
    // Returns the detail exactly as it was passed in, null included.
    return faultInfo;
  }

}
