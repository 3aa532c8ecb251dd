/*
 * Converts OPC UA values between their typed form and a text form, and converts between an 8-bit
 * quality byte and OPC UA status codes. The two DataValue methods take the type NodeId and value
 * rank out of attribute DataValues and pass them to fromValueString or toValueString. Those
 * methods split on rank: a scalar goes straight to stringToItem or itemToString, while an array is
 * carried as a JSON array whose elements are converted one by one through recursion. encode and
 * decode turn a Variant into an OPC UA binary byte stream held as a String and back, both using
 * one shared encoder context. The two convertUAQuality overloads map a quality byte to a
 * StatusCode and a StatusCode back to a quality byte.
 */
package com.ibm.iss.iic.opcua.model.application.utils;

import com.ibm.json.java.JSONArray;
import com.ibm.util.IICInternalTimestamp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.builtintypes.DataValue;
import org.seltevex.ua.builtintypes.DateTime;
import org.seltevex.ua.builtintypes.NodeId;
import org.seltevex.ua.builtintypes.StatusCode;
import org.seltevex.ua.builtintypes.UnsignedByte;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.builtintypes.UnsignedLong;
import org.seltevex.ua.builtintypes.UnsignedShort;
import org.seltevex.ua.builtintypes.Variant;
import org.seltevex.ua.core.Identifiers;
import org.seltevex.ua.core.StatusCodes;
import org.seltevex.ua.encoding.DecodingException;
import org.seltevex.ua.encoding.EncoderContext;
import org.seltevex.ua.encoding.EncoderMode;
import org.seltevex.ua.encoding.EncodingException;
import org.seltevex.ua.encoding.binary.BinaryDecoder;
import org.seltevex.ua.encoding.binary.BinaryEncoder;

/**
 * All members are static and the only constructor is private, so the class is used only through
 * its static methods, and the fields it keeps are shared by every call.
 */
public class MessageEncoder {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example\n\n" //$NON-NLS-1$
            + "Example Information Product PID 5724-Y59IB\n\n" //$NON-NLS-1$
            + "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
            + "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
            + "Example Corp.\n\n"; //$NON-NLS-1$

    /**
     * Shared by encode and decode so that the bytes written by one are read back with the same
     * type mappings by the other; it is fetched once, when the class loads.
     */
    private static EncoderContext encoderCtx = EncoderContext.getDefault();
    
    private final static String CLASS_NAME = MessageEncoder.class.getName();
    private static Logger logger = Logger.getLogger(CLASS_NAME);
    /**
     * Value rank that marks a scalar. fromValueString and toValueString treat every other rank,
     * including 0 and positive ranks, as an array. It is never reassigned in this class, so it
     * acts as a constant.
     */
    private static int Scalar = -1 ;
    
    /**
     * Parses the text held in value into the type named by dataType and stores the result back
     * into value itself, so the caller's DataValue is changed in place and the same object is
     * returned. dataType must wrap a NodeId and valueRank an Integer, or the casts below throw
     * ClassCastException; arrayDimensions is only logged.
     */
    public static DataValue convertDataValueFromStringValue(DataValue value, DataValue dataType,
    		DataValue valueRank, DataValue arrayDimensions){
    	final String METHOD_NAME = "convertDataValueFromStringValue";
    	
    	if(logger.isLoggable(Level.FINER)){
    		logger.entering(CLASS_NAME, METHOD_NAME);
    		logger.finer(METHOD_NAME+"value="+value); //$NON-NLS-1$
    		logger.finer(METHOD_NAME+"dataType="+dataType); //$NON-NLS-1$
    		logger.finer(METHOD_NAME+"valueRank="+valueRank); //$NON-NLS-1$
    		logger.finer(METHOD_NAME+"arrayDimensions="+arrayDimensions); //$NON-NLS-1$
    	}
    	
    	//original value
    	DataValue result = value;
    	
    	// If any of the three DataValues, their Variants or the wrapped objects is null, no
    	// conversion is done and value is returned as it came in, which may itself be null.
    	if( value!=null && dataType!=null && valueRank!=null 
    			&& value.getValue()!=null && dataType.getValue()!=null
    			&& valueRank.getValue()!=null
    			&& value.getValue().getValue()!=null
    			&& dataType.getValue().getValue()!=null
    			&& valueRank.getValue().getValue()!=null){
    		NodeId dataTypeId = (NodeId) dataType.getValue().getValue();
        	// Whatever object the value holds is turned to text with toString before parsing, so
        	// the method does not require the value to be a String already.
        	String strValue = value.getValue().getValue().toString();
        	int iValueRank = (Integer) valueRank.getValue().getValue();
        	
        	Object obj = fromValueString(strValue,dataTypeId,iValueRank);
        	Variant variant = new Variant(obj);
        	// result is the same object as value, so this write reaches the caller even if the
        	// return value is ignored.
        	result.setValue(variant);
        	
    	}
    	if(logger.isLoggable(Level.FINER)) {
    		logger.finer(METHOD_NAME+"result= "+result); //$NON-NLS-1$
    		logger.exiting(CLASS_NAME, METHOD_NAME);
    	}
    	
    	return result;
    }
    
