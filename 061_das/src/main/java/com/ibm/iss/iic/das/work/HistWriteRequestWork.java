/*
 * Sends a batch of historical write values to an adapter EJB found by binding name, as a Work
 * unit, and keeps the per-item results in errorHandler for the caller to read through
 * getErrorHandler after run. When the binding name is null or the adapter returns null, run
 * instead builds one failed entry per write value with code CDIDS2001E and that code's catalogued
 * texts. If the lookup or call throws, the entries carry the exception's own messages.
 * sessionTimeout and adadpterLogicalID are only stored and returned; run does not read them.
 */
package com.ibm.iss.iic.das.work;

import com.ibm.frameworks.industrial.adapters.IDAService;
import com.ibm.frameworks.industrial.dataServer.dto.IErrorHandleDto;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IHistoricalWriteValueDto;
import com.ibm.iss.iic.das.dto.ErrorHandleDto;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.iss.iic.das.logger.DASMsgLogger;
import com.ibm.websphere.asynchbeans.Work;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class HistWriteRequestWork implements Work {
	
	private ArrayList<IHistoricalWriteValueDto>  writeRequestList;
	private long sessionTimeout;
	/**
	 * Holds the adapter's list when it is non-null, otherwise the generated failure entries; null
	 * before run.
	 */
	private List<IErrorHandleDto> errorHandler;
	private String adadpterLogicalID;
	private String adapterBindingName;
	private static final String CLASS_NAME = HistWriteRequestWork.class.getCanonicalName();
	private static Logger logger = Logger.getLogger(CLASS_NAME);
	
	public HistWriteRequestWork() {
		
	}
	
	public HistWriteRequestWork(String adadpterLogicalID,String adapterBindingName,ArrayList<IHistoricalWriteValueDto> writeList,long sessionTimeout) {
		
		this.setAdadpterLogicalID(adadpterLogicalID);
		this.setAdapterBindingName(adapterBindingName);
		
		this.setWriteRequestList(writeList);
		this.setSessionTimeout(sessionTimeout);
	}
	
	public void release() {
		
	}
		
	public void run() {
			final String methodName = "run";
			// Trace the entry into this method
			if (logger.isLoggable(Level.FINE))
				logger.entering(this.getClass().getName(), methodName);
			try{	
				if(logger.isLoggable(Level.FINE))
					logger.fine("Request dispatch run");
				
				if(adapterBindingName != null){
					IDAService rtaccess=(IDAService)ResourceLocator.singleton().getEJBRemoteInterface(adapterBindingName, IDAService.class);
					List<IErrorHandleDto> response = rtaccess.callSyncInsertReplaceHistoricalData(writeRequestList);
					// errorHandler is assigned only below, so this logs the list it held before
					// this call, which is null on a fresh instance.
					if(logger.isLoggable(Level.FINE))
						if(errorHandler != null){
							logger.fine("Handler from adapter");
							logger.fine("Handler length =" + errorHandler.size());
						}							
					// A non-null reply is kept as-is, including an empty list.
					if(response != null)
						this.setErrorHandler(response);
					else{	
						// Only this branch passes the message texts for CDIDS2001E from
						// DASMsgLogger; the catch below passes the exception's texts under the
						// same code.
						errorHandler = createErrorHandleDto( writeRequestList,"CDIDS2001E",DASMsgLogger.getMessage("CDIDS2001E",null), DASMsgLogger.getLocalizedMessage("CDIDS2001E",null));
					}
				}else
					errorHandler = createErrorHandleDto( writeRequestList,"CDIDS2001E",DASMsgLogger.getMessage("CDIDS2001E",null), DASMsgLogger.getLocalizedMessage("CDIDS2001E",null));
			}catch (Exception e) {
				if(logger.isLoggable(Level.FINE)){
					logger.fine("HistWriteRequestWork exception" +e.getLocalizedMessage());
					e.printStackTrace();
				}
				// getMessage and getLocalizedMessage may be null for some exceptions, and the
				// entries then carry null texts. A null writeRequestList makes this call throw,
				// and from here that exception leaves run.
				errorHandler = createErrorHandleDto( writeRequestList,"CDIDS2001E",e.getMessage(), e.getLocalizedMessage());
			}
			// Trace the exit for this method
			if (logger.isLoggable(Level.FINE))
				logger.exiting(this.getClass().getName(), methodName);
	}
	
	/**
	 * Creates one entry per write value, in list order, each with status false and the given code
	 * and texts. The URI is swapped for its mapping in the value's properties when one exists. For
	 * example, value URI x with properties mapping x to m2 gives an entry for m2; an empty list
	 * gives an empty result.
	 */
	private List<IErrorHandleDto> createErrorHandleDto(ArrayList<IHistoricalWriteValueDto> writeList,String errCode,String errMsg,String localizedMsg) {
		boolean status = false;
		List<IErrorHandleDto> errorHandleDtoList = new ArrayList<IErrorHandleDto>(); 
			for(int i = 0;i < writeList.size();i++){
				IHistoricalWriteValueDto writeRequestDto = writeList.get(i);
				String temp_instance_uri = writeRequestDto.getInstanceURI();
				if(writeRequestDto.getProperties() !=null){
					String uri = (String)writeRequestDto.getProperties().get(temp_instance_uri);
					if(uri != null)
						temp_instance_uri = uri;
				}	
				IErrorHandleDto errorHandleDto = new ErrorHandleDto(temp_instance_uri,status);				
				errorHandleDto.setErrString(errMsg);
				errorHandleDto.setLocalizedMessage(localizedMsg);
				errorHandleDto.setErrCode(errCode);
				errorHandleDtoList.add(errorHandleDto);
			}	
		return errorHandleDtoList;
	}

	/**
	 * @return the sessionTimeout
	 */
	public long getSessionTimeout() {
		return sessionTimeout;
	}

	/**
	 * @param sessionTimeout the sessionTimeout to set
	 */
	public void setSessionTimeout(long sessionTimeout) {
		this.sessionTimeout = sessionTimeout;
	}

	public ArrayList<IHistoricalWriteValueDto> getWriteRequestList() {
		return writeRequestList;
	}

	public void setWriteRequestList(ArrayList<IHistoricalWriteValueDto> writeRequestList) {
		this.writeRequestList = writeRequestList;
	}

	/**
	 * @return the errorHandler
	 */
	public List<IErrorHandleDto> getErrorHandler() {
		return errorHandler;
	}

	/**
	 * @param errorHandler the errorHandler to set
	 */
	public void setErrorHandler(List<IErrorHandleDto> errorHandler) {
		this.errorHandler = errorHandler;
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
	 * @param adadpterLogicalID the adadpterLogicalID to set
	 */
	public void setAdadpterLogicalID(String adadpterLogicalID) {
		this.adadpterLogicalID = adadpterLogicalID;
	}

	/**
	 * @return the adadpterLogicalID
	 */
	public String getAdadpterLogicalID() {
		return adadpterLogicalID;
	}
	
}
