/*
 * Converts data-server response DTOs into the generic service DTOs returned to callers, covering
 * current values, historical aggregates, lifecycle results and service faults. Each public static
 * entry point walks its input and fills output arrays of the same length, copying field by field
 * and leaving null slots where an input element is null. On the way, every copied OPC value goes
 * through two shared helpers: one reformats its timestamp with a configured date pattern, and the
 * other may number-format its value depending on a global setting. Fault arrays are collapsed into
 * a single fault object by joining their fields. The only shared state is the logger, the default
 * date pattern and one RsmConfig instance used by every timestamp conversion.
 */
package com.ibm.gs.workers;

import com.ibm.frameworks.industrial.dataServer.dto.IErrorHandleDto;
import com.ibm.frameworks.industrial.dataServer.dto.IOPCDataValue;
import com.ibm.frameworks.industrial.dataServer.dto.IServiceFaultType;
import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataResponse;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataResponse;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IAggregateHValue;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IHistoricalData;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataResponse;
import com.ibm.gs.helpers.Configuration;
import com.ibm.gs.util.dto.CurrentDataResponse;
import com.ibm.gs.util.dto.GenericServiceFaultType;
import com.ibm.gs.util.dto.HistoricalData;
import com.ibm.gs.util.dto.LifeCycleResponse;
import com.ibm.gs.util.dto.RetrieveCurrentDataResponse;
import com.ibm.gs.util.dto.RetrieveHistoricalResponse;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iss.iic.das.dto.AggregateHValue;
import com.ibm.iss.iic.das.dto.OPCDataValue;
import com.ibm.util.IICInternalTimestamp;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This Class provides methods to convert the Response Object to Generic Service
 * DTO's
 */

public class ResponseDataAdapter {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" + 
			"IBM Integrated Information Core PID 5724-Y59IB\n\n" + 
			"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" + 
			"US Government Users Restricted Rights - Use, duplication or\n" + 
			"disclosure restricted by GSA ADP Schedule Contract with\n" + 
			"IBM Corp.\n\n";




	/**
	 * Source class name passed to the logger's entering and exiting trace calls in each method.
	 */
	private static final String CLASS_NAME = ResponseDataAdapter.class
			.getCanonicalName();
	private static final Logger logger = Logger
			.getLogger(ResponseDataAdapter.class.getName());

	/**
	 * Fallback pattern for updateTimeStamp when the configuration has no gws_response_dateFormat
	 * entry; it follows the layout of Date.toString.
	 */
	private static String DEFAULT_GWS_DATE_FORMAT = "EEE MMM dd HH:mm:ss z yyyy";

	/**
	 * Single configuration object shared by all calls and read on every timestamp conversion, so a
	 * changed property applies from the next value converted.
	 */
	private static RsmConfig rsmConfig = new RsmConfig();

	/**
	 * This method converts the IRetrieveCurrentDataResponse to
	 * RetrieveCurrentDataResponse
	 * 
	 * @return returns RetrieveCurrentDataResponse
	 * 
	 */

	public static RetrieveCurrentDataResponse getRetrieveCurrentDataResponseAdapter(
			IRetrieveCurrentDataResponse retrieve) {

		String methodName = "getRetrieveCurrentDataResponseAdapter";

		if (logger.isLoggable(Level.FINE))
			logger.entering(CLASS_NAME, methodName);

		// A new response is built even for null input, so callers always get a non-null object;
		// with null input its fields keep their defaults and only a FINE message is logged.
		RetrieveCurrentDataResponse result = new RetrieveCurrentDataResponse();

		if (retrieve != null) {

			result.setSubscriptionHandle(retrieve.getSubscriptionHandle());
			// Success is copied first and may be overridden below: any fault array that collapses
			// to a non-null object forces it to false, whatever the source reported.
			result.setSuccess(retrieve.isSuccess());

			IServiceFaultType[] genericServiceFault = retrieve
					.getGenericServiceFault();
			if (genericServiceFault != null) {
				// getGenericServiceFaultType returns null only when the array is empty or all its
				// entries are null, so an array of null entries leaves the copied success flag
				// alone.
				GenericServiceFaultType genericServiceFaultType = getGenericServiceFaultType(genericServiceFault);

				result.setGenericServiceFault(genericServiceFaultType);

				// If there is a failure, set the success flag to false
				if (genericServiceFaultType != null)
					result.setSuccess(false);

			}
			// The helper returns null for a null or empty array, and in that case the result
			// carries no current-data responses.
			CurrentDataResponse[] currentDataResponses = updateCurrentDataResponse(retrieve
					.getCurrentDataResponses());

			result.setCurrentDataResponses(currentDataResponses);

		} else {

			logger.fine("RetrieveCurrentDataResponseAdapter retrieve is null");

		}
		if (logger.isLoggable(Level.FINE))
			logger.exiting(CLASS_NAME, methodName);

		return result;
	}

