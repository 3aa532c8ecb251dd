/*
 * Receives binary-encoded service messages through a single web-service operation. It decodes each
 * payload, routes it by concrete request type to a newly built management object, and returns that
 * object's response re-encoded as bytes. The node, attribute and monitored-item handlers are built
 * with the caller principal from the injected session context, while the session and subscription
 * handlers are built with no argument. Failures leave as InvokeServiceFaultMessage carrying a
 * ServiceFault and a message code, and decoding errors or handler exceptions are folded into one
 * generic code. The typed per-service operations do no work: each logs CDIAU0104E and returns
 * null, so invokeService is the only entry point that reaches a handler.
 */
package org.seltevex.ua._2008._02.endpoints;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.model.application.AttributeManagement;
import com.ibm.iss.iic.opcua.model.application.MonitoredItemManagement;
import com.ibm.iss.iic.opcua.model.application.NodeManagement;
import com.ibm.iss.iic.opcua.model.application.SessionManagement;
import com.ibm.iss.iic.opcua.model.application.SubscriptionManagement;
import com.ibm.iss.iic.opcua.server.ObjectConverter;
import com.ibm.iss.iic.opcua.utils.MessageUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;
import javax.jws.WebService;
import javax.xml.ws.BindingType;

import org.seltevex.ua._2008._02.types.ActivateSessionRequest;
import org.seltevex.ua._2008._02.types.ActivateSessionResponse;
import org.seltevex.ua._2008._02.types.AddNodesRequest;
import org.seltevex.ua._2008._02.types.AddNodesResponse;
import org.seltevex.ua._2008._02.types.AddReferencesRequest;
import org.seltevex.ua._2008._02.types.AddReferencesResponse;
import org.seltevex.ua._2008._02.types.CallRequest;
import org.seltevex.ua._2008._02.types.CallResponse;
import org.seltevex.ua._2008._02.types.CancelRequest;
import org.seltevex.ua._2008._02.types.CancelResponse;
import org.seltevex.ua._2008._02.types.CreateMonitoredItemsResponse;
import org.seltevex.ua._2008._02.types.CreateSessionRequest;
import org.seltevex.ua._2008._02.types.CreateSessionResponse;
import org.seltevex.ua._2008._02.types.CreateSubscriptionResponse;
import org.seltevex.ua._2008._02.types.DeleteMonitoredItemsResponse;
import org.seltevex.ua._2008._02.types.DeleteNodesRequest;
import org.seltevex.ua._2008._02.types.DeleteNodesResponse;
import org.seltevex.ua._2008._02.types.DeleteReferencesRequest;
import org.seltevex.ua._2008._02.types.DeleteReferencesResponse;
import org.seltevex.ua._2008._02.types.DeleteSubscriptionsResponse;
import org.seltevex.ua._2008._02.types.ModifyMonitoredItemsResponse;
import org.seltevex.ua._2008._02.types.ModifySubscriptionResponse;
import org.seltevex.ua._2008._02.types.PublishResponse;
import org.seltevex.ua._2008._02.types.QueryFirstRequest;
import org.seltevex.ua._2008._02.types.QueryFirstResponse;
import org.seltevex.ua._2008._02.types.QueryNextRequest;
import org.seltevex.ua._2008._02.types.QueryNextResponse;
import org.seltevex.ua._2008._02.types.RegisterNodesRequest;
import org.seltevex.ua._2008._02.types.RegisterNodesResponse;
import org.seltevex.ua._2008._02.types.RepublishRequest;
import org.seltevex.ua._2008._02.types.RepublishResponse;
import org.seltevex.ua._2008._02.types.ServiceFault;
import org.seltevex.ua._2008._02.types.SetMonitoringModeResponse;
import org.seltevex.ua._2008._02.types.SetPublishingModeResponse;
import org.seltevex.ua._2008._02.types.SetTriggeringRequest;
import org.seltevex.ua._2008._02.types.SetTriggeringResponse;
import org.seltevex.ua._2008._02.types.TransferSubscriptionsRequest;
import org.seltevex.ua._2008._02.types.TransferSubscriptionsResponse;
import org.seltevex.ua._2008._02.types.UnregisterNodesRequest;
import org.seltevex.ua._2008._02.types.UnregisterNodesResponse;
import org.seltevex.ua.builtintypes.ServiceRequest;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.BrowseNextRequest;
import org.seltevex.ua.core.BrowseNextResponse;
import org.seltevex.ua.core.BrowseRequest;
import org.seltevex.ua.core.BrowseResponse;
import org.seltevex.ua.core.CloseSessionRequest;
import org.seltevex.ua.core.CloseSessionResponse;
import org.seltevex.ua.core.CreateMonitoredItemsRequest;
import org.seltevex.ua.core.CreateSubscriptionRequest;
import org.seltevex.ua.core.DeleteMonitoredItemsRequest;
import org.seltevex.ua.core.DeleteSubscriptionsRequest;
import org.seltevex.ua.core.HistoryReadRequest;
import org.seltevex.ua.core.HistoryReadResponse;
import org.seltevex.ua.core.HistoryUpdateRequest;
import org.seltevex.ua.core.HistoryUpdateResponse;
import org.seltevex.ua.core.ModifyMonitoredItemsRequest;
import org.seltevex.ua.core.ModifySubscriptionRequest;
import org.seltevex.ua.core.PublishRequest;
import org.seltevex.ua.core.ReadRequest;
import org.seltevex.ua.core.ReadResponse;
import org.seltevex.ua.core.SetMonitoringModeRequest;
import org.seltevex.ua.core.SetPublishingModeRequest;
import org.seltevex.ua.core.StatusCodes;
import org.seltevex.ua.core.TranslateBrowsePathsToNodeIdsRequest;
import org.seltevex.ua.core.TranslateBrowsePathsToNodeIdsResponse;
import org.seltevex.ua.core.WriteRequest;
import org.seltevex.ua.core.WriteResponse;
import org.seltevex.ua.encoding.IEncodeable;

