/*
 * Enumerates transaction states, each pairing a display string with a message key. getStatusString
 * returns the stored string. getStatusMessage looks the key up in
 * ModelServerConstants.RESOURCE_BUNDLE on every call, so its text follows the default-locale
 * bundle, and a key missing there throws MissingResourceException.
 */
package com.ibm.iss.iic.model.server;

public enum TransactionStatus {

   INIT("Initialized", "CDIMS0141I"), STARTED("Started", "CDIMS0136I"), EXCEPTION("Exception", 
      "CDIMS0138I"), ROLLBACK("Rollback", "CDIMS0142I"), RELEASE("Release", "CDIMS0143I"), RETRY(
      "Retry", "CDIMS0144I"), REINDEX("Reindexing", "CDIMS0183I"), SUCCESS("Success", "CDIMS0137I"),
       FAILED("Failed", "CDIMS0139I"), DOES_NOT_EXIST("DoesNotExist", "CDIMS0140I"), 
       REMOTE_START("RemoteStart", "CDIMS0333I"), PARTIAL("Partial", "CDIMS0333I"),
       RESUBMIT("Resubmit", "CDIMS0365I"), DISPATCHER_SUCCESS("DispatcherSuccess", "CDIMS0366I");
   
   public static final String COPYRIGHT = "\n\n"
         + "Licensed Materials - Property of IBM\n\n"
         + "IBM Integrated Information Core PID 5724-Y59\n\n"
         + "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"
         + "US Government Users Restricted Rights - Use, duplication or\n"
         + "disclosure restricted by GSA ADP Schedule Contract with\n"
         + "IBM Corp.\n\n";
   
   private final String status;
   /**
    * Key into the message bundle, not the message text.
    */
   private final String statusMsg;
   
   TransactionStatus(String status, String statusMsg) {
      this.status = status;
      this.statusMsg = statusMsg;
   }
   
   public String getStatusString() {      
      return status;      
   }
   
   public String getStatusMessage() {
      // The first call here also initializes ModelServerConstants, which loads both of its
      // bundles.
      return ModelServerConstants.RESOURCE_BUNDLE.getString(statusMsg);
   }
}
