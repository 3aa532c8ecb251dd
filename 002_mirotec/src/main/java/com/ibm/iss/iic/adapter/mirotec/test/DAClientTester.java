/*
 * Calls the adapter web service once by hand: builds the JAX-WS port, points it at a local
 * endpoint, then requests the item-id list with a null filter and prints any adapter fault.
 */
package com.ibm.iss.iic.adapter.mirotec.test;

import javax.xml.ws.BindingProvider;

import mirotec.iifmahsdaadapter.binding3.GetListOfItemIdsIIFMAHSDAAdapterExceptionMsg;
import mirotec.iifmahsdaadapter.binding3.IIFMAHSDAAdapter;
import mirotec.iifmahsdaadapter.binding3.IIFMAHSDAAdapterExport1IIFMAHSDAAdapterHttpService;

public class DAClientTester {
	public static void main(String[] args) {
		IIFMAHSDAAdapterExport1IIFMAHSDAAdapterHttpService service = new IIFMAHSDAAdapterExport1IIFMAHSDAAdapterHttpService();
		IIFMAHSDAAdapter port = service.getIIFMAHSDAAdapterExport1IIFMAHSDAAdapterHttpPort();
		BindingProvider p = (BindingProvider)port;
		// This standard request-context key overrides the endpoint address the generated service
		// would otherwise use.
		p.getRequestContext().put("javax.xml.ws.service.endpoint.address", "http://localhost:9083/iic_sample_adapter_daconnector_web/services/IIFMAHSDAAdapterExport1_IIFMAHSDAAdapterHttpPort");


		try {
			port.getListOfItemIds(null);
		} catch (GetListOfItemIdsIIFMAHSDAAdapterExceptionMsg e) {
			e.printStackTrace();
		}
	}

}