	/**
	 * Method to convert the ICurrentDataResponse array to CurrentDataResponse
	 * array
	 * 
	 * @param currentDataResponses
	 *            - ICurrentDataResponse[]
	 * 
	 * @return CurrentDataResponse[]
	 * */

	private static CurrentDataResponse[] updateCurrentDataResponse(
			ICurrentDataResponse[] currentDataResponses) {

		String methodName = "updateCurrentDataResponse";
		if (logger.isLoggable(Level.FINE))
			logger.entering(CLASS_NAME, methodName);

		if (currentDataResponses != null && currentDataResponses.length > 0) {

			// The output matches the input index for index; a null input element leaves a null
			// slot at the same position.
			CurrentDataResponse[] response = new CurrentDataResponse[currentDataResponses.length];

			for (int i = 0; i < currentDataResponses.length; i++) {
				ICurrentDataResponse currentDataResponseI = currentDataResponses[i];
				if (currentDataResponseI != null) {
					// Only the das CurrentDataResponse implementation is copied into a new object;
					// any other implementation takes the else branch.
					if (currentDataResponseI instanceof com.ibm.iss.iic.das.dto.CurrentDataResponse) {

						CurrentDataResponse currentDataResponse = new CurrentDataResponse();
						response[i] = currentDataResponse;

						currentDataResponse.setInstanceURI(currentDataResponseI
								.getInstanceURI());
						currentDataResponse
								.setReturnCode(currentDataResponseI
										.getReturnCode());
						currentDataResponse.setInstanceURI(currentDataResponseI
								.getInstanceURI());

						// Set the property
						if (currentDataResponseI != null) {
							Map properties = currentDataResponseI
									.getProperties();
							updateCurrentDataResponse(currentDataResponse,
									properties);
						}

						IOPCDataValue[] currentValueI = currentDataResponseI
								.getCurrentValue();

						// A null or empty value array leaves the response's current value unset
						// rather than set to an empty array.
						if (currentValueI != null && currentValueI.length > 0) {

							OPCDataValue[] values = new OPCDataValue[currentValueI.length];

							for (int j = 0; j < currentValueI.length; j++) {
								if (currentValueI[j] != null) {
									OPCDataValue iThcurrentValue = new OPCDataValue();

									// Quality and type are copied unchanged, while the timestamp
									// and value pass through updateTimeStamp and
									// numberFormatResponse; a null entry leaves a null slot in
									// values.
									iThcurrentValue.setOpcQuality(currentValueI[j].getOpcQuality());
									
									iThcurrentValue.setOpcTimestamp(updateTimeStamp(currentValueI[j].getOpcTimestamp()));
									
									iThcurrentValue.setType(currentValueI[j].getType());
									
									iThcurrentValue.setValue(numberFormatResponse(currentValueI[j].getValue()));

									values[j] = iThcurrentValue;

								}
							}

							currentDataResponse.setCurrentValue(values);

						} else {
							if (logger.isLoggable(Level.FINE))
								logger.fine("IOPCDataValue is null");
						}

					}

					else {

						// Other implementations are reused through a cast rather than copied, so
						// their values and timestamps keep whatever format they already have; only
						// the property is set.
						Map properties = currentDataResponseI.getProperties();

						response[i] = (CurrentDataResponse) currentDataResponseI;

						updateCurrentDataResponse(response[i], properties);
					}
				}
			}
			if (logger.isLoggable(Level.FINE))
				logger.exiting(CLASS_NAME, methodName);

			return response;

		} else {
			// Null and empty arrays are both reported at SEVERE and yield null, and this path logs
			// no exit trace.
			logger.severe("ICurrentDataResponse[] currentDataResponses is null");
			return null;
		}

	}

