/*
 * Maps the data server's read and write results into the web service's response beans, field by
 * field. Both read conversions build one InstanceValueType per non-null item, attach the generic
 * fault at the same array index through setFault, and use addValues to turn OPC value arrays into
 * DataValueType entries. Null arrays and null elements are skipped, not rejected, so empty input
 * still yields a valid, empty response.
 */
package com.ibm.iss.iic.daservices.utils;

import com.ibm.frameworks.industrial.dataServer.dto.IErrorHandleDto;
import com.ibm.frameworks.industrial.dataServer.dto.IOPCDataValue;
import com.ibm.frameworks.industrial.dataServer.dto.IServiceFaultType;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataResponse;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataResponse;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IAggregateHValue;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IHistoricalData;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataResponse;
import com.ibm.iss.iic.daservices.AggregateValueType;
import com.ibm.iss.iic.daservices.DataValueType;
import com.ibm.iss.iic.daservices.InstanceValueType;
import com.ibm.iss.iic.daservices.ReadResponseType;
import com.ibm.iss.iic.daservices.WriteResponseType;
import com.ibm.iss.iic.daservices.WriteResultType;

import java.util.List;

/**
 * Turns the data access server's answers into the data access services' SOAP answers.
 */
public class ConvertResponseObject {

	/**
	 * The success flag is copied as given; items and faults are two parallel arrays of the same
	 * response.
	 */
	public ReadResponseType convertRetrieveCurrentDataResponse(IRetrieveCurrentDataResponse response) {
		ReadResponseType result = new ReadResponseType();
		result.setSuccess(response.isSuccess());
		ICurrentDataResponse[] items = response.getCurrentDataResponses();
		IServiceFaultType[] faults = response.getGenericServiceFault();
		if (items != null) {
			for (int i = 0; i < items.length; i++) {
				// A null item is skipped, but i keeps counting, so the fault at index i still
				// belongs to the item at index i.
				if (items[i] == null) {
					continue;
				}
				InstanceValueType value = new InstanceValueType();
				value.setInstanceURI(items[i].getInstanceURI());
				value.setReturnCode(items[i].getReturnCode());
				addValues(value.getValue(), items[i].getCurrentValue());
				setFault(value, faults, i);
				result.getInstanceValue().add(value);
			}
		}
		return result;
	}

	/**
	 * Merges several historical responses into one response, with every instance of every response
	 * added to a single list in input order.
	 */
	public ReadResponseType convertRetrieveHistoricalDataResponse(IRetrieveHistoricalDataResponse[] responses) {
		ReadResponseType result = new ReadResponseType();
		// success is the AND of the non-null responses' flags: true then false gives false. A null
		// or empty array leaves it true, with no instances.
		boolean success = true;
		if (responses != null) {
			for (IRetrieveHistoricalDataResponse response : responses) {
				if (response == null) {
					continue;
				}
				success &= response.isSuccess();
				IHistoricalData[] items = response.getHistoricalData();
				IServiceFaultType[] faults = response.getGenericServiceFault();
				// A response without data has already been counted toward success above; only its
				// instances are missing.
				if (items == null) {
					continue;
				}
				for (int i = 0; i < items.length; i++) {
					if (items[i] == null) {
						continue;
					}
					InstanceValueType value = new InstanceValueType();
					value.setInstanceURI(items[i].getInstanceURI());
					if (items[i].getHData() != null) {
						for (IAggregateHValue hValue : items[i].getHData()) {
							if (hValue == null) {
								continue;
							}
							AggregateValueType aggregate = new AggregateValueType();
							aggregate.setAggregateId(hValue.getAggregateIDs());
							aggregate.setMoreFollows(hValue.isMoreFollows());
							addValues(aggregate.getValue(), hValue.getValues());
							value.getAggregate().add(aggregate);
						}
					}
					// i indexes this response's own fault array, not a position counted across all
					// responses.
					setFault(value, faults, i);
					result.getInstanceValue().add(value);
				}
			}
		}
		result.setSuccess(success);
		return result;
	}

	/**
	 * Builds one WriteResultType per result, in list order; a null list gives a response with no
	 * results.
	 */
	public WriteResponseType convertErrorHandleDto(List<IErrorHandleDto> results) {
		WriteResponseType response = new WriteResponseType();
		if (results != null) {
			for (IErrorHandleDto dto : results) {
				WriteResultType result = new WriteResultType();
				result.setInstanceURI(dto.getInstanceURI());
				result.setSuccess(dto.isSuccess());
				result.setErrorCode(dto.getErrCode());
				result.setErrorMessage(dto.getErrString());
				response.getWriteResult().add(result);
			}
		}
		return response;
	}

	private static void addValues(List<DataValueType> list, IOPCDataValue[] values) {
		if (values == null) {
			return;
		}
		for (IOPCDataValue v : values) {
			if (v == null) {
				continue;
			}
			DataValueType value = new DataValueType();
			value.setValue(v.getValue());
			value.setType(v.getType());
			value.setQuality(v.getOpcQuality());
			value.setTimestamp(v.getOpcTimestamp());
			list.add(value);
		}
	}

	/**
	 * A fault is applied only when the array reaches index i and holds an entry there. For
	 * example, two items with a one-element fault array leave the second item's error fields
	 * unset.
	 */
	private static void setFault(InstanceValueType value, IServiceFaultType[] faults, int i) {
		if (faults != null && i < faults.length && faults[i] != null) {
			value.setErrorCode(faults[i].getErrorCode());
			value.setErrorMessage(faults[i].getMessage());
		}
	}
}
