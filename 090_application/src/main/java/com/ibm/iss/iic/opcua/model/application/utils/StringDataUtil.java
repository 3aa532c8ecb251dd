/*
 * Converts strings into boxed Java numbers, Boolean, and the UA library's unsigned and DateTime
 * types. The numeric methods first parse through Double.valueOf, so "12.7", "1e3" and text with
 * surrounding whitespace are accepted, and then narrow with the Number conversions, which drop
 * fractions and either wrap or saturate when the value is out of range. Every method catches any
 * exception, prints its stack trace, logs it at SEVERE together with the input, and returns null
 * instead of throwing, so callers must check for null. At FINER level each call also logs its
 * input and result.
 */
package com.ibm.iss.iic.opcua.model.application.utils;

import com.ibm.util.IICInternalTimestamp;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.builtintypes.DateTime;
import org.seltevex.ua.builtintypes.UnsignedByte;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.builtintypes.UnsignedLong;
import org.seltevex.ua.builtintypes.UnsignedShort;

/** 
 * 
 * This class does string to primitive type conversion
 * 
 *
 */
public class StringDataUtil {

    public static final String COPYRIGHT = "\n\n"                 //$NON-NLS-N$ //$NON-NLS-1$
            + "Licensed Materials - Property of Examplesoft\n\n"     //$NON-NLS-N$ //$NON-NLS-1$
            + "Examplesoft Integrated Information Core PID 5724-Y59IB\n\n" //$NON-NLS-N$ //$NON-NLS-1$
            + "(C) Copyright Examplesoft Ltd. 2011, All Rights Reserved\n\n" //$NON-NLS-N$ //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-N$ //$NON-NLS-1$
            + "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-N$ //$NON-NLS-1$
            + "Examplesoft Ltd.\n\n";                               //$NON-NLS-N$ //$NON-NLS-1$

    private static final String CLASS_NAME = StringDataUtil.class.getName();
    private static Logger logger =  Logger.getLogger(CLASS_NAME);
    
    /**
     * Private so the class is only used through its static methods.
     */
    private StringDataUtil() {
    	
    }
    
    public static Byte getByteFromString(String value) {
    	final String methodName = "getByteFromString"; //$NON-NLS-1$
    	
    	if (logger.isLoggable(Level.FINER)){
    		logger.entering(CLASS_NAME, methodName);
    		logger.finer(methodName + "value="+value); // $NON-NLS-1$
    	}
    	
    	Byte result = null;
    	try {
    		// A null input makes Double.valueOf throw NullPointerException, and text such as "abc"
    		// makes it throw NumberFormatException. Either one lands in the catch below and the
    		// method returns null.
    		Double d = Double.valueOf(value);
    		// byteValue keeps only the low eight bits of the truncated int: "300" gives 44, "-1.9"
    		// gives -1, and "NaN" gives 0.
    		result = Byte.valueOf(d.byteValue());
    		
    	} catch (Exception e) {
    		// The stack trace goes to standard error in addition to the SEVERE log entry.
    		e.printStackTrace();
    		logger.severe(methodName + " " + value + " " + e.getMessage());
    	}
    	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.finer(methodName + "result= " + result);
    		logger.exiting(CLASS_NAME, methodName);
    	}
    	
