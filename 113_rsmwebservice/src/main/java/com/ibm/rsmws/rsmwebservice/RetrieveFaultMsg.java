package com.ibm.rsmws.rsmwebservice;

import javax.xml.ws.WebFault;

//==========================
// WebService Retrieve fault. when the webservice is expected to throw a fault which is an instance of RetrieveFaultMsg class.
//==========================

@WebFault(name = "retrieve_fault", targetNamespace = "http://rsmws.ibm.com/RSMWebService/")
public class RetrieveFaultMsg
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
  public RetrieveFaultMsg(String message, RSMFault faultInfo)
  {
    // The @WebFault name and namespace match the retrieve_fault element in ObjectFactory. Both
    // retrieve operations raise this class.
    super(message);
    this.faultInfo = faultInfo;
  }

  /**
   * 
   * @param message
   * @param faultInfo
   * @param cause
   */
  public RetrieveFaultMsg(String message, RSMFault faultInfo, Throwable cause)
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