    /**
     * Mirror of convertDataValueFromStringValue: formats the typed value as text with
     * toValueString and replaces the value's Variant with that String, again in place on the
     * caller's DataValue. The same null checks and casts apply, and arrayDimensions is only
     * logged.
     */
    public static DataValue convertDataValueToStringValue(DataValue value, DataValue dataType,
    		DataValue valueRank, DataValue arrayDimensions){
    	final String METHOD_NAME = "convertDataValueToStringValue";
        
    	if(logger.isLoggable(Level.FINER)) {
    		logger.entering(CLASS_NAME, METHOD_NAME);
    		logger.finer(METHOD_NAME+"value="+value); //$NON-NLS-1$
    		logger.finer(METHOD_NAME+"dataType="+dataType); //$NON-NLS-1$
    		logger.finer(METHOD_NAME+"valueRank="+valueRank); //$NON-NLS-1$
    		logger.finer(METHOD_NAME+"arrayDimensions="+arrayDimensions); //$NON-NLS-1$
    	}
    	
    	//original value
    	DataValue result = value;
    	
    	if( value!=null && dataType!=null && valueRank!=null
    			&& value.getValue()!=null && dataType.getValue()!=null
    			&& valueRank.getValue()!=null
    			&& value.getValue().getValue()!=null
    			&& dataType.getValue().getValue()!=null
    			&& valueRank.getValue().getValue()!=null){
    		
    		NodeId dataTypeId = (NodeId) dataType.getValue().getValue();
        	Object obj = value.getValue().getValue();
        	int iValueRank = (Integer) valueRank.getValue().getValue();
        	
        	String strValue = toValueString(obj,dataTypeId,iValueRank);
        	Variant variant = new Variant(strValue);
        	result.setValue(variant);
    	}
    	
        if(logger.isLoggable(Level.FINER)) {
		    logger.finer(METHOD_NAME+"result= "+result); //$NON-NLS-1$
		    logger.exiting(CLASS_NAME, METHOD_NAME);
        }
    	
    	return result;
    }
    
    /**
     * Reads one Variant back from the String form produced by encode; null input gives null rather
     * than an exception.
     */
    public static Variant decode(String input) throws DecodingException {

        if (input == null) return null;
        
        // Text is turned back into bytes with ISO-8859-1, matching encode: one char a byte.
        BinaryDecoder dec = new BinaryDecoder(input.getBytes(Charset.forName("ISO-8859-1")));
        dec.setEncoderContext(encoderCtx);
        Variant message = null;

        // A null field name is passed, just as encode writes with a null name.
        message = dec.getVariant(null);

        return message;
    }

    /**
     * Writes v in the OPC UA binary encoding, with the encoder in NonStrict mode, and returns the
     * bytes as a String that decode can read back.
     */
    public static String encode(Variant v) throws EncodingException {

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BinaryEncoder enc = new BinaryEncoder(out);
        enc.setEncoderContext(encoderCtx);
        enc.setEncoderMode(EncoderMode.NonStrict);

        enc.putVariant(null, v);

        // The binary encoding is carried as a String built with ISO-8859-1, which maps every byte
        // to one char, so decode recovers the bytes whatever the platform default charset.
        return new String(out.toByteArray(), Charset.forName("ISO-8859-1"));
    }
    