    	return result;
    }
    
    public static Short getShortFromString(String value) {
    	final String methodName = "getShortFromString"; //$NON-NLS-1$
    	
    	if (logger.isLoggable(Level.FINER)){
    		logger.entering(CLASS_NAME, methodName);
    		logger.finer(methodName + "value="+value); // $NON-NLS-1$
    	}
    	
    	Short result = null;
    	try {
    		Double d = Double.valueOf(value);
    		// shortValue wraps to sixteen bits after truncation: "70000" gives 70000 - 65536 =
    		// 4464.
    		result = Short.valueOf(d.shortValue());
    		
    	} catch (Exception e) {
    		e.printStackTrace();
    		logger.severe(methodName + " " + value + " " + e.getMessage());
    	}
    	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.finer(methodName + "result= " + result);
    		logger.exiting(CLASS_NAME, methodName);
    	}
    	
    	return result;
    }
    
    public static Integer getIntegerFromString(String value) {
    	final String methodName = "getIntegerFromString"; //$NON-NLS-1$
    	
    	if (logger.isLoggable(Level.FINER)){
    		logger.entering(CLASS_NAME, methodName);
    		logger.finer(methodName + "value="+value); // $NON-NLS-1$
    	}
    	
    	Integer result = null;
    	try {
    		Double d = Double.valueOf(value);
    		// intValue truncates toward zero and saturates: "3e9" gives 2147483647, "-3e9" gives
    		// -2147483648, and "NaN" gives 0.
    		result = Integer.valueOf(d.intValue());
    		
    	} catch (Exception e) {
    		e.printStackTrace();
    		logger.severe(methodName + " " + value + " " + e.getMessage());
    	}
    	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.finer(methodName + "result= " + result);
    		logger.exiting(CLASS_NAME, methodName);
    	}
    	
    	return result;
    }
    
    public static Long getLongFromString(String value) {
    	final String methodName = "getLongFromString"; //$NON-NLS-1$
    	
    	if (logger.isLoggable(Level.FINER)){
    		logger.entering(CLASS_NAME, methodName);
    		logger.finer(methodName + "value="+value); // $NON-NLS-1$
    	}
    	
    	Long result = null;
    	try {
    		// This parse rejects non-numeric text before the exact parse is tried. "1.5e3" fails
    		// Long.valueOf and falls back to d.longValue(), giving 1500, and "12.9" gives 12.
    		Double d = Double.valueOf(value);
    		// Saturates at the long range; plain integer strings within it are parsed exactly, so
    		// "9007199254740993" keeps its full precision.
    		try {
    			result = Long.valueOf(value.trim());
    		} catch (NumberFormatException nfe) {
    			result = Long.valueOf(d.longValue());
    		}
    		
    	} catch (Exception e) {
    		e.printStackTrace();
    		logger.severe(methodName + " " + value + " " + e.getMessage());
    	}
    	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.finer(methodName + "result= " + result);
    		logger.exiting(CLASS_NAME, methodName);
    	}
    	
    	return result;
    }
    
    public static Double getDoubleFromString(String value) {
    	final String methodName = "getDoubleFromString"; //$NON-NLS-1$
    	
    	if (logger.isLoggable(Level.FINER)){
    		logger.entering(CLASS_NAME, methodName);
    		logger.finer(methodName + "value="+value); // $NON-NLS-1$
    	}
    	
    	Double result = null;
    	try {
    		Double d = Double.valueOf(value);
    		// A parsable but extreme string does not give null: "1e400" gives Infinity and "NaN"
    		// gives NaN.
    		result = d;
    		
    	} catch (Exception e) {
    		e.printStackTrace();
    		logger.severe(methodName + " " + value + " " + e.getMessage());
    	}
    	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.finer(methodName + "result= " + result);
    		logger.exiting(CLASS_NAME, methodName);
    	}
    	
    	return result;
    }
    
    public static Float getFloatFromString(String value) {
    	final String methodName = "getFloatFromString"; //$NON-NLS-1$
    	
    	if (logger.isLoggable(Level.FINER)){
    		logger.entering(CLASS_NAME, methodName);
    		logger.finer(methodName + "value="+value); // $NON-NLS-1$
    	}
    	
    	Float result = null;
    	try {
    		Double d = Double.valueOf(value);
    		// floatValue rounds to the nearest float, so "1e40" gives Infinity and "0.1" gives the
    		// float closest to 0.1.
    		result = Float.valueOf(d.floatValue());
    		
    	} catch (Exception e) {
    		e.printStackTrace();
    		logger.severe(methodName + " " + value + " " + e.getMessage());
    	}
    	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.finer(methodName + "result= " + result);
    		logger.exiting(CLASS_NAME, methodName);
    	}
    	
    	return result;
    }
    
    public static Boolean getBooleanFromString(String value) {
    	final String methodName = "getBooleanFromString"; //$NON-NLS-1$
    	
    	if (logger.isLoggable(Level.FINER)){
    		logger.entering(CLASS_NAME, methodName);
    		logger.finer(methodName + "value="+value); // $NON-NLS-1$
    	}
    	
    	Boolean result = null;
    	try {
    		// Boolean.valueOf never throws. It gives true only for "true" in any letter case, and
    		// gives false for "yes", "1" and null, so this method never returns null.
    		result = Boolean.valueOf(value);
    		
    	} catch (Exception e) {
    		e.printStackTrace();
    		logger.severe(methodName + " " + value + " " + e.getMessage());
    	}
    	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.finer(methodName + "result= " + result);
    		logger.exiting(CLASS_NAME, methodName);
    	}
    	
    	return result;
    }
    
    public static UnsignedByte getUnsignedByteFromString(String value) {
    	final String methodName = "getUnsignedByteFromString"; //$NON-NLS-1$
    	
    	if (logger.isLoggable(Level.FINER)){
    		logger.entering(CLASS_NAME, methodName);
    		logger.finer(methodName + "value="+value); // $NON-NLS-1$
    	}
    	
    	UnsignedByte result = null;
    	try {
    		Double d = Double.valueOf(value);
    		// The fraction is truncated and the int saturates before the value reaches
    		// UnsignedByte.valueOf, so "200.9" passes 200. Any exception from that factory is
    		// caught and gives null.
    		result = UnsignedByte.valueOf(d.intValue());
    		
    	} catch (Exception e) {
    		e.printStackTrace();
    		logger.severe(methodName + " " + value + " " + e.getMessage());
    	}
    	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.finer(methodName + "result= " + result);
    		logger.exiting(CLASS_NAME, methodName);
    	}
    	
    	return result;
    }
    
    public static UnsignedShort getUnsignedShortFromString(String value) {
    	final String methodName = "getUnsignedShortFromString"; //$NON-NLS-1$
    	
    	if (logger.isLoggable(Level.FINER)){
    		logger.entering(CLASS_NAME, methodName);
    		logger.finer(methodName + "value="+value); // $NON-NLS-1$
    	}
    	
    	UnsignedShort result = null;
    	try {
    		Double d = Double.valueOf(value);
    		// As with the byte case, "65535.5" passes 65535 to the factory, and an exception from
    		// it yields null.
    		result = UnsignedShort.valueOf(d.intValue());
    		
    	} catch (Exception e) {
    		e.printStackTrace();
    		logger.severe(methodName + " " + value + " " + e.getMessage());
    	}
    	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.finer(methodName + "result= " + result);
    		logger.exiting(CLASS_NAME, methodName);
    	}
    	
    	return result;
    }
    
    public static UnsignedInteger getUnsignedIntegerFromString(String value) {
    	final String methodName = "getUnsignedIntegerFromString"; //$NON-NLS-1$
    	
    	if (logger.isLoggable(Level.FINER)){
    		logger.entering(CLASS_NAME, methodName);
    		logger.finer(methodName + "value="+value); // $NON-NLS-1$
    	}
    	
    	UnsignedInteger result = null;
    	try {
    		Double d = Double.valueOf(value);
    		// longValue is used here, so values above the int range reach the factory intact:
    		// "4294967295" passes 4294967295L rather than a saturated int.
    		result = UnsignedInteger.valueOf(d.longValue());
    		
    	} catch (Exception e) {
    		e.printStackTrace();
    		logger.severe(methodName + " " + value + " " + e.getMessage());
    	}
    	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.finer(methodName + "result= " + result);
    		logger.exiting(CLASS_NAME, methodName);
    	}
    	
    	return result;
    }
    
    public static UnsignedLong getUnsignedLongFromString(String value) {
    	final String methodName = "getUnsignedLongFromString"; //$NON-NLS-1$
    	
    	if (logger.isLoggable(Level.FINER)){
    		logger.entering(CLASS_NAME, methodName);
    		logger.finer(methodName + "value="+value); // $NON-NLS-1$
    	}
    	
    	UnsignedLong result = null;
    	try {
    		// A non-numeric string fails at this line and yields null before either inner parse
    		// runs. Only a string that Double accepts but Long.parseLong rejects, such as "2.5",
    		// uses the fallback, which here gives 2.
    		Double d = Double.valueOf(value);
    		// The largest value this can produce is 9223372036854775807, since longValue
    		// saturates; "1.8e19" gives that maximum rather than an unsigned value above it.
    		// Plain integer strings within the long range are parsed exactly.
    		try {
    			result = UnsignedLong.valueOf(Long.parseLong(value.trim()));
    		} catch (NumberFormatException nfe) {
    			result = UnsignedLong.valueOf(d.longValue());
    		}
    		
    	} catch (Exception e) {
    		e.printStackTrace();
    		logger.severe(methodName + " " + value + " " + e.getMessage());
    	}
    	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.finer(methodName + "result= " + result);
    		logger.exiting(CLASS_NAME, methodName);
    	}
    	
    	return result;
    }
    
    public static DateTime getDateTimeFromString(String value) {
    	final String methodName = "getDateTimeFromString"; //$NON-NLS-1$
    	
    	if (logger.isLoggable(Level.FINER)){
    		logger.entering(CLASS_NAME, methodName);
    		logger.finer(methodName + "value="+value); // $NON-NLS-1$
    	}
    	
    	DateTime result = null;
    	try {
    		// The accepted text format is whatever IICInternalTimestamp.parse accepts. If that
    		// call throws, or returns null so that getTime throws NullPointerException, the result
    		// is null. Otherwise the DateTime is built from the Date's epoch milliseconds.
    		Date date = IICInternalTimestamp.parse(value);
    		result = new DateTime(date.getTime());
    		
    	} catch (Exception e) {
    		e.printStackTrace();
    		logger.severe(methodName + " " + value + " " + e.getMessage());
    	}
    	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.finer(methodName + "result= " + result);
    		logger.exiting(CLASS_NAME, methodName);
    	}
    	
    	return result;
    }

}