/**
 * Stateless session bean published as a SOAP 1.2 over HTTP web service, with its contract taken
 * from the ISessionEndpoint interface and the packaged WSDL. The container may route any call to
 * any pooled instance, and the only fields are the static logger data and the injected context.
 */
@Stateless
@WebService(targetNamespace = "http://seltevex.org/UA/2008/02/Endpoints.wsdl", portName = "UaSoapXmlBinding_ISessionEndpoint_IIC", serviceName = "UAService_IIC", wsdlLocation = "META-INF/wsdl/OPCUAServices.wsdl", endpointInterface = "org.seltevex.ua._2008._02.endpoints.ISessionEndpoint")
@BindingType("http://www.w3.org/2003/05/soap/bindings/HTTP/")
public class UaSoapXmlBinding_ISessionEndpoint_IICImpl {
	/**
	 * Fully qualified class name, passed as the source class in every logp, entering and exiting
	 * call of this class.
	 */
	private static final String CLASS_NAME = UaSoapXmlBinding_ISessionEndpoint_IICImpl.class.getName();
	/**
	 * Shared by all bean instances and obtained through OPCUALogger under the class name.
	 */
	private static Logger logger = OPCUALogger.getLogger(CLASS_NAME);
	
    /**
     * Injected by the container after construction. invokeService reads the caller principal from
     * it for tracing and to build the node, attribute and monitored-item handlers.
     */
    @Resource
    SessionContext context;
         
    /**
     * Public no-argument constructor through which the container creates bean instances; all other
     * setup is left to field injection.
     */
    public UaSoapXmlBinding_ISessionEndpoint_IICImpl() {}

