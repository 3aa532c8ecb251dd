package com.ibm.rsmws.rsmwebservice;

import javax.xml.ws.WebFault;

//==========================
// WebService Update fault. when the webservice is expected to throw a fault which is an instance of UpdateFaultMsg class.
//==========================

@WebFault(name = "update_fault", targetNamespace = "http://rsmws.ibm.com/RSMWebService/")
public class UpdateFaultMsg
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
  public UpdateFaultMsg(String message, RSMFault faultInfo)
  {
    // The @WebFault name and namespace match the update_fault element declared in ObjectFactory,
    // so the RSMFault detail is written and read under that element.
    super(message);
    this.faultInfo = faultInfo;
  }

  /**
   * 
   * @param message
   * @param faultInfo
   * @param cause
   */
  public UpdateFaultMsg(String message, RSMFault faultInfo, Throwable cause)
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