	/**
	 * Method to update the CurrentDataResponse with the measurement value
	 * property, falling back to the default property
	 * 
	 * @param currentDataResponse
	 *            - CurrentDataResponse
	 * 
	 * @param properties
	 *            - Map of Type<String,String>
	 */

	private static void updateCurrentDataResponse(
			CurrentDataResponse currentDataResponse, Map properties) {

		// Three cases end in the default cim:RSM_MeasurementValue.value: no map, no
		// MeasurementValueProperty key, or that key mapped to null. Only a non-null mapped value
		// is used as given.
		if (properties != null) {

			if (properties.containsKey("MeasurementValueProperty")) {
				String property = (String) properties
						.get("MeasurementValueProperty");
				if (property != null) {
					currentDataResponse.setProperty(property);
				} else {
					currentDataResponse
							.setProperty("cim:RSM_MeasurementValue.value");
				}

			} else {
				currentDataResponse
						.setProperty("cim:RSM_MeasurementValue.value");

			}
		} else {

			currentDataResponse.setProperty("cim:RSM_MeasurementValue.value");

		}

	}

	/**
	 * Method to convert List<IErrorHandleDto> to LifeCycleResponse[]
	 * 
	 * @param errorHandleDtoList
	 *            - Object of type List<IErrorHandleDto>
	 * 
	 * @return LifeCycleResponse[]
	 */
	public static LifeCycleResponse[] getLifeCycleResponse(
			List<IErrorHandleDto> errorHandleDtoList) {

		String methodName = "getLifeCycleResponse";
		if (logger.isLoggable(Level.FINE))
			logger.entering(CLASS_NAME, methodName);

		// Stays null for a null or empty list, so callers get null rather than an empty array.
		LifeCycleResponse[] resp = (LifeCycleResponse[]) null;

		if (errorHandleDtoList != null && errorHandleDtoList.size() > 0) {

			resp = new LifeCycleResponse[errorHandleDtoList.size()];

			for (int i = 0; i < errorHandleDtoList.size(); i++) {
				resp[i] = new LifeCycleResponse();
				IErrorHandleDto errorDto = errorHandleDtoList.get(i);
				
				resp[i].setSuccess(errorDto.isSuccess());
					
				resp[i].setUri(errorDto.getInstanceURI());

				// A fault is attached only when an error code or error string exists; a localized
				// message alone does not create one. For example, code E1 with a null error string
				// gives a fault with code E1 and a null message.
				if ((errorDto.getErrString() != null)
						|| (errorDto.getErrCode() != null)) {

					GenericServiceFaultType genericServiceFault = new GenericServiceFaultType();

					genericServiceFault.setErrorCode(errorDto.getErrCode());
					genericServiceFault.setMessage(errorDto.getErrString());
					genericServiceFault.setLocalizedMessage(errorDto
							.getLocalizedMessage());
					resp[i].setGenericServiceFault(genericServiceFault);

				}

			}

		}

		if (logger.isLoggable(Level.FINE))
			logger.exiting(CLASS_NAME, methodName);

		return resp;

	}

	/**
	 * Method to convert IRetrieveHistoricalDataResponse[] to
	 * RetrieveHistoricalResponse
	 * 
	 * @param iRetrieveHistoricalDataResponse
	 *            - Array of Object of type IRetrieveHistoricalDataResponse
	 * 
	 * @return RetrieveHistoricalResponse[]
	 */

