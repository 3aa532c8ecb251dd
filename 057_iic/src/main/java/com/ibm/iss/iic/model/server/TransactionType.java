/*
 * Lists kinds of transaction, including UNKNOWN; valueOf throws IllegalArgumentException for any
 * name that is not one of these six.
 */
package com.ibm.iss.iic.model.server;

public enum TransactionType 
{

   LOAD, EXPORT, CLEAR, REINDEX, UPDATE, UNKNOWN;
   
   public static final String COPYRIGHT = "\n\n"
         + "Licensed Materials - Property of IBM\n\n"
         + "IBM Integrated Information Core PID 5724-Y59\n\n"
         + "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"
         + "US Government Users Restricted Rights - Use, duplication or\n"
         + "disclosure restricted by GSA ADP Schedule Contract with\n"
         + "IBM Corp.\n\n";
}