    /**
     * Turns one encoded request into one encoded response: decode, check that the message is a
     * ServiceRequest, record its request handle, dispatch on its concrete type, and encode the
     * handler's result. Every failure path throws InvokeServiceFaultMessage, and the code shows
     * which step failed: CDIAU0108E for a null decode, CDIAU0107E for a non-request or unmatched
     * request type, and CDIAU0139E for any other exception.
     */
    public byte[] invokeService(byte payload[]) throws InvokeServiceFaultMessage { 
    	final String METHOD_NAME = "invokeService"; 
    	// Entry and exit tracing happen only at FINER. The exit record is written only when the
    	// method returns normally, not when it throws.
    	if(logger.isLoggable(Level.FINER)) { logger.entering(CLASS_NAME, METHOD_NAME); }

    	// Heap figures are gathered and logged only at FINER, so normal operation makes no Runtime
    	// calls. The method name and label are concatenated with no separator, giving text such as
    	// invokeServiceruntime.freeMemory() followed directly by the number.
    	if(logger.isLoggable(Level.FINER)) {
			Runtime runtime = Runtime.getRuntime( );
	    	logger.finer(METHOD_NAME + "runtime.freeMemory()" + runtime.freeMemory());
	    	logger.finer(METHOD_NAME + "runtime.totalMemory()" + runtime.totalMemory());
	    	logger.finer(METHOD_NAME + "runtime.maxMemory()" + runtime.maxMemory());
    	}
    	
    	// The principal is traced only when a context was injected and FINER is enabled.
    	if(context != null) {
    		if(logger.isLoggable(Level.FINER)) {
    			logger.finer(METHOD_NAME + "context.getCallerPrincipal()=" + context.getCallerPrincipal());
    			
    		}
    	}
    	
    	// Stays null until a dispatch branch assigns it from MessageUtil.encode; every branch
    	// either assigns it or throws.
    	byte output[] = null;
		IEncodeable message = null;
		// Starts at ZERO, so faults raised before the request header is read, such as the
		// non-request case, are built with handle zero. Once the header has been read, faults
		// carry the client's own handle instead.
		UnsignedInteger requestHandle = UnsignedInteger.ZERO;
		
		try {
			// Any exception thrown while decoding lands in the generic catch and becomes
			// CDIAU0139E with handle zero.
			message = MessageUtil.decode(payload);
			
			// A null decode result gets a bare new ServiceFault, with no handle or status filled
			// in here. The other fault paths build theirs through MessageUtil.getServiceFault.
			if (message == null) {
				ServiceFault serviceFault = new ServiceFault();
				
				logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0108E");
				
				// Thrown inside the try, but the first catch rethrows it unchanged, so it keeps
				// code CDIAU0108E.
				throw new InvokeServiceFaultMessage("CDIAU0108E", serviceFault);
			}

			// The message decoded but is not a ServiceRequest. The log names the decoded class,
			// and the fault status is Bad_InternalError with handle zero.
			if(!(message instanceof ServiceRequest)) {
				ServiceFault serviceFault = ObjectConverter.convertServiceFault(MessageUtil.getServiceFault(requestHandle, 
					new ServiceResultException(StatusCodes.Bad_InternalError, "CDIAU0107E")));

				logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0107E",
						new Object[] { message.getClass().getName() });

				throw new InvokeServiceFaultMessage("CDIAU0107E", serviceFault);				
			}

			// The cast cannot fail here, because the instanceof check above has already thrown for
			// anything else.
			ServiceRequest serviceRequest = (ServiceRequest) message;
			
			// Read before dispatch so that both the unmatched-type fault and the generic catch
			// report the client's handle. A failure while reading the header itself still reports
			// zero.
			requestHandle = serviceRequest.getRequestHeader().getRequestHandle();

			// Branches are tested top to bottom and the first instanceof match wins. Each branch
			// builds a new handler object used for this call only.
			if(serviceRequest instanceof CloseSessionRequest) {
				// Unlike the node, attribute and monitored-item branches, the session handler is
				// constructed without the caller principal.
				SessionManagement sessionManagement = new SessionManagement();
				CloseSessionResponse closeSessionResponse = sessionManagement.closeSession((CloseSessionRequest)serviceRequest);
				output = MessageUtil.encode(closeSessionResponse);
			}
			else if(serviceRequest instanceof BrowseRequest) {
	    		// String.valueOf turns a null principal into the text "null" rather than throwing,
	    		// so the handler receives a non-null string. Browse, browse-next and path
	    		// translation each build their own NodeManagement the same way.
	    		NodeManagement nodeManagement = new NodeManagement(String.valueOf(context.getCallerPrincipal()));
				BrowseResponse browseResponse = nodeManagement.browse((BrowseRequest)serviceRequest);
				output = MessageUtil.encode(browseResponse);
			}
			else if(serviceRequest instanceof BrowseNextRequest) {
	    		NodeManagement nodeManagement = new NodeManagement(String.valueOf(context.getCallerPrincipal()));
	    		BrowseNextResponse browseNextResponse = nodeManagement.browseNext((BrowseNextRequest)serviceRequest);
				output = MessageUtil.encode(browseNextResponse);
			}
			else if(serviceRequest instanceof TranslateBrowsePathsToNodeIdsRequest) {
	    		NodeManagement nodeManagement = new NodeManagement(String.valueOf(context.getCallerPrincipal()));
				// The handler method called here is translateBrowsePathsToNodeIdsResponse, and its
				// result is encoded like the other branches.
				TranslateBrowsePathsToNodeIdsResponse translateBrowsePathsToNodeIdsResponse = nodeManagement.translateBrowsePathsToNodeIdsResponse((TranslateBrowsePathsToNodeIdsRequest)serviceRequest);
				output = MessageUtil.encode(translateBrowsePathsToNodeIdsResponse);
			}
			else if(serviceRequest instanceof ReadRequest) {
	    		AttributeManagement attributeManagement = new AttributeManagement(String.valueOf(context.getCallerPrincipal()));
	    		// Read, history read, write and history update all go to AttributeManagement, each
	    		// branch with its own instance.
	    		ReadResponse read = attributeManagement.read((ReadRequest)serviceRequest);
				output = MessageUtil.encode(read);
			}
			else if(serviceRequest instanceof HistoryReadRequest) {
	    		AttributeManagement attributeManagement = new AttributeManagement(String.valueOf(context.getCallerPrincipal()));
				HistoryReadResponse historyRead = attributeManagement.historyRead((HistoryReadRequest)serviceRequest);
				output = MessageUtil.encode(historyRead);
			}
			else if(serviceRequest instanceof WriteRequest) {
	    		AttributeManagement attributeManagement = new AttributeManagement(String.valueOf(context.getCallerPrincipal()));
	    		WriteResponse writeResponse = attributeManagement.write((WriteRequest)serviceRequest);
				output = MessageUtil.encode(writeResponse);
			}
			else if(serviceRequest instanceof HistoryUpdateRequest) {
	    		AttributeManagement attributeManagement = new AttributeManagement(String.valueOf(context.getCallerPrincipal()));
				HistoryUpdateResponse historyUpdateResponse = attributeManagement.historyUpdate((HistoryUpdateRequest)serviceRequest);
				output = MessageUtil.encode(historyUpdateResponse);
			}
			else if(serviceRequest instanceof CreateMonitoredItemsRequest) {
	    		// The handler result is passed straight to encode without a local variable, and
	    		// all four monitored-item branches follow this pattern.
	    		MonitoredItemManagement monitoredItemManagement  = new MonitoredItemManagement(String.valueOf(context.getCallerPrincipal()));
				output = MessageUtil.encode(monitoredItemManagement.createMonitoredItems((CreateMonitoredItemsRequest)serviceRequest));
			}
			else if(serviceRequest instanceof ModifyMonitoredItemsRequest) {
	    		MonitoredItemManagement monitoredItemManagement = new MonitoredItemManagement(String.valueOf(context.getCallerPrincipal()));
	    		output = MessageUtil.encode(monitoredItemManagement.modifyMonitoredItems((ModifyMonitoredItemsRequest)serviceRequest));
			}
			else if(serviceRequest instanceof SetMonitoringModeRequest) {
	    		MonitoredItemManagement monitoredItemManagement = new MonitoredItemManagement(String.valueOf(context.getCallerPrincipal()));
	    		output = MessageUtil.encode(monitoredItemManagement.setMonitoringMode((SetMonitoringModeRequest)serviceRequest));
			}
			else if(serviceRequest instanceof DeleteMonitoredItemsRequest) {
	    		MonitoredItemManagement monitoredItemManagement  = new MonitoredItemManagement(String.valueOf(context.getCallerPrincipal()));
				output = MessageUtil.encode(monitoredItemManagement.deleteMonitoredItems((DeleteMonitoredItemsRequest)serviceRequest));
			}
			else if(serviceRequest instanceof CreateSubscriptionRequest) {
	    		// The subscription handler, like the session handler, takes no principal. Each of
	    		// the five subscription branches makes its own SubscriptionManagement.
	    		SubscriptionManagement subMan = new SubscriptionManagement();	    		
	    		output = MessageUtil.encode(subMan.createSubscription((CreateSubscriptionRequest)serviceRequest));
			}
			else if(serviceRequest instanceof ModifySubscriptionRequest) {
	    		SubscriptionManagement subMan = new SubscriptionManagement();
	    		output = MessageUtil.encode(subMan.modifySubscription((ModifySubscriptionRequest)serviceRequest));
			}
			else if(serviceRequest instanceof SetPublishingModeRequest) {
	    		SubscriptionManagement subMan = new SubscriptionManagement();	    		
	    		output = MessageUtil.encode(subMan.setPublishingMode((SetPublishingModeRequest)serviceRequest));
			}
			else if(serviceRequest instanceof PublishRequest) {
	    		SubscriptionManagement subMan = new SubscriptionManagement();	    		
	    		output = MessageUtil.encode(subMan.publish((PublishRequest)serviceRequest));
			}
			else if(serviceRequest instanceof DeleteSubscriptionsRequest) {
	    		SubscriptionManagement subMan = new SubscriptionManagement();	    		
	    		output = MessageUtil.encode(subMan.deleteSubscriptions((DeleteSubscriptionsRequest)serviceRequest));
			}
			else {
				// Any ServiceRequest subtype not matched above ends here. The fault carries the
				// client's request handle and Bad_InternalError, and the log names the unmatched
				// request class.
				ServiceFault serviceFault = ObjectConverter.convertServiceFault(MessageUtil.getServiceFault(requestHandle, 
					new ServiceResultException(StatusCodes.Bad_InternalError, "CDIAU0107E")));
				
				logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0107E",
					new Object[] { serviceRequest.getClass().getName() });				
				
				throw new InvokeServiceFaultMessage("CDIAU0107E", serviceFault);				
			}
		} catch(InvokeServiceFaultMessage e) {
			// Rethrown as is, so faults built above are not caught by the Exception clause and
			// rewrapped as CDIAU0139E.
			throw e;
		} catch(Exception e) {
			// Any other Exception raised in the try block is reported here as Bad_InternalError with
			// CDIAU0139E. Its message is logged, and the original is kept as the cause of the
			// thrown fault.
			ServiceFault serviceFault = ObjectConverter.convertServiceFault(MessageUtil.getServiceFault(requestHandle, 
					new ServiceResultException(StatusCodes.Bad_InternalError, "CDIAU0139E")));
	
			// Writes the stack trace to standard error in addition to the SEVERE log entry, which
			// records only the exception message.
			e.printStackTrace();
	
			logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0139E",
				new Object[] { e.getMessage() });
	
	   		// The three-argument constructor keeps the caught exception as the cause of the fault.
	   		throw new InvokeServiceFaultMessage("CDIAU0139E", serviceFault, e);
		}

    	// Reached only when a branch has produced output, because every fault path has already
    	// left the method.
    	if(logger.isLoggable(Level.FINER)) { logger.exiting(CLASS_NAME, METHOD_NAME); }
    	
        return output;
    }

	/**
	 * Typed counterpart of the browse service. It never calls NodeManagement: it logs CDIAU0104E
	 * at SEVERE with its own method name as the parameter, returns null, and never throws the
	 * declared BrowseFaultMessage.
	 */
	public org.seltevex.ua._2008._02.types.BrowseResponse browse(org.seltevex.ua._2008._02.types.BrowseRequest parameters) throws BrowseFaultMessage{
		final String METHOD_NAME = "browse";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	/**
	 * METHOD_NAME here includes parentheses, so the logged source method and parameter read
	 * historyRead() rather than historyRead. The write, historyUpdate and read operations use the
	 * same form.
	 */
	public org.seltevex.ua._2008._02.types.HistoryReadResponse historyRead(org.seltevex.ua._2008._02.types.HistoryReadRequest parameters) throws HistoryReadFaultMessage{
		final String METHOD_NAME = "historyRead()";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	/**
	 * Returns null without reading parameters. Publishing works only through invokeService, where
	 * a PublishRequest goes to SubscriptionManagement.publish.
	 */
	public PublishResponse publish(org.seltevex.ua._2008._02.types.PublishRequest parameters) throws PublishFaultMessage{
		final String METHOD_NAME = "publish";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	/**
	 * Subscription changes are likewise served only by the ModifySubscriptionRequest branch of
	 * invokeService.
	 */
	public ModifySubscriptionResponse modifySubscription(org.seltevex.ua._2008._02.types.ModifySubscriptionRequest parameters) throws ModifySubscriptionFaultMessage{
		final String METHOD_NAME = "modifySubscription";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	/**
	 * Closing a session through this typed operation has no effect beyond the log entry;
	 * CloseSessionRequest is handled only inside invokeService.
	 */
	public org.seltevex.ua._2008._02.types.CloseSessionResponse closeSession(org.seltevex.ua._2008._02.types.CloseSessionRequest parameters) throws CloseSessionFaultMessage{
		final String METHOD_NAME = "closeSession";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	public CreateSubscriptionResponse createSubscription(org.seltevex.ua._2008._02.types.CreateSubscriptionRequest parameters) throws CreateSubscriptionFaultMessage{
		final String METHOD_NAME = "createSubscription";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	public ModifyMonitoredItemsResponse modifyMonitoredItems(org.seltevex.ua._2008._02.types.ModifyMonitoredItemsRequest parameters) throws ModifyMonitoredItemsFaultMessage{
		final String METHOD_NAME = "modifyMonitoredItems";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	public org.seltevex.ua._2008._02.types.BrowseNextResponse browseNext(org.seltevex.ua._2008._02.types.BrowseNextRequest parameters) throws BrowseNextFaultMessage{
		final String METHOD_NAME = "browseNext";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	public SetMonitoringModeResponse setMonitoringMode(org.seltevex.ua._2008._02.types.SetMonitoringModeRequest parameters) throws SetMonitoringModeFaultMessage{
		final String METHOD_NAME = "setMonitoringMode";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	public org.seltevex.ua._2008._02.types.WriteResponse write(org.seltevex.ua._2008._02.types.WriteRequest parameters) throws WriteFaultMessage{
		final String METHOD_NAME = "write()";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	public CreateMonitoredItemsResponse createMonitoredItems(org.seltevex.ua._2008._02.types.CreateMonitoredItemsRequest parameters) throws CreateMonitoredItemsFaultMessage{
		final String METHOD_NAME = "createMonitoredItems";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	public SetPublishingModeResponse setPublishingMode(org.seltevex.ua._2008._02.types.SetPublishingModeRequest parameters) throws SetPublishingModeFaultMessage{
		final String METHOD_NAME = "setPublishingMode";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	public DeleteSubscriptionsResponse deleteSubscriptions(org.seltevex.ua._2008._02.types.DeleteSubscriptionsRequest parameters) throws DeleteSubscriptionsFaultMessage{
		final String METHOD_NAME = "deleteSubscriptions";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	public org.seltevex.ua._2008._02.types.TranslateBrowsePathsToNodeIdsResponse translateBrowsePathsToNodeIds(org.seltevex.ua._2008._02.types.TranslateBrowsePathsToNodeIdsRequest parameters) throws TranslateBrowsePathsToNodeIdsFaultMessage{
		final String METHOD_NAME = "translateBrowsePathsToNodeIds";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	public DeleteMonitoredItemsResponse deleteMonitoredItems(org.seltevex.ua._2008._02.types.DeleteMonitoredItemsRequest parameters) throws DeleteMonitoredItemsFaultMessage{
		final String METHOD_NAME = "deleteMonitoredItems";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	/**
	 * Returns null after the CDIAU0104E log entry, and parameters is never read.
	 */
	public RegisterNodesResponse registerNodes(RegisterNodesRequest parameters) throws RegisterNodesFaultMessage{
		final String METHOD_NAME = "registerNodes";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	public AddReferencesResponse addReferences(AddReferencesRequest parameters) throws AddReferencesFaultMessage{
		final String METHOD_NAME = "addReferences";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	public SetTriggeringResponse setTriggering(SetTriggeringRequest parameters) throws SetTriggeringFaultMessage{
		final String METHOD_NAME = "setTriggering";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	public CallResponse call(CallRequest parameters) throws CallFaultMessage{
		final String METHOD_NAME = "call";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	/**
	 * The typed operation only logs and returns null. The dispatch chain in invokeService lists no
	 * activation request either, so one that decodes there ends in a CDIAU0107E fault.
	 */
	public ActivateSessionResponse activateSession(ActivateSessionRequest parameters) throws ActivateSessionFaultMessage{
		final String METHOD_NAME = "activateSession";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	public org.seltevex.ua._2008._02.types.HistoryUpdateResponse historyUpdate(org.seltevex.ua._2008._02.types.HistoryUpdateRequest parameters) throws HistoryUpdateFaultMessage{
		final String METHOD_NAME = "historyUpdate()";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	public DeleteNodesResponse deleteNodes(DeleteNodesRequest parameters) throws DeleteNodesFaultMessage{
		final String METHOD_NAME = "deleteNodes";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	public QueryNextResponse queryNext(QueryNextRequest parameters) throws QueryNextFaultMessage{
		final String METHOD_NAME = "queryNext";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	public TransferSubscriptionsResponse transferSubscriptions(TransferSubscriptionsRequest parameters) throws TransferSubscriptionsFaultMessage{
		final String METHOD_NAME = "transferSubscriptions";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	public DeleteReferencesResponse deleteReferences(DeleteReferencesRequest parameters) throws DeleteReferencesFaultMessage{
		final String METHOD_NAME = "deleteReferences";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	/**
	 * Session creation follows the same pattern as activation above: a log entry and a null
	 * result.
	 */
	public CreateSessionResponse createSession(CreateSessionRequest parameters) throws CreateSessionFaultMessage{
		final String METHOD_NAME = "createSession";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	public AddNodesResponse addNodes(AddNodesRequest parameters) throws AddNodesFaultMessage{
		final String METHOD_NAME = "addNodes";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	public UnregisterNodesResponse unregisterNodes(UnregisterNodesRequest parameters) throws UnregisterNodesFaultMessage{
		final String METHOD_NAME = "unregisterNodes";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	/**
	 * The cancel operation has no dispatch branch in invokeService and no body here beyond the log
	 * call.
	 */
	public CancelResponse cancel(CancelRequest parameters) throws CancelFaultMessage{
		final String METHOD_NAME = "cancel";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	/**
	 * This typed read is not routed to AttributeManagement.read; only a ReadRequest decoded in
	 * invokeService reaches that handler.
	 */
	public org.seltevex.ua._2008._02.types.ReadResponse read(org.seltevex.ua._2008._02.types.ReadRequest parameters) throws ReadFaultMessage{
		final String METHOD_NAME = "read()";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	public RepublishResponse republish(RepublishRequest parameters) throws RepublishFaultMessage{
		final String METHOD_NAME = "republish";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }

	/**
	 * Last of the typed operations. Like the rest, it logs CDIAU0104E with its name and returns
	 * null to the web-service runtime.
	 */
	public QueryFirstResponse queryFirst(QueryFirstRequest parameters) throws QueryFirstFaultMessage{
		final String METHOD_NAME = "queryFirst";
		logger.logp(Level.SEVERE, CLASS_NAME,  METHOD_NAME, "CDIAU0104E", 
				new Object[]{METHOD_NAME});
    	
    	return null;
    }
    

}
