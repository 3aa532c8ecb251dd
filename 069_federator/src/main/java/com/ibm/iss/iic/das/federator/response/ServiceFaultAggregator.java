/*
 * Merges a list of ServiceFault objects into one ServiceFault. Its error code, message and
 * localized message are each the comma-joined values of that field across the list.
 * aggregateServiceFault scans the list once, builds the three strings independently, and then
 * constructs the result. A null or empty list, or any Exception during the scan, still produces a
 * ServiceFault, so a normal return is never null.
 */
package com.ibm.iss.iic.das.federator.response;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This Utility Class is used to aggregate a list of Service Faults 
 * into a single Service Fault.
 */
public class ServiceFaultAggregator {

	public static final String COPYRIGHT = 	"\n\nLicensed Materials - Property of Example Corp"			+"\n"+
											"\n"+
											"Example Corp Integrated Information Core PID 5724-Y59IB"	+"\n"+
											"\n" +
											"(C) Copyright Example Corp. 2011, All Rights Reserved"	+
											"\n\n"+
											"US Government Users Restricted Rights "						+
											"- Use, duplication or"																			+"\n"+
											"disclosure restricted by GSA ADP Schedule Contract with"										+"\n"+
											"Example Corp."																						+
											"\n\n"	;
   private static final String CLASS_NAME = ServiceFaultAggregator.class.getCanonicalName();
   private static Logger logger = Logger.getLogger(CLASS_NAME);
   
   /**
    * Aggregate Service Fault Information by joining error codes, messages and localized messages with ','
    * @param serviceFaultList list of service faults
    * @return ServiceFault serviceFault
    */
   public static ServiceFault aggregateServiceFault(List<ServiceFault> serviceFaultList)
   {
	   final String methodName = "aggregateServiceFault";
	   if(logger.isLoggable(Level.FINE)) logger.entering(CLASS_NAME, methodName);
	   if(logger.isLoggable(Level.FINE)) logger.fine("serviceFaultList:"+serviceFaultList);
	   if(logger.isLoggable(Level.FINE) && serviceFaultList != null)logger.fine("serviceFaultList.size():"+serviceFaultList.size());
	   ServiceFault serviceFault = null;
	   try{
	   if(serviceFaultList != null && serviceFaultList.size() > 0 )
	   {
		   // Each buffer stays null until the first non-null value of its field, so a field that
		   // is null in every fault stays null in the result instead of becoming an empty string.
		   StringBuffer errorCode_SB  = null;
		   StringBuffer localizedMessage_SB  = null;
		   StringBuffer message_SB = null;
		   for (int i=0;i<serviceFaultList.size();i++) {
			   ServiceFault serviceFaultTemp = serviceFaultList.get(i);
			   // Null faults in the list are skipped without logging.
			   if(serviceFaultTemp != null ){
				   // The three fields are joined independently, so positions need not line up:
				   // faults (code E1, message null) and (code E2, message m) give errorCode
				   // "E1,E2" but message "m".
				   if(serviceFaultTemp.getErrorCode()!=null)
				   {
					   // The first value is appended bare and later ones get a leading comma, so
					   // the joined string has no leading or trailing separator.
					   if(errorCode_SB == null )
					   {
						   errorCode_SB = new StringBuffer();
						   errorCode_SB.append(serviceFaultTemp.getErrorCode());
					   }
					   else
					   errorCode_SB.append(","+serviceFaultTemp.getErrorCode());
				   }
				   if(serviceFaultTemp.getLocalizedMessage()!=null)
				   {
					   if(localizedMessage_SB==null)
					   {
						   localizedMessage_SB = new StringBuffer();
						   localizedMessage_SB.append(serviceFaultTemp.getLocalizedMessage());
					   }
					   else
					   localizedMessage_SB.append(","+serviceFaultTemp.getLocalizedMessage());
				   }
				   if(serviceFaultTemp.getMessage()!= null)
				   {
					   if(message_SB == null)
					   {
						   message_SB = new StringBuffer();
						   message_SB.append(serviceFaultTemp.getMessage());
					   }
					   else
					   message_SB.append(","+serviceFaultTemp.getMessage());
				   }
			   }
		        	
		   }
		   
		   String errorCode = null;
		   String localizedMessage = null;
		   String message = null;
		   
		   if(errorCode_SB != null)
		   {
			   errorCode=errorCode_SB.toString();
			   if(logger.isLoggable(Level.FINE))logger.fine("errorCode="+errorCode);
		   }
		   if(localizedMessage_SB != null)
		   {
			   localizedMessage=localizedMessage_SB.toString();
			   if(logger.isLoggable(Level.FINE))logger.fine("localizedMessage="+localizedMessage);
		   }
		   if(message_SB != null)
		   {
			   message=message_SB.toString();
			   if(logger.isLoggable(Level.FINE))logger.fine("message="+message);
		   }
		   if(logger.isLoggable(Level.FINE)) logger.exiting(CLASS_NAME, methodName);
		   // The constructor takes the code, then the message, then the localized message, which
		   // is not the order the buffers were built in.
		   serviceFault = new ServiceFault(errorCode, message, localizedMessage);
	   }
	   else{
		   // A null or empty list yields a fault with an empty-string code and localized message
		   // and an explanatory message, rather than null.
		   serviceFault = new ServiceFault("", "List<ServiceFault> serviceFaultList is null or empty,Please check logs for more details", "");
	   }
	   }catch(NullPointerException e){
		   logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
		   serviceFault = new ServiceFault("CDIDS3001E", e.getMessage(), e.getLocalizedMessage());
	   }
	   catch(Exception e){
		   logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
		   serviceFault = new ServiceFault("CDIDS3001E", e.getMessage(), e.getLocalizedMessage());
	   }
	   return serviceFault;
   }
}
