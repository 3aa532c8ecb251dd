/*
 * Exposes three web service operations, and each one looks up the binding EJB's remote interface
 * through the resource locator and passes the call straight to it. The bean's result is returned
 * unchanged. The bind operations return arrays named transactionId, and getStatus takes a single
 * transaction id and returns a status string. No state is kept between requests, because every
 * operation does its own lookup with the shared JNDI name. Exceptions from the lookup or the bean
 * go straight back to the web service caller.
 */
package com.ibm.iss.iic.das.adapter.binding.ws;

import com.ibm.iss.iic.adapter.binding.IBindingWebService;
import com.ibm.iss.iic.adapter.binding.common.AdapterBindingWebConstants;
import com.ibm.iss.iic.das.adapter.binding.ejb.IICAdapterBindingEJBRemote;
import com.ibm.iss.iic.das.locator.ResourceLocator;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * This class implements the web services interface for the binding, delegating to the binding EJB.
 */
@WebService(serviceName="IICAdapterBindingWebService")
public class IICAdapterBindingWebService implements IBindingWebService {
	
	public final static String  COPYRIGHT =  "\n\n" +
	        "Licensed Materials - Property of Examplesoft\n\n" +
	        "Examplesoft Integrated Information Core PID 5724-Y59IB\n\n" +
	        "(C) Copyright Examplesoft Corp. 2011, All Rights Reserved\n\n" +
	        "US Government Users Restricted Rights - Use, duplication or\n" +
	        "disclosure restricted by GSA ADP Schedule Contract with\n" +
	        "Examplesoft Corp.\n\n";
	
	/**
	 * The class name serves as both the logger name and the source class in entering and exiting
	 * records.
	 */
	private static final String CLASS_NAME = IICAdapterBindingWebService.class.getName();
	private static final Logger logger = Logger.getLogger(CLASS_NAME);

	@Override
	public @WebResult(name="transactionId") String[] bindByIds(@WebParam(name="bindingIds") int[] bindingIds,@WebParam(name="isOrderImportant") boolean isOrderImportant) throws Exception{
		final String method_name = "bindByIds";
		if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, method_name);
        }
		 // No bean reference is kept in a field, so every call asks the locator again.
		 IICAdapterBindingEJBRemote bindingBean = 
	        		(IICAdapterBindingEJBRemote) ResourceLocator.singleton().getEJBRemoteInterface(AdapterBindingWebConstants.BINDING_BEAN_JNDI, IICAdapterBindingEJBRemote.class);
        // The arguments are forwarded unchanged. If the bean throws, the method exits before the
        // exiting record is logged.
        String[] transcationIds = bindingBean.bindByIds(bindingIds, isOrderImportant);
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, method_name);
        }
        return transcationIds;
	}
	
	
	@Override
	public @WebResult(name="status") String getStatus(@WebParam(name = "transcationId") String transcationId) throws Exception {
		final String method_name = "getStatus";
		if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, method_name);
        }
		 IICAdapterBindingEJBRemote bindingBean = 
	        		(IICAdapterBindingEJBRemote) ResourceLocator.singleton().getEJBRemoteInterface(AdapterBindingWebConstants.BINDING_BEAN_JNDI, IICAdapterBindingEJBRemote.class);
		 // The id is not checked here, so a null or unknown id reaches the bean as given.
		 String status = bindingBean.getStatus(transcationId);
		 if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, method_name);
         }
		 return status;
	}

	@Override
	public @WebResult(name="transactionId") String[] bindAll(@WebParam(name="isOrderImportant") boolean isOrderImportant)
			throws Exception {
		final String method_name = "bindAll";
		if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, method_name);
        }
		 IICAdapterBindingEJBRemote bindingBean = 
	        		(IICAdapterBindingEJBRemote) ResourceLocator.singleton().getEJBRemoteInterface(AdapterBindingWebConstants.BINDING_BEAN_JNDI, IICAdapterBindingEJBRemote.class);
		 // Unlike bindByIds, no ids are passed, so the bean chooses which bindings to run.
		 String[] transactionIds = bindingBean.bindAll(isOrderImportant);
		 if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, method_name);
         }
		return transactionIds;
	}
	
}