	public static RetrieveHistoricalResponse[] getRetrieveHistoricalResponse(
			IRetrieveHistoricalDataResponse[] iRetrieveHistoricalDataResponse) {

		String methodName = "getRetrieveHistoricalResponse";

		if (logger.isLoggable(Level.FINE))
			logger.entering(CLASS_NAME, methodName);

		// Null for a null or empty input array; otherwise one slot per input, left null where the
		// input element is null.
		RetrieveHistoricalResponse[] resp = (RetrieveHistoricalResponse[]) null;

		if (iRetrieveHistoricalDataResponse != null
				&& iRetrieveHistoricalDataResponse.length > 0) {

			resp = new RetrieveHistoricalResponse[iRetrieveHistoricalDataResponse.length];

			for (int i = 0; i < iRetrieveHistoricalDataResponse.length; i++) {

				if (iRetrieveHistoricalDataResponse[i] != null) {

					RetrieveHistoricalResponse response = new RetrieveHistoricalResponse();

					response.setSuccess(iRetrieveHistoricalDataResponse[i]
							.isSuccess());

					// Unlike the current-data path, a fault here does not change the copied
					// success flag.
					if (iRetrieveHistoricalDataResponse[i]
							.getGenericServiceFault() != null) {
						response
								.setGenericServiceFault(getGenericServiceFaultType(iRetrieveHistoricalDataResponse[i]
										.getGenericServiceFault()));
					}
					IHistoricalData[] historicalDataI = iRetrieveHistoricalDataResponse[i]
							.getHistoricalData();

					if (historicalDataI != null && historicalDataI.length > 0) {

						HistoricalData[] historicalData = new HistoricalData[historicalDataI.length];

						for (int j = 0; j < historicalDataI.length; j++) {

							if (historicalDataI[j] != null) {

								HistoricalData iThHistoricalData = new HistoricalData();

								historicalData[j] = iThHistoricalData;

								iThHistoricalData
										.setInstanceURI(historicalDataI[j]
												.getInstanceURI());

								Map properties = historicalDataI[j]
										.getProperties();

								// Set the property as measurement value

								if (properties != null) {

									// A present key is copied as is, so a key mapped to null gives
									// a null property instead of the default used in the other
									// cases.
									if (properties
											.containsKey("MeasurementValueProperty")) {
										iThHistoricalData
												.setProperty((String) properties
														.get("MeasurementValueProperty"));

									} else {
										iThHistoricalData
												.setProperty("cim:RSM_MeasurementValue.value");

									}
								} else {

									iThHistoricalData
											.setProperty("cim:RSM_MeasurementValue.value");

								}
								IAggregateHValue[] hDataI = historicalDataI[j]
										.getHData();

								if (hDataI != null && hDataI.length > 0) {

									AggregateHValue[] hData = new AggregateHValue[hDataI.length];

									// Each array is attached to its parent before it is filled, so
									// the parent holds the entries the loop adds; null input
									// elements stay as null slots.
									iThHistoricalData
											.setHData(hData);

									for (int k = 0; k < hDataI.length; k++) {

										if (hDataI[k] != null) {
											AggregateHValue iThHData = new AggregateHValue();

											hData[k] = iThHData;

											iThHData.setAggregateIDs(hDataI[k]
													.getAggregateIDs());

											iThHData
													.setMoreFollows(hDataI[k]
															.isMoreFollows());
											IOPCDataValue[] opcDataValueI = hDataI[k]
													.getValues();

											if (opcDataValueI != null
													&& opcDataValueI.length > 0) {
												// Historical values get the same timestamp and
												// number conversion as current values.
												OPCDataValue[] opcDataValue = new OPCDataValue[opcDataValueI.length];

												iThHData
														.setValues(opcDataValue);

												for (int l = 0; l < opcDataValueI.length; l++) {

													if (opcDataValueI[l] != null) {

														OPCDataValue iTHOPCDataValue = new OPCDataValue();

														iTHOPCDataValue
																.setOpcQuality(opcDataValueI[l]
																		.getOpcQuality());
														iTHOPCDataValue
														.setOpcTimestamp(updateTimeStamp(opcDataValueI[l]
																		.getOpcTimestamp()));
														iTHOPCDataValue
																.setType(opcDataValueI[l]
																		.getType());
														iTHOPCDataValue
																.setValue(numberFormatResponse(opcDataValueI[l]
																		.getValue()));

														opcDataValue[l] = iTHOPCDataValue;
													}
												}
											}

										}
									}
								}

							}

							// The response is shaped by count: two or more entries go into the
							// historical data list, and a single entry is flattened onto the
							// response's own URI, property and aggregate fields. For example, one
							// tag gives instanceURI, property and historicalData directly, while
							// three tags give a list of three. If the single entry was null, the
							// response carries no historical data.
							if (historicalData.length > 1) {

								response
										.setHistoricalDataList(historicalData);
							} else {
								if (historicalData[0] != null) {
									response
											.setInstanceURI(historicalData[0]
													.getInstanceURI());
									response.setProperty(historicalData[0]
											.getProperty());

									if (historicalData[0].getHData() != null)
										response
												.setHistoricalData((AggregateHValue[]) historicalData[0]
														.getHData());

								}
							}
						}

					}
					// Assigned even when no historical data was present, so each non-null input
					// element yields a non-null response with at least its success flag set.
					resp[i] = response;
				}
			}

		} else {
			logger
					.severe("IRetrieveHistoricalDataResponse[] iRetrieveHistoricalDataResponse is null");
		}

		if (logger.isLoggable(Level.FINE))
			logger.exiting(CLASS_NAME, methodName);

		return resp;
	}

