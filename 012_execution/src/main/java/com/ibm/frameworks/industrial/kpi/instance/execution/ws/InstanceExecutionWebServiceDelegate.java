/*
 * Exposes the KPI instance execution operations as an RPC-style SOAP web service, whose namespace,
 * service, port and WSDL location are fixed by the annotations. Each operation forwards its
 * arguments unchanged to an InstanceExecutionWebService created in the constructor and returns
 * that object's result.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.ws;

import java.util.HashMap;

import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@SOAPBinding(style = SOAPBinding.Style.RPC)
@WebService(
targetNamespace = "http://ws.execution.instance.kpi.industrial.frameworks.ibm.com/", serviceName = "InstanceExecutionWebServiceService", portName = "InstanceExecutionWebServicePort", 
wsdlLocation = "WEB-INF/wsdl/InstanceExecutionWebServiceService.wsdl")
public class InstanceExecutionWebServiceDelegate
{
  /**
   * Set once per delegate in the constructor and used by every operation.
   */
  InstanceExecutionWebService _instanceExecutionWebService = null;
  
  /**
   * The web service container creates the delegate through this public no-argument constructor.
   */
  public InstanceExecutionWebServiceDelegate()
  {
    _instanceExecutionWebService = new InstanceExecutionWebService();
  }
  
  public Double execute(String instanceUri)
  {
    return _instanceExecutionWebService.execute(instanceUri);
  }
  
  public Double executeAndPublish(String instanceUri, boolean publish)
  {
    return _instanceExecutionWebService.executeAndPublish(instanceUri, publish);
  }

  public Double executeAndPublishWithParameters(String instanceUri, boolean publish, HashMap<String,String> publishParameters)
  {
    return _instanceExecutionWebService.executeAndPublishWithParameters(instanceUri, publish, publishParameters);
  }
}