    /**
     * Turns text into the Java object for dataType; null text gives null. For the scalar rank the
     * text is parsed directly by stringToItem. For any other rank the text is parsed as a JSON
     * array, and each element is converted by a recursive call that keeps the same rank. That
     * inner call therefore also tries its text as a JSON array first, and reaches stringToItem
     * only through its own catch blocks.
     */
    public static Object fromValueString(String str, NodeId dataType, int iValueRank ){
    	String methodName = "fromValueString";
    	if(logger.isLoggable(Level.FINER)){
    		logger.entering(CLASS_NAME, methodName);
    		logger.finer(methodName+"dataType= "+dataType); //$NON-NLS-1$
    		logger.finer(methodName+"str= "+str); //$NON-NLS-1$
    	}
    	Object result;

    	if(str==null){
    		result = null ; 
    	}else if( iValueRank==Scalar){//scalar
    		result = stringToItem(dataType, str);
    	}else{//array
    		try {
    			JSONArray jsonArray;
    			jsonArray = JSONArray.parse(str);
    			Object[] items = jsonArray.toArray();
    			// One branch per listed type builds an array of the matching class. Every branch
    			// runs the same loop, so adding a type needs a branch here and a matching case in
    			// stringToItem.
    			if( Identifiers.SByte.equals(dataType)){
    				Byte[] converted = new Byte[items.length];
    				for(int i = 0; i<items.length; i++){
    					String strTmp = null;
    					// A nested JSON array element is serialized back to text so the recursive
    					// call can parse it again; any other element is turned into text with
    					// String.valueOf.
    					if(items[i] instanceof JSONArray){
    						strTmp = ((JSONArray) items[i]).serialize();
        				}else{
        					strTmp = String.valueOf(items[i]);
        				}
    					// If the recursive call returns an array, as it can for a nested array,
    					// this cast fails, and the ClassCastException handler below drops the
    					// whole array result.
    					converted[i] = (Byte)fromValueString(strTmp,dataType, iValueRank);
    				}
    				result = converted;
    			}else if( Identifiers.Int16.equals(dataType)){
    				Short[] converted = new Short[items.length];
    				for(int i = 0; i<items.length; i++){
    					String strTmp = null;
    					if(items[i] instanceof JSONArray){
    						strTmp = ((JSONArray) items[i]).serialize();
        				}else{
        					strTmp = String.valueOf(items[i]);
        				}
    					converted[i] = (Short)fromValueString(strTmp,dataType, iValueRank);
    				}
    				result = converted;
    			}else if( Identifiers.Int32.equals(dataType)){
    				Integer[] converted = new Integer[items.length];
    				for(int i = 0; i<items.length; i++){
    					String strTmp = null;
    					if(items[i] instanceof JSONArray){
    						strTmp = ((JSONArray) items[i]).serialize();
        				}else{
        					strTmp = String.valueOf(items[i]);
        				}
    					converted[i] = (Integer)fromValueString(strTmp,dataType, iValueRank);
    				}
    				result = converted;
    			}else if( Identifiers.Int64.equals(dataType)){
    				Long[] converted = new Long[items.length];
    				for(int i = 0; i<items.length; i++){
    					String strTmp = null;
    					if(items[i] instanceof JSONArray){
    						strTmp = ((JSONArray) items[i]).serialize();
        				}else{
        					strTmp = String.valueOf(items[i]);
        				}
    					converted[i] = (Long)fromValueString(strTmp,dataType, iValueRank);
    				}
    				result = converted;
    			}else if( Identifiers.Integer.equals(dataType)){
    				Integer[] converted = new Integer[items.length];
    				for(int i = 0; i<items.length; i++){
    					String strTmp = null;
    					if(items[i] instanceof JSONArray){
    						strTmp = ((JSONArray) items[i]).serialize();
        				}else{
        					strTmp = String.valueOf(items[i]);
        				}
    					converted[i] = (Integer)fromValueString(strTmp,dataType, iValueRank);
    				}
    				result = converted;
    			}else if( Identifiers.Double.equals(dataType)){
    				Double[] converted = new Double[items.length];
    				for(int i = 0; i<items.length; i++){
    					String strTmp = null;
    					if(items[i] instanceof JSONArray){
    						strTmp = ((JSONArray) items[i]).serialize();
        				}else{
        					strTmp = String.valueOf(items[i]);
        				}
    					converted[i] = (Double)fromValueString(strTmp,dataType, iValueRank);
    				}
    				result = converted;
    			}else if( Identifiers.Float.equals(dataType)){
    				Float[] converted = new Float[items.length];
    				for(int i = 0; i<items.length; i++){
    					String strTmp = null;
    					if(items[i] instanceof JSONArray){
    						strTmp = ((JSONArray) items[i]).serialize();
        				}else{
        					strTmp = String.valueOf(items[i]);
        				}
    					converted[i] = (Float)fromValueString(strTmp,dataType, iValueRank);
    				}
    				result = converted;
    			}else if( Identifiers.Boolean.equals(dataType)){
    				Boolean[] converted = new Boolean[items.length];
    				for(int i = 0; i<items.length; i++){
    					String strTmp = null;
    					if(items[i] instanceof JSONArray){
    						strTmp = ((JSONArray) items[i]).serialize();
        				}else{
        					strTmp = String.valueOf(items[i]);
        				}
    					converted[i] = (Boolean)fromValueString(strTmp,dataType, iValueRank);
    				}
    				result = converted;
    			}else if( Identifiers.Byte.equals(dataType)){
    				UnsignedByte[] converted = new UnsignedByte[items.length];
    				for(int i = 0; i<items.length; i++){
    					String strTmp = null;
    					if(items[i] instanceof JSONArray){
    						strTmp = ((JSONArray) items[i]).serialize();
        				}else{
        					strTmp = String.valueOf(items[i]);
        				}
    					converted[i] = (UnsignedByte)fromValueString(strTmp,dataType, iValueRank);
    				}
    				result = converted;
    			}else if( Identifiers.UInt16.equals(dataType)){
    				UnsignedShort[] converted = new UnsignedShort[items.length];
    				for(int i = 0; i<items.length; i++){
    					String strTmp = null;
    					if(items[i] instanceof JSONArray){
    						strTmp = ((JSONArray) items[i]).serialize();
        				}else{
        					strTmp = String.valueOf(items[i]);
        				}
    					converted[i] = (UnsignedShort)fromValueString(strTmp,dataType, iValueRank);
    				}
    				result = converted;
    			}else if( Identifiers.UInt32.equals(dataType)){
    				UnsignedInteger[] converted = new UnsignedInteger[items.length];
    				for(int i = 0; i<items.length; i++){
    					String strTmp = null;
    					if(items[i] instanceof JSONArray){
    						strTmp = ((JSONArray) items[i]).serialize();
        				}else{
        					strTmp = String.valueOf(items[i]);
        				}
    					converted[i] = (UnsignedInteger)fromValueString(strTmp,dataType, iValueRank);
    				}
    				result = converted;
    			}else if( Identifiers.UInt64.equals(dataType)){
    				UnsignedLong[] converted = new UnsignedLong[items.length];
    				for(int i = 0; i<items.length; i++){
    					String strTmp = null;
    					if(items[i] instanceof JSONArray){
    						strTmp = ((JSONArray) items[i]).serialize();
        				}else{
        					strTmp = String.valueOf(items[i]);
        				}
    					converted[i] = (UnsignedLong)fromValueString(strTmp,dataType, iValueRank);
    				}
    				result = converted;
    			}else if( Identifiers.UInteger.equals(dataType)){
    				UnsignedInteger[] converted = new UnsignedInteger[items.length];
    				for(int i = 0; i<items.length; i++){
    					String strTmp = null;
    					if(items[i] instanceof JSONArray){
    						strTmp = ((JSONArray) items[i]).serialize();
        				}else{
        					strTmp = String.valueOf(items[i]);
        				}
    					converted[i] = (UnsignedInteger)fromValueString(strTmp,dataType, iValueRank);
    				}
    				result = converted;
    			}else if( Identifiers.String.equals(dataType)){
    				String[] converted = new String[items.length];
    				for(int i = 0; i<items.length; i++){
    					String strTmp = null;
    					if(items[i] instanceof JSONArray){
    						strTmp = ((JSONArray) items[i]).serialize();
        				}else{
        					strTmp = String.valueOf(items[i]);
        				}
    					converted[i] = (String)fromValueString(strTmp,dataType, iValueRank);
    				}
    				result = converted;
    			}else if( Identifiers.DateTime.equals(dataType)){
    				DateTime[] converted = new DateTime[items.length];
    				for(int i = 0; i<items.length; i++){
    					String strTmp = null;
    					if(items[i] instanceof JSONArray){
    						strTmp = ((JSONArray) items[i]).serialize();
        				}else{
        					strTmp = String.valueOf(items[i]);
        				}
    					converted[i] = (DateTime)fromValueString(strTmp,dataType, iValueRank);
    				}
    				result = converted;
    			}else{
    				String[] converted = new String[items.length];
    				for(int i = 0; i<items.length; i++){
    					String strTmp = null;
    					if(items[i] instanceof JSONArray){
    						strTmp = ((JSONArray) items[i]).serialize();
        				}else{
        					strTmp = String.valueOf(items[i]);
        				}
    					converted[i] = (String)fromValueString(strTmp,dataType, iValueRank);
    				}
    				result = converted;
    			}				
    		} catch (IOException e) {
    			result = stringToItem(dataType, str);
    		}catch (ClassCastException e) {
    			result = stringToItem(dataType, str);
    		}
    	}
    	if(logger.isLoggable(Level.FINER)) {
    		logger.finer(methodName+"result= "+result); //$NON-NLS-1$
    		logger.exiting(CLASS_NAME, methodName);
    	}

		return result;
    }