	/**
	 * Method to convert the IServiceFaultType array to GenericServiceTypeFault
	 * 
	 * @param serviceFaultTypes
	 *            - An array of type IServiceFaultType
	 * 
	 * @return GenericServiceFaultType
	 * */
	private static GenericServiceFaultType getGenericServiceFaultType(
			IServiceFaultType[] serviceFaultTypes) {

		String methodName = "getGenericServiceFaultType";

		if (logger.isLoggable(Level.FINE))
			logger.entering(CLASS_NAME, methodName);

		// Each non-null fault appends a comma followed by each of its non-null fields to the
		// matching buffer, so every combined string starts with a comma. For example, two faults
		// with codes E1 and E2 give errorCode ",E1,E2", and a fault with a null code adds nothing
		// to that buffer.
		if (serviceFaultTypes != null && serviceFaultTypes.length > 0) {

			StringBuffer errorCode = null;
			StringBuffer localizedMessage = null;
			StringBuffer message = null;

			GenericServiceFaultType genericServiceFault = null;

			for (int i = 0; i < serviceFaultTypes.length; i++) {

				IServiceFaultType serviceFaultType = serviceFaultTypes[i];

				if (serviceFaultType != null) {

					// The buffers are created at the first non-null fault, so they stay null only
					// when every entry is null; a non-null fault whose fields are all null still
					// produces an object whose fields are empty strings.
					if (errorCode == null) {
						errorCode = new StringBuffer();
					}
					if (serviceFaultType.getErrorCode() != null)
						errorCode.append(new StringBuilder(",")
								.append(serviceFaultType.getErrorCode())
								.toString());

					if (localizedMessage == null)
						localizedMessage = new StringBuffer();
					if (serviceFaultType.getLocalizedMessage() != null)
						localizedMessage.append(new StringBuilder(",")
								.append(serviceFaultType
										.getLocalizedMessage()).toString());

					if (message == null)
						message = new StringBuffer();

					if (serviceFaultType.getMessage() != null)
						message.append(new StringBuilder(",").append(
								serviceFaultType.getMessage()).toString());

				}

			}

			// All three buffers are either null together or non-null together, so
			// genericServiceFault ends up either fully set or null.
			if (errorCode != null) {
				if (genericServiceFault == null)
					genericServiceFault = new GenericServiceFaultType();

				genericServiceFault.setErrorCode(errorCode.toString());
			}

			if (localizedMessage != null) {
				if (genericServiceFault == null)
					genericServiceFault = new GenericServiceFaultType();

				genericServiceFault.setLocalizedMessage(localizedMessage
						.toString());
			}

			if (message != null) {
				if (genericServiceFault == null)
					genericServiceFault = new GenericServiceFaultType();

				genericServiceFault.setMessage(message.toString());
			}
			if (logger.isLoggable(Level.FINE))
				logger.exiting(CLASS_NAME, methodName);
			return genericServiceFault;

		}

		// Reached for a null or empty array; this path logs no exit trace.
		return null;
	}

