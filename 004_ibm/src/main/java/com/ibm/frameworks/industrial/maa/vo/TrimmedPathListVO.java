/*
 * Serializable container for TrimmedPathVO entries that begins with an empty list. The setter can
 * swap the list out, and the getter exposes it directly for callers to read or modify.
 */
package com.ibm.frameworks.industrial.maa.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class TrimmedPathListVO implements Serializable {
  private static final String copyWriteStmt = "/** \n"
      + "\t * (C)Copyright Example Vendor 2004, 2003 \n" + "\t * ALL RIGHTS RESERVED \n"
      + "\t */";

  private static final long serialVersionUID = -906587959776482074L;
  
  private ArrayList<TrimmedPathVO> trimmedPathList;
  
  /**
   * the constructor
   */
  public TrimmedPathListVO() {
    super();
    // Ensures getTrimmedPathList returns a usable list before any setter call.
    this.trimmedPathList = new ArrayList<TrimmedPathVO>();
  }

  /**
   * @return the trimmedPathList
   */
  public ArrayList<TrimmedPathVO> getTrimmedPathList() {
    return this.trimmedPathList;
  }

  /**
   * @param trimmedPathList
   *          the trimmedPathList to set
   */
  public void setTrimmedPathList(ArrayList<TrimmedPathVO> trimmedPathList) {
    this.trimmedPathList = trimmedPathList;
  }

  /**
   * 
   * @return String
   */
  public static String getCopyWriteStmt() {
    return TrimmedPathListVO.copyWriteStmt;
  }

}