    /**
     * Formats one scalar for dataType; null gives null. Most types use String.valueOf. Byte,
     * UInt16, UInt32 and UInteger cast obj to their unsigned wrapper and print getValue, so obj
     * must be that wrapper or a ClassCastException is thrown. UInt64 prints the object itself.
     */
    private static String itemToString(NodeId dataType, Object obj ){
        String methodName = "itemToString"; //$NON-NLS-1$
        if(logger.isLoggable(Level.FINER)) {
		    logger.entering(CLASS_NAME, methodName);
            logger.finer(methodName+"dataType="+dataType); //$NON-NLS-1$
            logger.finer(methodName+"obj="+obj); //$NON-NLS-1$
        }
        String result;

        if(obj==null){
            result = null;
        }else{
            if( Identifiers.SByte.equals(dataType)){
            	result =  String.valueOf(obj); //byte
            }else if( Identifiers.Int16.equals(dataType)){
            	result =  String.valueOf(obj); //short
            }else if( Identifiers.Int32.equals(dataType)){
            	result =  String.valueOf(obj); //int
            }else if( Identifiers.Int64.equals(dataType)){
            	result =  String.valueOf(obj); //long
            }else if( Identifiers.Integer.equals(dataType)){
            	result =  String.valueOf(obj); //int
            }else if( Identifiers.Double.equals(dataType)){
            	result =  String.valueOf(obj); //double
            }else if( Identifiers.Float.equals(dataType)){
            	result =  String.valueOf(obj); //float
            }else if( Identifiers.Boolean.equals(dataType)){
            	result =  String.valueOf(obj); //boolean
            }else if( Identifiers.Byte.equals(dataType)){
            	result =  String.valueOf(  ((UnsignedByte)obj).getValue());//unsigned byte
            } else if( Identifiers.UInt16.equals(dataType)){
            	result =  String.valueOf( ((UnsignedShort)obj).getValue()); //unsigned short
            }else if( Identifiers.UInt32.equals(dataType)){
            	result =  String.valueOf( ((UnsignedInteger)obj).getValue()); //unsigned int
            }else if( Identifiers.UInt64.equals(dataType)){
                result =  String.valueOf(obj); //unsigned long
            }else if( Identifiers.UInteger.equals(dataType)){
            	result =  String.valueOf( ((UnsignedInteger)obj).getValue()); //unsigned int
            }else if( Identifiers.String.equals(dataType)){
            	result =  String.valueOf(obj); //string
            }else if( Identifiers.DateTime.equals(dataType)){
            	// The DateTime is read through its UTC calendar, and that calendar's ZONE_OFFSET
            	// field is subtracted from the epoch millis before formatting. With an offset of
            	// 3600000 the formatted instant is one hour earlier than getTimeInMillis.
            	DateTime dateTime = (DateTime)obj;
            	long time = dateTime.getUtcCalendar().getTimeInMillis();
        		long offset = dateTime.getUtcCalendar().get(java.util.Calendar.ZONE_OFFSET);
            	result = IICInternalTimestamp.format(new Date(time-offset));
            }else {
            	if(logger.isLoggable(Level.FINER)){ 
            		logger.finer(methodName+"Fail to match the data type: "+dataType); //$NON-NLS-1$
            	}
               result = String.valueOf(obj);
            }
        }
        if(logger.isLoggable(Level.FINER)) {
		    logger.finer(methodName+"result= "+result); //$NON-NLS-1$
		    logger.exiting(CLASS_NAME, methodName);
        }
        return result;
    }    

    
    /**
     * Parses one scalar text into the object for dataType, handing each numeric, boolean and
     * DateTime type to a StringDataUtil parser. Int32 and Integer share a parser, as do UInt32 and
     * UInteger. String and any unmatched type return the text itself, and null text returns null.
     */
    private static Object stringToItem(NodeId dataType, String value ){
    	String methodName = "stringToItem";//$NON-NLS-1$
    	if(logger.isLoggable(Level.FINER)){
    		logger.entering(CLASS_NAME, methodName);
    		logger.finer(methodName+"dataType="+dataType);//$NON-NLS-1$
    		logger.finer(methodName+"value="+value);//$NON-NLS-1$
    	}

    	Object resultObj;

    	if(value==null){
    		resultObj = null ; 
    	}else if( Identifiers.SByte.equals(dataType)){
    		resultObj =  StringDataUtil.getByteFromString(value); //byte
    	}else if( Identifiers.Int16.equals(dataType)){
    		resultObj =  StringDataUtil.getShortFromString(value); //short
    	}else if( Identifiers.Int32.equals(dataType)){
    		resultObj =  StringDataUtil.getIntegerFromString(value); //int
    	}else if( Identifiers.Int64.equals(dataType)){
    		resultObj =  StringDataUtil.getLongFromString(value); //long
    	}else if( Identifiers.Integer.equals(dataType)){
    		resultObj =  StringDataUtil.getIntegerFromString(value); //int
    	}else if( Identifiers.Double.equals(dataType)){
    		resultObj =  StringDataUtil.getDoubleFromString(value); //double
    	}else if( Identifiers.Float.equals(dataType)){
    		resultObj =  StringDataUtil.getFloatFromString(value); //float
    	}else if( Identifiers.Boolean.equals(dataType)){
    		resultObj =  StringDataUtil.getBooleanFromString(value); //boolean
    	}else if( Identifiers.Byte.equals(dataType)){
    		resultObj =  StringDataUtil.getUnsignedByteFromString(value);//unsigned byte
    	} else if( Identifiers.UInt16.equals(dataType)){
    		resultObj =  StringDataUtil.getUnsignedShortFromString(value); //unsigned short
    	}else if( Identifiers.UInt32.equals(dataType)){
    		resultObj =  StringDataUtil.getUnsignedIntegerFromString(value); //unsigned int
    	}else if( Identifiers.UInt64.equals(dataType)){
    		resultObj =  StringDataUtil.getUnsignedLongFromString(value); //unsigned long
    	}else if( Identifiers.UInteger.equals(dataType)){
    		resultObj =  StringDataUtil.getUnsignedIntegerFromString(value); //unsigned int
    	}else if( Identifiers.String.equals(dataType)){
    		resultObj =  value; //string
    	}else if( Identifiers.DateTime.equals(dataType)){
    		resultObj =  StringDataUtil.getDateTimeFromString(value); //DateTime
    	}else {
    		resultObj =  value; 
    		if(logger.isLoggable(Level.FINER)){ 
    			logger.finer(methodName+"Fail to match the data type: "+dataType); //$NON-NLS-1$
    		}
    	}

    	if(logger.isLoggable(Level.FINER)){
    		logger.finer(methodName+"resultObj= "+resultObj);  //$NON-NLS-1$
    		logger.exiting(CLASS_NAME, methodName);
    	}
    	return resultObj;
    }  
    
