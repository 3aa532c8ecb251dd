/*
 * Serializable container for TrimmedModelInstanceVO entries, built empty and filled either by
 * appending one entry at a time or by replacing the whole list. The getter returns the held list
 * itself rather than a copy.
 */
package com.ibm.frameworks.industrial.maa.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class TrimmedModelInstanceListVO implements Serializable {
  private static final String copyWriteStmt = "/** \n"
      + "\t * (C)Copyright Example Vendor 2004, 2003 \n" + "\t * ALL RIGHTS RESERVED \n"
      + "\t */";

  private static final long serialVersionUID = 485841670125968021L;
  
  private ArrayList<TrimmedModelInstanceVO> trimmedModelInstanceList;
  
  /**
   * the constructor
   */
  public TrimmedModelInstanceListVO() {
    super();
    // Starting with an empty list lets addTrimmedModelInstanceVO work before any setter call.
    this.trimmedModelInstanceList = new ArrayList<TrimmedModelInstanceVO>();
  }

  /**
   * @return the trimmedModelInstanceList
   */
  public ArrayList<TrimmedModelInstanceVO> getTrimmedModelInstanceList() {
    return this.trimmedModelInstanceList;
  }

  /**
   * @param trimmedModelInstanceList
   *          the trimmedModelInstanceList to set
   */
  public void setTrimmedModelInstanceList(ArrayList<TrimmedModelInstanceVO> trimmedModelInstanceList) {
    this.trimmedModelInstanceList = trimmedModelInstanceList;
  }
  
  /**
   * 
   * @param trimmedModelInstanceVO
   */
  public void addTrimmedModelInstanceVO(TrimmedModelInstanceVO trimmedModelInstanceVO) {
    // Appends to whichever list is held, including one given through the setter. Null entries are
    // accepted, but after setTrimmedModelInstanceList(null) this call throws NullPointerException.
    this.trimmedModelInstanceList.add(trimmedModelInstanceVO);
  }

  /**
   * 
   * @return String
   */
  public static String getCopyWriteStmt() {
    return TrimmedModelInstanceListVO.copyWriteStmt;
  }

}