	/**
	 * Reformats an OPC timestamp with the configured GWS response date format,
	 * or the default format if none is configured
	 */
	private static String updateTimeStamp(String opcTimeStamp) {
		
		String methodName = "updateTimeStamp";
		if (logger.isLoggable(Level.FINE))
			logger.entering(CLASS_NAME, methodName, opcTimeStamp);
		
		try {
		// Null and empty timestamps both return null and skip the exit trace.
		if (opcTimeStamp == null || opcTimeStamp.equalsIgnoreCase("")) {
			logger.warning("opcTimeStamp is null");
			return null;
		}
		
		// If IICInternalTimestamp cannot parse the input, the ParseException is logged at SEVERE
		// and the input string is returned unchanged, so callers may receive timestamps in either
		// format.
		Date date = IICInternalTimestamp.parse(opcTimeStamp);
		

		
			// Read on every call with no caching; a null result falls back to
			// DEFAULT_GWS_DATE_FORMAT.
			String dateFomat = rsmConfig
					.getRsmProperty("gws_response_dateFormat");
			

			if (dateFomat == null) {
				dateFomat = DEFAULT_GWS_DATE_FORMAT;
			}

			opcTimeStamp = IICInternalTimestamp.format(dateFomat, date);
			
		} catch (ParseException e) {

			logger.severe(e.getMessage());
		}
		
		if (logger.isLoggable(Level.FINE))
			logger.exiting(CLASS_NAME, methodName, opcTimeStamp);

	return opcTimeStamp;
	}
	
	
	private static String numberFormatResponse(String value) {
		String methodName = "numberFormatResponse";
		if (logger.isLoggable(Level.FINE))
			logger.entering(CLASS_NAME, methodName);
		try {
			// The literal text "null", in any case, is treated like a null value and returned
			// untouched.
			if (value != null && !value.equalsIgnoreCase("null")) {
				
				
					
					// Formatting applies only when the global setting equals
					// DAS_NUMBER_FORMATTING_ON, ignoring case; otherwise the value is returned
					// unchanged. A ServiceFault raised while reading the setting is caught below.
					if (Configuration.getNumberFomatting().equalsIgnoreCase(Configuration.DAS_NUMBER_FORMATTING_ON)) {
						if (logger.isLoggable(Level.FINE)) {
							logger.fine("NumberFomatting is on");
							logger.fine(new StringBuilder("value:").append(value).toString());
						}
						
						// The default-locale NumberFormat groups digits and keeps at most three
						// fraction digits, rounding half-even. In an English locale "1234.5678"
						// becomes "1,234.568", and " 42 " becomes "42" after the trim.
						NumberFormat nf = NumberFormat.getInstance();
						
						String formattedValue = nf.format(new BigDecimal(value.trim()));
						
						
						if (logger.isLoggable(Level.FINE))
							logger.fine(new StringBuilder("Fomatted value:").append(formattedValue).toString());
						
						return formattedValue;
						
					}else {
						if (logger.isLoggable(Level.FINE))
							logger.fine("NumberFomatting is off,no formatting is done");
					}

				} 
		}catch (ServiceFault e) {
			// Any failure, including text that BigDecimal rejects as non-numeric, is logged and
			// the original value is returned, so non-numeric values pass through unchanged.
			logger.severe(new StringBuilder("Exception when formatting,no formatting done ").append(e.getMessage()).toString());
		}catch (Exception e) {
			logger.severe(new StringBuilder("Exception when formatting,no formatting done ").append(e.getMessage()).toString());
		}


		if (logger.isLoggable(Level.FINE))
			logger.exiting(CLASS_NAME, methodName, value);
		return value;
	}
	
	public static void main(String[] args) {

	}

}
