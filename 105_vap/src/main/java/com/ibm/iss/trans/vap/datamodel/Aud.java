/*
 * Turns a one-letter CRUD code ("a", "u" or "d", in any case) into three boolean flags, of which
 * at most one is true. The constructor and updateState parse the code the same way, and both log
 * then throw on any other value. Callers read the result through isAdd, isUpdate and isDelete.
 */
package com.ibm.iss.trans.vap.datamodel;

import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.logger.Logger;

public class Aud {    
  Aud(String aud) throws Exception {
    String funcName = "Aud(String)";
    if (aud.equalsIgnoreCase("a")) {
      _isAdd = true;
    } else if (aud.equalsIgnoreCase("u")) {
      _isUpdate = true;
    } else if (aud.equalsIgnoreCase("d")) {
      _isDelete = true;
    } else
    {
      Logger.error(Aud.class, funcName,LogMsg.CIHVP2043E, aud);
      throw new Exception( "Invalid CRUD Indicator" );
    }
  }
  
  public void updateState(String aud) throws Exception {
    String funcName = "updateState(String)";
    // All flags are cleared before parsing, so a state change never leaves two flags set. If the
    // new code is rejected, the object is left with none of them set.
    _isAdd = false;
    _isUpdate = false;
    _isDelete = false;
    
    if (aud.equalsIgnoreCase("a")) {
      _isAdd = true;
    } else if (aud.equalsIgnoreCase("u")) {
      _isUpdate = true;
    } else if (aud.equalsIgnoreCase("d")) {
      _isDelete = true;
    } else
    {
      Logger.error(Aud.class, funcName, LogMsg.CIHVP2043E,aud);
      throw new Exception( "Invalid CRUD Indicator" );
    }
  }
  
  public boolean isAdd() {
    return _isAdd;
  }
  
  public boolean isUpdate() {
    return _isUpdate;
  }
  
  public boolean isDelete() {
    return _isDelete;
  }
  
  private boolean _isAdd     = false;
  private boolean _isUpdate  = false;
  private boolean _isDelete  = false;      
  
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\n5725D70\n\n(C) Copyright Example Corp. 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
}