    /**
     * Formats a value as text, the reverse of fromValueString; null gives null. The scalar rank
     * goes to itemToString, as does a non-array object with any other rank. For an array object,
     * each element is formatted by a recursive call with the same rank. The array must hold
     * references, since a primitive array fails the Object[] cast.
     */
    public static String toValueString(Object obj, NodeId dataType, int iValueRank){
    	String methodName = "toValueString";
    	if(logger.isLoggable(Level.FINER)){
    		logger.entering(CLASS_NAME, methodName);
    		logger.finer(methodName+"dataType= "+dataType); //$NON-NLS-1$
    		logger.finer(methodName+"obj= "+obj); //$NON-NLS-1$
    	}

        String result;

        if(obj==null){
        	result = null;
        }else if( iValueRank==Scalar){//scalar
        	result = itemToString(dataType, obj);
        }else if( obj.getClass().isArray()){//array
            final JSONArray jsonArray = new JSONArray();
            Object[] array = (Object[])obj;
            for(int i = 0; i<array.length; i++){
            	// Each element is added as a String, so Integer[]{1,2} is serialized with both
            	// numbers as JSON strings, and a nested array is stored as a string holding its
            	// own JSON text. fromValueString reads both back through String.valueOf.
            	jsonArray.add(toValueString(array[i],dataType, iValueRank));
            }

            try {
            	result = jsonArray.serialize();
            } catch (IOException e) {
            	result = itemToString(dataType, obj); 
            	e.printStackTrace();
            } 
        } else {
        	result = itemToString(dataType, obj); 
        }

        if(logger.isLoggable(Level.FINER)){
        	logger.finer(methodName+"result= "+result); //$NON-NLS-1$
        	logger.exiting(CLASS_NAME, methodName);
        }
        return result;
    }
    
