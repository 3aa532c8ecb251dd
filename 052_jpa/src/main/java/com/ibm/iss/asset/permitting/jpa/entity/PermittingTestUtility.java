/*
 * Supplies random test data: letter strings, sentences, URIs and RestObject entities, plus a
 * shared DatabaseManager opened on first use. The word helpers build on one another, and
 * genRestObject uses them for name and description. All values come from one Random seeded with
 * the clock, so each run differs.
 */
package com.ibm.iss.asset.permitting.jpa.entity;

import com.ibm.iss.asset.permitting.jpa.entity.controller.DatabaseManager;
import com.ibm.iss.asset.permitting.jpa.entity.controller.RestObjectTypeEnum;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PermittingTestUtility {
  public static final String  COPYRIGHT    = "Permitting_1.0\n\nLicensed Materials - Property of Example Corp.\n\n\n(C) Copyright Example Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n"; //$NON-NLS-1$
  
  public static DatabaseManager dm = null;

  public static String  ALPHA    = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
  public static String alpha    = "abcdefghijklmnopqrstuvwxyz";
  public static Random          rnd      = new Random(System.currentTimeMillis());

  public static String randomString(int length, boolean upper) {
    // The flag sets the case of the first letter and the rest are lowercase; a length of 0 or less
    // still yields one letter, since the loop starts at 1.
    StringBuffer s = new StringBuffer();
    if (upper)
      s.append(ALPHA.charAt(rnd.nextInt(ALPHA.length())));
    else
      s.append(alpha.charAt(rnd.nextInt(ALPHA.length())));
    for (int i = 1; i < length; i++) {
      s.append(alpha.charAt(rnd.nextInt(alpha.length())));
    }
    return s.toString();
  }

  public static DatabaseManager getDatabaseManager() {
    if (dm == null)
      dm = DatabaseManager.open();
    return dm;
  }
  
  public static String randomString(boolean upper){
    // nextInt(8) gives 0 to 7, so words are 2 to 9 letters long.
    return randomString(2+rnd.nextInt(8),upper);
  }

  /**
   * Builds a sentence of random words, capitalized and ending with a period.
   */
  public static String randomSentence(int length) {
    StringBuffer s = new StringBuffer();
    s.append(randomString(true));
    // Length 3 gives a form like "Abc de fgh." with single spaces and none before the period;
    // length 0 or 1 gives one capitalized word.
    if (length > 1) s.append(" ");
    for (int i = 1; i < length; i++) {
      s.append(randomString(false));
      if (i+1 < length) s.append(" ");
    }
    s.append(".");
    return s.toString();
  }

  public static String randomURI() {
    return new StringBuilder().append("http://").append(randomString(false)).toString();
  }

  public static List<RestObject> genRestObjects(int amt) {
    List<RestObject> rList = new ArrayList<RestObject>();
    for(int i=0;i<amt;i++){
      rList.add(genRestObject());
    }
    return rList;
  }

  /**
   * Creates a RestObject whose start lies up to one day before its end.
   */
  public static RestObject genRestObject() {
    RestObject ro = new RestObject();
    ro.setName(randomString(true));
    ro.setDescription(randomSentence(5));
    ro.setEndTs(new Timestamp(System.currentTimeMillis()));
    // nextInt(86400) picks whole seconds, scaled to milliseconds; a draw of 3600 puts the start
    // one hour before now.
    ro.setStartTs(new Timestamp(System.currentTimeMillis()-(rnd.nextInt(24*60*60)*1000)));
    ro.setObjType((short) RestObjectTypeEnum.ONE.ordinal());
    return ro;
  }

}
