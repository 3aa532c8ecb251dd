/*
 * Checks incoming service request DTOs for required fields and, for several of them, rewrites
 * fields in place so later processing gets normalized input. A failed check throws a
 * GenericServiceFault built from a CDIIC error code and its MessageHelper text, and stops at the
 * first bad element. Write requests have their values passed through parseWriteRequestValue.
 * Historical write and read requests have their timestamps converted by validateAndUpdateTimeStamp
 * from the configured date format into IICInternalTimestamp format. Historical read requests also
 * get RsmConfig defaults for a negative record count or sample interval, a sample interval scaled
 * from seconds to milliseconds, and a past range resolved into start and end times relative to
 * now.
 */
package com.ibm.gs.helpers;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.ITimeRange;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.gs.util.dto.CurrentDataRequest;
import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.gs.util.dto.InstanceDetail;
import com.ibm.gs.util.dto.Navigation;
import com.ibm.gs.util.dto.TimeRange;
import com.ibm.gs.util.dto.WriteDataRequest;
import com.ibm.gs.util.dto.WriteHistoricalRequest;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iss.iic.das.dto.RetrieveHistoricalDataRequest;
import com.ibm.util.IICInternalTimestamp;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class GS_InputValidationHelper {

	private final static String CLASS_NAME = GS_InputValidationHelper.class.getCanonicalName();
	private static final Logger logger = Logger.getLogger(GS_InputValidationHelper.class.getName());
	/**
	 * Used when a request asks for a negative record count and historicData_defaultNoOfRecords is
	 * absent or not a valid int.
	 */
	private static final int DEFAULT_NO_OF_RECORDS = 200;

	/**
	 * Milliseconds (3600000 ms is one hour), used as is without the seconds-to-milliseconds
	 * scaling when historicData_defaultSampleInterval is absent or not a valid long.
	 */
	private static final int DEFAULT_SAMPLE_INTERVAL = 3600000;

	/** The Calendar fields of TimeRange's range unit types (RANGE_UNIT_TYPE_SECOND ... RANGE_UNIT_TYPE_YEAR). */
	private static final int[] PAST_RANGE_UNITS = { Calendar.SECOND, Calendar.MINUTE, Calendar.HOUR_OF_DAY,
			Calendar.DAY_OF_MONTH, Calendar.MONTH, Calendar.YEAR };

	/**
	 * Shared by every call to validateAndUpdateTimeStamp; the date format property is requested
	 * from it again on each call.
	 */
	private static RsmConfig rsmConfig = new RsmConfig();

	/**
	 * Order of checks: a null or empty array gives CDIIC308E; then, per element, a null element or
	 * blank association URI gives CDIIC309E, and, only when typeMandatory, a null or empty
	 * association type gives CDIIC310E.
	 */
	public static void validateNavigation(Navigation[] navigations, boolean typeMandatory) throws GenericServiceFault {

		if (navigations != null && navigations.length > 0) {
			for (int j = 0; j < navigations.length; j++) {
				// The null-element test comes first in the OR, so the type check below is reached
				// only for non-null elements.
				if (navigations[j] == null || navigations[j].getAssociationURI() == null
						|| navigations[j].getAssociationURI().equals("")) {
					String message = MessageHelper.getDefault().getErrorMessage(MessageHelper.GWS, "CDIIC309E", null);
					throw DtoTransformationHelper.createGenericServiceFault("CDIIC309E", message, null);
				}
				if (typeMandatory && (navigations[j].getAssociationType() == null || navigations[j]
						.getAssociationType().equals(""))) {
					String message = MessageHelper.getDefault().getErrorMessage("GWS", "CDIIC310E", null);
					throw DtoTransformationHelper.createGenericServiceFault("CDIIC310E", message, null);
				}
			}
		} else {
			String message = MessageHelper.getDefault().getErrorMessage(MessageHelper.GWS, "CDIIC308E", null);
			throw DtoTransformationHelper.createGenericServiceFault("CDIIC308E", message, null);
		}

	}

	public static void validateInstanceDetail(InstanceDetail instDetail) throws GenericServiceFault {
		// Fails only when both assocs and details are null or empty; one non-empty array is enough
		// to pass.
		if ((instDetail.getAssocs() == null || !(instDetail.getAssocs().length > 0))
				&& (instDetail.getDetails() == null || !(instDetail.getDetails().length > 0))) {
			String message = MessageHelper.getDefault().getErrorMessage(MessageHelper.GWS, "CDIIC311E", null);
			throw DtoTransformationHelper.createGenericServiceFault("CDIIC311E", message, null);
		}

	}

	public static void validateCurrentDataRequest(CurrentDataRequest[] currentDataRequests) throws GenericServiceFault {

		// A null or empty array gives CDIIC301E; each element then needs a non-empty instance URI
		// and property, else CDIIC302E.
		if (currentDataRequests == null || !(currentDataRequests.length > 0)) {
			String message = MessageHelper.getDefault().getErrorMessage(MessageHelper.GWS, "CDIIC301E", null);
			throw DtoTransformationHelper.createGenericServiceFault("CDIIC301E", message, null);
		} else {
			for (int count = 0; count < currentDataRequests.length; count++) {
				if (currentDataRequests[count].getInstanceURI() == null
						|| currentDataRequests[count].getInstanceURI().length() <= 0
						|| currentDataRequests[count].getProperty() == null
						|| currentDataRequests[count].getProperty().length() <= 0) {
					String message = MessageHelper.getDefault().getErrorMessage(MessageHelper.GWS, "CDIIC302E", null);
					throw DtoTransformationHelper.createGenericServiceFault("CDIIC302E", message, null);
				}
			}
		}

	}

	public static void validateWriteDataRequest(WriteDataRequest[] writeDataRequests) throws GenericServiceFault {

		// Each element is checked and then has its value rewritten before the next element is
		// checked, so a fault on a later element leaves earlier elements already rewritten.
		if (writeDataRequests == null || !(writeDataRequests.length > 0)) {
			String message = MessageHelper.getDefault().getErrorMessage(MessageHelper.GWS, "CDIIC303E", null);
			throw DtoTransformationHelper.createGenericServiceFault("CDIIC303E", message, null);
		} else {
			for (int count = 0; count < writeDataRequests.length; count++) {
				if (writeDataRequests[count].getInstanceURI() == null
						|| writeDataRequests[count].getInstanceURI().length() <= 0
						|| writeDataRequests[count].getProperty() == null
						|| writeDataRequests[count].getProperty().length() <= 0
						|| writeDataRequests[count].getValue() == null
						|| writeDataRequests[count].getValue().length() <= 0) {
					String message = MessageHelper.getDefault().getErrorMessage(MessageHelper.GWS, "CDIIC304E", null);
					throw DtoTransformationHelper.createGenericServiceFault("CDIIC304E", message, null);
				}

				// For example, with number formatting on and an English default locale, "1,234" is
				// stored back as "1234.0".
				String writeRequestValue = writeDataRequests[count].getValue();
				writeRequestValue = parseWriteRequestValue(writeRequestValue);

				writeDataRequests[count].setValue(writeRequestValue);
			}
		}
	}

	public static void validateWriteHistoricalRequest(WriteHistoricalRequest[] writeHistoricalRequests)
			throws GenericServiceFault {

		if (writeHistoricalRequests == null || !(writeHistoricalRequests.length > 0)) {
			String message = MessageHelper.getDefault().getErrorMessage(MessageHelper.GWS, "CDIIC305E", null);
			throw DtoTransformationHelper.createGenericServiceFault("CDIIC305E", message, null);
		} else {
			// Identity fields (URI, property) fail with CDIIC306E and payload fields (timestamp,
			// value) with CDIIC307E, so a caller can tell which part was missing.
			for (int count = 0; count < writeHistoricalRequests.length; count++) {
				if (writeHistoricalRequests[count].getInstanceURI() == null
						|| !(writeHistoricalRequests[count].getInstanceURI().length() > 0)
						|| writeHistoricalRequests[count].getProperty() == null
						|| !(writeHistoricalRequests[count].getProperty().length() > 0)) {
					String message = MessageHelper.getDefault().getErrorMessage(MessageHelper.GWS, "CDIIC306E", null);
					throw DtoTransformationHelper.createGenericServiceFault("CDIIC306E", message, null);
				}
				if (writeHistoricalRequests[count].getOpcTimestamp() == null
						|| writeHistoricalRequests[count].getOpcTimestamp().length() <= 0
						|| writeHistoricalRequests[count].getValue() == null
						|| writeHistoricalRequests[count].getValue().length() <= 0) {
					String message = MessageHelper.getDefault().getErrorMessage(MessageHelper.GWS, "CDIIC307E", null);
					throw DtoTransformationHelper.createGenericServiceFault("CDIIC307E", message, null);
				}

				String writeRequestValue = writeHistoricalRequests[count].getValue();
				writeRequestValue = parseWriteRequestValue(writeRequestValue);

				writeHistoricalRequests[count].setValue(writeRequestValue);

				String timeStamp=validateAndUpdateTimeStamp(writeHistoricalRequests[count].getOpcTimestamp());

				writeHistoricalRequests[count].setOpcTimestamp(timeStamp);

			}
		}

	}

	/**
	 * Mutates the request in place; a null request is only logged on entry and exit.
	 */
	public static void validateRetrieveHistoricalDataRequest(RetrieveHistoricalDataRequest request)
			throws GenericServiceFault {
		final String methodName = "validateRetrieveHistoricalDataRequest";

		if (logger.isLoggable(Level.FINE))
			logger.entering(CLASS_NAME, methodName);

		if (request != null) {
			int noOfRecords = request.getNoOfRecords();

			if (logger.isLoggable(Level.FINE)) {
				logger.fine("noOfRecords from request : " + noOfRecords);
			}
			// Only a negative count is replaced; zero and positive counts are kept. Example: -1
			// with the property "500" becomes 500, and with "abc" becomes 200.
			if (noOfRecords < 0) {
				// default no of records is taken from
				// historicData_defaultNoOfRecords in PPBPARAMETERS table
				//update the no of records

				RsmConfig rsmConfig = new RsmConfig();

				String defaultNoOfRecords = rsmConfig.getRsmProperty("historicData_defaultNoOfRecords");
				try {
					if (defaultNoOfRecords != null) {
						noOfRecords = Integer.parseInt(defaultNoOfRecords);
						if (logger.isLoggable(Level.FINE)) {
							logger.fine("noOfRecords from historicData_defaultNoOfRecords : " + noOfRecords);
						}
					} else {
						noOfRecords = DEFAULT_NO_OF_RECORDS;
						logger
								.warning("historicData_defaultNoOfRecords or sample interval is not set in the PPBPARAMETERS. Default Value : "
										+ DEFAULT_NO_OF_RECORDS);
					}
				} catch (NumberFormatException e) {
					noOfRecords = DEFAULT_NO_OF_RECORDS;
					logger
							.warning("historicData_defaultNoOfRecords or sample interval is not set in the PPBPARAMETERS. Default Value : "
									+ DEFAULT_NO_OF_RECORDS);
				}
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("setNoOfRecords : " + noOfRecords);
				}
				request.setNoOfRecords(noOfRecords);
			}

			long sampleInterval = request.getSampleInterval();
			// A non-negative request interval is taken as seconds and multiplied by 1000: 60
			// becomes 60000 and 0 stays 0. A second call on the same request would scale it again,
			// so the method must run once per request.
			if (sampleInterval < 0) {

				String defaultSampleInterval = new RsmConfig().getRsmProperty("historicData_defaultSampleInterval");

				// the default sample interval in the PPBParameters table is in seconds;
				// it is converted to milliseconds here

				try {
					if (defaultSampleInterval != null) {

						if (logger.isLoggable(Level.FINE))
							logger.fine("historicData_defaultSampleInterval from PPB parameters,will be converted to milliseconds: "
									+ defaultSampleInterval);

						// Example: the property "30" gives 30000 ms; a value that is not a valid
						// long falls to the catch below.
						sampleInterval = Long.parseLong(defaultSampleInterval) * 1000;
					} else {
						sampleInterval = DEFAULT_SAMPLE_INTERVAL;
						logger
								.warning("historicData_defaultSampleInterval or sample interval is not set in the PPBPARAMETERS. Default Value : "
										+ DEFAULT_SAMPLE_INTERVAL);
					}
				} catch (NumberFormatException e) {
					sampleInterval = DEFAULT_SAMPLE_INTERVAL;
					logger
							.warning("historicData_defaultSampleInterval or sample interval is not set in the PPBPARAMETERS. Default Value : "
									+ DEFAULT_SAMPLE_INTERVAL);
				}

				request.setSampleInterval(sampleInterval);
			} else {
				sampleInterval *= 1000;
				request.setSampleInterval(sampleInterval);
			}

			ITimeRange timeRange = request.getTimeRange();
			// Only for range type 1 are the supplied start and end times each converted; a null
			// one is left null and only logged.
			if (timeRange != null && timeRange.getRangeType() == 1) {
				String startTime = timeRange.getStartTime();
				if (startTime != null) {
					// convert the start time into the timestamp format expected by DAS
					startTime = validateAndUpdateTimeStamp(startTime);
					timeRange.setStartTime(startTime);

				} else {
					if (logger.isLoggable(Level.FINE))
						logger.fine("startTime is null");
				}
				String endTime = timeRange.getEndTime();
				if (endTime != null) {
					endTime = validateAndUpdateTimeStamp(endTime);
					timeRange.setEndTime(endTime);
				} else {
					if (logger.isLoggable(Level.FINE))
						logger.fine("endTime is null");

				}
			} else if (timeRange != null && timeRange.getRangeType() == TimeRange.RANGE_TYPE_PAST_RANGE) {
				// a past range (retrieveHistoricalByRange) ends now and starts range units of its unit type
				// before; DAS reads the start and end times
				Calendar time = Calendar.getInstance();
				// The end time is taken before the Calendar is moved, so the start and end derive
				// from the same instant.
				timeRange.setEndTime(IICInternalTimestamp.format(time.getTime()));
				// The unit type indexes PAST_RANGE_UNITS, so a unit type of 3 selects
				// Calendar.DAY_OF_MONTH and a range of 7 puts the start seven days before the end.
				// The long range is cast to int before being negated.
				time.add(PAST_RANGE_UNITS[timeRange.getRangeUnitType()], (int) -timeRange.getRange());
				timeRange.setStartTime(IICInternalTimestamp.format(time.getTime()));
			}
		}

		if (logger.isLoggable(Level.FINE))
			logger.exiting(CLASS_NAME, methodName);

	}

	/**
	 * This method will 
	 * 1.Validate the timeStamp format 
	 * 2.Modify the time format into format expected by DAS.
	 * @param opcTimeStamp the timestamp to validate
	 * @return the timestamp in the format expected by DAS
	 * @throws GenericServiceFault if the timestamp is empty or cannot be parsed
	 */
	public static String validateAndUpdateTimeStamp(String opcTimeStamp) throws GenericServiceFault {
		final String methodName = "validateAndUpdateTimeStamp";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName, opcTimeStamp);

		}

		// Only null or zero-length input gives CDIIC315E; a string of spaces goes on to parsing.
		if (opcTimeStamp == null || opcTimeStamp.equalsIgnoreCase("")) {
			logger.warning("opcTimeStamp is null");

			String message = MessageHelper.getDefault().getErrorMessage(MessageHelper.GWS, "CDIIC315E", null);
			throw DtoTransformationHelper.createGenericServiceFault("CDIIC315E", message, null);

		} else {

			// The historicData_dateFormat property names the pattern callers send timestamps in;
			// without it the pattern yyyyMMddHH:mm:ss is assumed.
			String gwsDateFomat = rsmConfig.getRsmProperty("historicData_dateFormat");
			if (gwsDateFomat == null) {
				gwsDateFomat = "yyyyMMddHH:mm:ss";

			}
			if (logger.isLoggable(Level.FINE)) {
				logger.fine("gwsDateFomat=" + gwsDateFomat);

			}
			try {
				// When the configured pattern is yyyyMMddHH:mm:ss.S (compared ignoring case), the
				// input is returned unchanged without being parsed. Any other pattern parses the
				// input with that pattern and reformats it with IICInternalTimestamp.format.
				if (!gwsDateFomat.equalsIgnoreCase("yyyyMMddHH:mm:ss.S")) {
					Date date = IICInternalTimestamp.parse(gwsDateFomat, opcTimeStamp);
					// Resetting opcTimeStamp with correct timeStamp format
					opcTimeStamp = IICInternalTimestamp.format(date);
				}
			} catch (ParseException e) {
				logger.severe(e.getMessage());
				// The message parameters are the rejected timestamp and the pattern it was parsed
				// against, and the parser's message is passed as the fault detail.
				String[] parms = new String[2];
				parms[0] = opcTimeStamp;
				parms[1] = gwsDateFomat;
				String message = MessageHelper.getDefault().getErrorMessage(MessageHelper.GWS, "CDIIC316E", parms);
				throw DtoTransformationHelper.createGenericServiceFault("CDIIC316E", message, e.getMessage());

			}

			if (logger.isLoggable(Level.FINE)) {
				logger.exiting(CLASS_NAME, methodName, opcTimeStamp);

			}
			return opcTimeStamp;
		}
	}

	/**
	 * This method parses the write data value and returns the parsed value
	 * @param value the value to parse
	 * @return the parsed value, or the original value if no parsing is done
	 */
	private static String parseWriteRequestValue(String value) {
		final String methodName = "parseWriteRequestValue";
		if (logger.isLoggable(Level.FINE))
			logger.entering(CLASS_NAME, methodName);

		try {
			// When formatting is on, the value is parsed with the default-locale NumberFormat and
			// re-rendered through a double. Any exception is logged and the original value is
			// returned unchanged.
			if (Configuration.getNumberFomatting().equalsIgnoreCase(Configuration.DAS_NUMBER_FORMATTING_ON)) {
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("NumberFomatting is on");
					logger.fine("value:" + value);
				}

				NumberFormat nf = NumberFormat.getInstance();
				// NumberFormat.parse(String) reads only a leading number, so "12abc" yields 12 and
				// becomes "12.0", while an empty string throws and falls to the catch.
				Number myNumber = nf.parse(value);
				double parsedValueAsDouble = myNumber.doubleValue();
				// Converting through double caps precision: "12345678901234567890" comes back as
				// "1.2345678901234567E19".
				String parsedValue = java.lang.Double.toString(parsedValueAsDouble);

				if (logger.isLoggable(Level.FINE))
					logger.fine("Parsed value:" + parsedValue);
				return parsedValue;
			} else {
				if (logger.isLoggable(Level.FINE))
					logger.fine("NumberFomatting is off,no parsing is done");
			}

		} catch (ServiceFault e) {
			logger.severe("Exception when formatting,no parsing is done " + e.getMessage());

		} catch (java.lang.Exception e) {
			logger.severe("Exception when formatting,no parsing is done " + e.getMessage());

		}
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName, value);
		}
		// Reached when formatting is off or parsing failed; the caller stores this unchanged value
		// back.
		return value;
	}

	/**
	 * Runs validateAndUpdateTimeStamp on a sample timestamp in the default pattern and prints the
	 * result, or null after the stack trace if a fault is thrown.
	 */
	public static void main(String[] args) {
	String opcTimestamp="2011082611:00:00";
	String time=null;
	try {
		time=validateAndUpdateTimeStamp(opcTimestamp);
	} catch (GenericServiceFault e) {
		e.printStackTrace();
	}
		System.out.println(time);

	}

}
