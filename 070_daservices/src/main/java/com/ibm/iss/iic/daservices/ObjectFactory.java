/*
 * Lists the top-level beans of the package for JAXB: the requests and responses of the read,
 * time-series read, write and subscribe operations, and the fault bean. Nested beans such as
 * InstanceReadType have no factory method here; JAXB still reaches them through the fields of
 * these beans.
 */
package com.ibm.iss.iic.daservices;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB reads this registry when a context is built for the package; each method returns a new, empty
 * instance.
 */
@XmlRegistry
public class ObjectFactory {

	public ReadRequestType createReadRequestType() {
		return new ReadRequestType();
	}

	public ReadTimeSeriesRequestType createReadTimeSeriesRequestType() {
		return new ReadTimeSeriesRequestType();
	}

	public ReadResponseType createReadResponseType() {
		return new ReadResponseType();
	}

	public WriteRequestType createWriteRequestType() {
		return new WriteRequestType();
	}

	public WriteResponseType createWriteResponseType() {
		return new WriteResponseType();
	}

	public SubscribeServiceRequestType createSubscribeServiceRequestType() {
		return new SubscribeServiceRequestType();
	}

	public SubscribeServiceResponseType createSubscribeServiceResponseType() {
		return new SubscribeServiceResponseType();
	}

	public ServiceFaultType createServiceFaultType() {
		return new ServiceFaultType();
	}
}
