/*
 * Fetches historical data from an adapter EJB found by JNDI binding name, as a Work unit run once
 * on a work manager thread. The binding name and request list must be set, by constructor or
 * setters, before run. run leaves its outcome on the instance for the caller to read afterwards
 * through getHdResponse and isSuccess. When the binding name is null, the adapter returns null or
 * the call throws, run stores a placeholder response built from the requests and sets success to
 * false.
 */
package com.ibm.iss.iic.das.work;

import com.ibm.frameworks.industrial.adapters.IDAService;
import com.ibm.frameworks.industrial.dataServer.dto.IOPCDataValue;
import com.ibm.frameworks.industrial.dataServer.dto.IServiceFaultType;
import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IAggregateHValue;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IHistoricalData;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataRequest;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataResponse;
import com.ibm.iss.iic.das.dto.AggregateHValue;
import com.ibm.iss.iic.das.dto.GenericServiceFaultType;
import com.ibm.iss.iic.das.dto.HistoricalData;
import com.ibm.iss.iic.das.dto.OPCDataValue;
import com.ibm.iss.iic.das.dto.RetrieveHistoricalDataResponse;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.iss.iic.das.logger.DASMsgLogger;
import com.ibm.websphere.asynchbeans.Work;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class HistReadRequestWork implements Work {
 
	private IRetrieveHistoricalDataResponse[] hdResponse;
	private List<IRetrieveHistoricalDataRequest> hdRequest;
	/**
	 * Starts true and is cleared only by run's failure paths or setSuccess, so it reads true
	 * before run and after a non-null adapter response.
	 */
	private boolean success = true;
	private GenericServiceFaultType genericServiceFault;
	private String adapterBindingName;	
	private static final String CLASS_NAME = HistReadRequestWork.class.getCanonicalName();
	private static Logger logger = Logger.getLogger(CLASS_NAME);
	
	public HistReadRequestWork() {
		
	}
	
	public HistReadRequestWork(String adapterBindingName,List<IRetrieveHistoricalDataRequest> hdRequest) {
		
		this.setAdapterBindingName(adapterBindingName);
		this.setHdRequest(hdRequest);
	}
	
	/**
	 * Empty: run makes a single blocking adapter call and has no loop or flag that a stop request
	 * could act on.
	 */
	public void release() {

		
	}

	public void run() {
		final String methodName = "run";
		// Trace the entry into this method
		if (logger.isLoggable(Level.FINE))
			logger.entering(this.getClass().getName(), methodName);
		try{	
			
			if(logger.isLoggable(Level.FINE))
				logger.fine("request dispatch run");
								
			if(adapterBindingName != null){
				// The remote interface is looked up anew on every run.
				IDAService	rtaccess	= (IDAService)ResourceLocator.singleton().getEJBRemoteInterface(adapterBindingName, IDAService.class);
				hdResponse = rtaccess.getHistoricalData(hdRequest);	
				// The FINE check guards only the nested length log. The null test below runs at
				// every log level and turns a null adapter reply into the placeholder response.
				if(logger.isLoggable(Level.FINE))			
					if(hdResponse!= null)
						logger.fine("response length ="+hdResponse.length);
					if(hdResponse == null){
						hdResponse= createHistDataFaultResponse(hdRequest);
						success = false;
					}
				}else{
					success = false;
					hdResponse= createHistDataFaultResponse(hdRequest);				
		
				}
			// Trace the exit for this method
			if (logger.isLoggable(Level.FINE))
				logger.exiting(this.getClass().getName(), methodName);
			} catch (ServiceFault sfe){
				// The message with code CDIDS2011I is written at INFO, but only when FINE is
				// enabled.
				if(logger.isLoggable(Level.FINE)){
					logger.info(DASMsgLogger.getMessage("CDIDS2011I", null));				
				}				
				hdResponse= createHistDataFaultResponse(hdRequest);
				success = false;
			} catch (Exception e) {
				if(logger.isLoggable(Level.FINE)){
					logger.fine("HistReadRequestWork exception" +e.getLocalizedMessage());
					e.printStackTrace();
				}
				hdResponse= createHistDataFaultResponse(hdRequest);
				success = false;
			}
	}
	

	/**
	 * Builds one response per request, in request order. Each response holds one HistoricalData
	 * per instance URI, each with a single aggregate holding one OPCDataValue made from fixed
	 * arguments, plus a fault array of the same length. For example, a request with URIs a and b
	 * and properties mapping a to m1 yields entries for m1 and b and a fault array of two nulls.
	 */
	private IRetrieveHistoricalDataResponse[] createHistDataFaultResponse( List<IRetrieveHistoricalDataRequest> retrieve){
		
		ArrayList<IRetrieveHistoricalDataResponse> hdResponse = new ArrayList<IRetrieveHistoricalDataResponse>();
		for(int j=0; j < retrieve.size();j++){
			IHistoricalData HData[];
			String[] instanceURI = retrieve.get(j).getMultipleInstancesURI();	
			// A null URI array gives zero-length data and fault arrays rather than null ones, so
			// the response is still built.
			int uriCount = (instanceURI != null) ? instanceURI.length : 0;
			HData = new IHistoricalData[uriCount];
			if(instanceURI != null && instanceURI.length > 0 ){
				for (int i=0; i< instanceURI.length;i++){
					String uri = instanceURI[i] ;
					// When the request's properties map has an entry for this URI, its value
					// replaces the URI in the placeholder.
					if(retrieve.get(j).getProperties() !=null){
						String modelURI = (String)retrieve.get(j).getProperties().get(uri);
						if(modelURI != null)
							uri = modelURI;
					}
					IOPCDataValue opcData = new OPCDataValue(null, 0, 2097152L, null);
					IOPCDataValue[] resOPCData = new IOPCDataValue [] {opcData};
					IAggregateHValue ahValue = new AggregateHValue((long)0,false,resOPCData);	
					IAggregateHValue[] ahData = new IAggregateHValue[]{ahValue};	
					HData[i] = new HistoricalData(uri,new HashMap<String,String>(),ahData);
				}	
			}
			// Elements are left null; only the length matches the data array.
			IServiceFaultType[] genericServiceFault = new IServiceFaultType[uriCount];
			hdResponse.add(new RetrieveHistoricalDataResponse(HData,false,genericServiceFault));
		}	
		// The array's runtime type is RetrieveHistoricalDataResponse[], so storing another
		// IRetrieveHistoricalDataResponse implementation into it later throws ArrayStoreException.
		return hdResponse.toArray(new RetrieveHistoricalDataResponse[hdResponse.size()]);
	}
	
	/**
	 * @return the success
	 */
	public boolean isSuccess() {
		return success;
	}

	/**
	 * @param success the success to set
	 */
	public void setSuccess(boolean success) {
		this.success = success;
	}

	/**
	 * @return the genericServiceFault
	 */
	public GenericServiceFaultType getGenericServiceFault() {
		return genericServiceFault;
	}

	/**
	 * @param genericServiceFault the genericServiceFault to set
	 */
	public void setGenericServiceFault(GenericServiceFaultType genericServiceFault) {
		this.genericServiceFault = genericServiceFault;
	}


	/**
	 * @return the adapterBindingName
	 */
	public String getAdapterBindingName() {
		return adapterBindingName;
	}

	/**
	 * @param adapterBindingName the adapterBindingName to set
	 */
	public void setAdapterBindingName(String adapterBindingName) {
		this.adapterBindingName = adapterBindingName;
	}

	/**
	 * @return the hdResponse
	 */
	public IRetrieveHistoricalDataResponse[] getHdResponse() {
		return hdResponse;
	}

	/**
	 * @param hdResponse the hdResponse to set
	 */
	public void setHdResponse(IRetrieveHistoricalDataResponse[] hdResponse) {
		this.hdResponse = hdResponse;
	}

	/**
	 * @return the hdRequest
	 */
	public List<IRetrieveHistoricalDataRequest> getHdRequest() {
		return hdRequest;
	}

	/**
	 * @param hdRequest the hdRequest to set
	 */
	public void setHdRequest(List<IRetrieveHistoricalDataRequest> hdRequest) {
		this.hdRequest = hdRequest;
	}
	
	
}