	/**
	 * Converts the raw internal quality value to an opc status code
	 * @param quality
	 *  the long int cast of the quality value
	 * @return
	 *  the opc status code, or a status code built from the bits 0x40000000
	 *  when the quality value is not recognized
	 */
	public static StatusCode convertUAQuality(long quality){
		String METHOD_NAME = "convertUAQuality()";
		if(logger.isLoggable(Level.FINER)){
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME+"quality="+quality); //$NON-NLS-1$
		}
		
		// Kept as the result for any low byte not listed below; the Javadoc above names its bits.
		StatusCode result = StatusCode.getFromBits(0x40000000);
		
		// Only the low 8 bits are compared, so higher bits are ignored: 0x1C0 masks to 0xC0 and
		// maps to GOOD.
		long qualityInternal = (quality & 0xFFL);
		if(logger.isLoggable(Level.FINER))
			logger.finer(METHOD_NAME+"qualityInternal="+qualityInternal); //$NON-NLS-1$
		
		if (qualityInternal == 0x00L) {
			result = StatusCode.BAD;
		} else if (qualityInternal == 0x04L) {
			result = new StatusCode(StatusCodes.Bad_ConfigurationError); 
		} else if (qualityInternal == 0x08L) {
			result = new StatusCode(StatusCodes.Bad_NotConnected);
		} else if (qualityInternal == 0x0CL) {
			result = new StatusCode(StatusCodes.Bad_DeviceFailure);
		} else if (qualityInternal == 0x10L) {
			result = new StatusCode(StatusCodes.Bad_SensorFailure);
		} else if (qualityInternal == 0x14L) { 
			// 0x14 maps to the generic BAD code, the same as 0x00, so the StatusCode overload
			// turns it back into 0x00 rather than 0x14.
			result = StatusCode.BAD;
		} else if (qualityInternal == 0x18L) { 
			result = new StatusCode(StatusCodes.Bad_CommunicationError);
		} else if (qualityInternal == 0x1CL) {
			result = new StatusCode(StatusCodes.Bad_OutOfService);
		} else if (qualityInternal == 0x44L) {
			result = new StatusCode(StatusCodes.Uncertain_LastUsableValue);
		} else if (qualityInternal == 0x50L) { 
			result = new StatusCode(StatusCodes.Uncertain_SensorNotAccurate);
		} else if (qualityInternal == 0x54L) { 
			result = new StatusCode(StatusCodes.Uncertain_EngineeringUnitsExceeded);
		} else if (qualityInternal == 0x58L) { 
			result = new StatusCode(StatusCodes.Uncertain_SubNormal);
		} else if (qualityInternal == 0xC0L) { 
			result = StatusCode.GOOD;
		} else if (qualityInternal == 0xD8L) { 
			result = new StatusCode(StatusCodes.Good_LocalOverride);
		}
		
