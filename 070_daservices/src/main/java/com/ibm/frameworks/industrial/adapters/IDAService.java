/*
 * Declares the data access calls: a synchronous current read taking one
 * IRetrieveCurrentDataRequest, a historical read taking a list of requests and returning an array
 * of responses, and current and historical writes returning lists of IErrorHandleDto. The
 * asynchronous read and write take an application id and an async id and return a long. Every
 * method declares ServiceFault.
 */
package com.ibm.frameworks.industrial.adapters;

import com.ibm.frameworks.industrial.dataServer.dto.IErrorHandleDto;
import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataResponse;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IWriteValueRequestDto;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IHistoricalWriteValueDto;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataRequest;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataResponse;

import java.util.List;

/**
 * Data access service: synchronous and asynchronous reads and writes of current values, and
 * historical reads and writes. Implemented by the DAS federator, the DAS server and the adapters.
 */
public interface IDAService {

	public IRetrieveCurrentDataResponse synchronousReadData(IRetrieveCurrentDataRequest retrieve) throws ServiceFault;

	public IRetrieveHistoricalDataResponse[] getHistoricalData(List<IRetrieveHistoricalDataRequest> retrieve)
			throws ServiceFault;

	/**
	 * Unlike the historical write, this write also takes a session handle.
	 */
	public List<IErrorHandleDto> synchronousWriteData(long sessionHandle, List<IWriteValueRequestDto> writeList)
			throws ServiceFault;

	public List<IErrorHandleDto> callSyncInsertReplaceHistoricalData(
			List<IHistoricalWriteValueDto> historicalWriteValueDtoList) throws ServiceFault;

	public long asynchronousReadData(String applicationId, long asyncId, IRetrieveCurrentDataRequest retrieve)
			throws ServiceFault;

	public long asynchronousWriteData(String applicationId, long asyncId, List<IWriteValueRequestDto> writeList)
			throws ServiceFault;
}
