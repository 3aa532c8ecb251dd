/*
 * Converts data-server values into OPC UA DataValue objects. getItemAttributes builds an
 * ItemAttributes from a map keyed by "AttributeId_" names. convertDataValue uses such attributes,
 * when given, to decode the value string into the declared data type and value rank; otherwise it
 * wraps the raw value unchanged. Both methods are static, share only the class logger, and log
 * entry and exit at FINER.
 */
package com.ibm.iss.iic.opcua.utils;

import com.ibm.frameworks.industrial.dataServer.dto.IOPCDataValue;
import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.model.application.utils.MessageEncoder;
import com.ibm.iss.iic.opcua.utils.vo.ItemAttributes;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.builtintypes.DataValue;
import org.seltevex.ua.builtintypes.DateTime;
import org.seltevex.ua.builtintypes.NodeId;
import org.seltevex.ua.builtintypes.Variant;

public class DASUtil {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" + "IBM Integrated Information Core PID 5724-Y59IB\n\n" + "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" + "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" + "IBM Corp.\n\n";

	/**
	 * The private constructor keeps this static helper from being instantiated.
	 */
	private DASUtil() {
	};

	private static final String CLASSNAME = DASUtil.class.getName();

	/**
	 * logger
	 */
	private static Logger logger = OPCUALogger.getLogger(CLASSNAME);

	/**
	 * Never returns null: a null opcDV yields a new, empty DataValue with no value, timestamps or
	 * status set.
	 */
	public static DataValue convertDataValue(IOPCDataValue opcDV, ItemAttributes attrs) {
		final String METHOD_NAME = "convertDataValue()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME);
			logger.finest(METHOD_NAME + "attrs=" + attrs);
		}

		DataValue dv = new DataValue();
		if (opcDV != null) {
			if (logger.isLoggable(Level.FINEST)) {
				logger.finest(METHOD_NAME + "opcDV.getType()=" + opcDV.getType());
			}
			// Without attributes, the value is wrapped exactly as getValue returns it, with no
			// type conversion.
			if (attrs == null) {
				dv.setValue(new Variant(opcDV.getValue()));
			} else {
				// The data type attribute string is decoded into a NodeId, and together with the
				// value rank it tells fromValueString which type to build.
				Object variantValue = MessageEncoder.fromValueString(opcDV.getValue(), NodeId.decode(attrs.getDataTypeAttribute()), attrs.getValueRankAttribute());
				dv.setValue(new Variant(variantValue));
			}

			// The source timestamp is set only when the data server supplied one, while the server
			// timestamp below is always set to the conversion time.
			if (opcDV.getOpcTimestamp() != null) {
				if (logger.isLoggable(Level.FINEST)) {
					logger.finest(METHOD_NAME + "opcDV.getOpcTimestamp()=" + opcDV.getOpcTimestamp());
				}
				dv.setSourceTimestamp(new DateTime(DataUtil.convertGregorianCalendar(opcDV.getOpcTimestamp())));
				if (logger.isLoggable(Level.FINEST)) {
					logger.finest(METHOD_NAME + dv.getSourceTimestamp());
				}
			}

			dv.setServerTimestamp(DateTime.currentTime());
			dv.setStatusCode(MessageEncoder.convertUAQuality(opcDV.getOpcQuality()));
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD_NAME);
		}
		return dv;
	}

	/**
	 * Returns null when valueMap is null or has no "AttributeId_DataType" entry, which sends
	 * convertDataValue down its untyped path. Map values are read through String.valueOf, so any
	 * object type is accepted.
	 */
	public static ItemAttributes getItemAttributes(String itemId, Map valueMap) {
		final String METHOD_NAME = "getItemAttributes()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME);
		}
		ItemAttributes attrs = null;
		if (valueMap != null) {
			Object dateType = valueMap.get("AttributeId_DataType");
			if (dateType != null) {
				attrs = new ItemAttributes();
				attrs.setItemId(itemId);

				attrs.setDataTypeAttribute(String.valueOf(dateType));

				Object valueRankObj = valueMap.get("AttributeId_ValueRank");
				if (valueRankObj != null) {
					// The value rank must read as an integer: "-1" parses to -1, but a text such
					// as "abc" makes parseInt throw a NumberFormatException out of this method.
					attrs.setValueRankAttribute(Integer.parseInt(String.valueOf(valueRankObj)));
				}

				Object arrayDimensionsObj = valueMap.get("AttributeId_ArrayDimensions");

				if (arrayDimensionsObj != null) {
					// Array dimensions are stored as their string form, without parsing.
					attrs.setArrayDimensionsAttribute(String.valueOf(arrayDimensionsObj));
				}
			}
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result=" + attrs);
			logger.exiting(CLASSNAME, METHOD_NAME);
		}
		return attrs;
	}

}