		if(logger.isLoggable(Level.FINER)) {
    		logger.finer(METHOD_NAME+"result="+result); //$NON-NLS-1$
    		logger.exiting(CLASS_NAME, METHOD_NAME);
    	}
		
		return result;
	}
	
	/**
	 * Convert the uaQuality to IIS Quality value
	 * 
	 * @param code
	 *  the OPC UA Status as the quality value to be converted
	 * @return
	 *  return the IIS Quality value
	 */
	public static long convertUAQuality(StatusCode code){
		// Reverse of the long overload. The severity found by isGood, isBad and isUncertain picks
		// a default of 0xC0, 0x00 or 0x40. A few exact codes within each severity get their own
		// byte, found by comparing the full 32-bit pattern. A null code, or one that matches none
		// of the three severities, gives 0x40.
		String METHOD_NAME = "convertUAQuality()";
		if(logger.isLoggable(Level.FINER)){
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME+"code="+code); //$NON-NLS-1$
		}
		
		long result = 0x40L;
		
		if( code!=null){
			if(code.isGood() ){
				// The comparison is on the exact bit pattern, so a Good code that differs from it
				// in any bit takes the general 0xC0 branch.
				if( code.getValueAsIntBits() == StatusCodes.Good_LocalOverride.intValue()){
					result = 0xD8L;
				}else{
					result = 0xC0L;
				}
            }else if(code.isBad()){
            	if(code.getValueAsIntBits() == StatusCodes.Bad_ConfigurationError.intValue()){
            		result = 0x04L;
            	}else if( code.getValueAsIntBits() == StatusCodes.Bad_NotConnected.intValue()){
            		result = 0x08L;
            	}else if( code.getValueAsIntBits()== StatusCodes.Bad_DeviceFailure.intValue()){
            		result = 0x0CL;
            	}else if( code.getValueAsIntBits() == StatusCodes.Bad_SensorFailure.intValue()){
            		result = 0x10L;
            	}else if( code.getValueAsIntBits() == StatusCodes.Bad_CommunicationError.intValue()){
            		result = 0x18L;
            	}else if( code.getValueAsIntBits() == StatusCodes.Bad_OutOfService.intValue()){
            		result = 0x1CL;
            	}else{
            		result = 0x00L;
            	}
            }else if(code.isUncertain()){
            	if(code.getValueAsIntBits() == StatusCodes.Uncertain_LastUsableValue.intValue()){
            		result = 0x44L;
            	}else if( code.getValueAsIntBits() == StatusCodes.Uncertain_SensorNotAccurate.intValue()){
            		result = 0x50L;
            	}else if( code.getValueAsIntBits() == StatusCodes.Uncertain_EngineeringUnitsExceeded.intValue()){
            		result = 0x54L;
            	}else if( code.getValueAsIntBits() == StatusCodes.Uncertain_SubNormal.intValue()){
            		result = 0x58L;
            	}else{
            		// The long overload has no case for 0x40, so this byte converts back to the
            		// status built from 0x40000000, not to a named uncertain code.
            		result = 0x40L;
            	}
            }
		}
		
		if(logger.isLoggable(Level.FINER)) {
    		logger.finer(METHOD_NAME+"result="+result); //$NON-NLS-1$
    		logger.exiting(CLASS_NAME, METHOD_NAME);
    	}
		
		return result;
		
	} 
    
    // no instances of MessageEncoder; make sure cannot create one from here
    private MessageEncoder() {
        super();
    }
}
