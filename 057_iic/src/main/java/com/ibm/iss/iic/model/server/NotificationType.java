/*
 * Lists four kinds of change notification; ordinal() and compareTo follow declaration order, so
 * reordering the constants changes their results.
 */
package com.ibm.iss.iic.model.server;

public enum NotificationType {

   INSERT, UPDATE, DELETE, CLEAR;
   
   public static final String COPYRIGHT = "\n\n"
         + "Licensed Materials - Property of IBM\n\n"
         + "IBM Integrated Information Core PID 5724-Y59\n\n"
         + "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"
         + "US Government Users Restricted Rights - Use, duplication or\n"
         + "disclosure restricted by GSA ADP Schedule Contract with\n"
         + "IBM Corp.\n\n";   
}
