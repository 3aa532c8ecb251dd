/*
 * Serializable value object carrying a trimmed path's name, description and an XML document held
 * as a string, each with a plain getter and setter. The no-argument constructor leaves all three
 * fields null, so callers set each one separately. Nothing here parses or checks the XML text.
 */
package com.ibm.frameworks.industrial.maa.vo;

import java.io.Serializable;

public class TrimmedPathVO implements Serializable {
  private static final String copyWriteStmt = "/** \n"
      + "\t * (C)Copyright Example Vendor 2004, 2003 \n" + "\t * ALL RIGHTS RESERVED \n"
      + "\t */";

  private static final long serialVersionUID = -7205965654105280179L;
  
  private String trimmedPathName;
  private String trimmedPathDescription;
  /**
   * Held as a plain string; this class neither parses nor validates it, so any text is accepted,
   * including null.
   */
  private String trimmedPathXMLDocument;
  
  /**
   * the constructor
   */
  public TrimmedPathVO() {
    super();
  }

  /**
   * @return the trimmedPathName
   */
  public String getTrimmedPathName() {
    return this.trimmedPathName;
  }

  /**
   * @param trimmedPathName
   *          the trimmedPathName to set
   */
  public void setTrimmedPathName(String trimmedPathName) {
    this.trimmedPathName = trimmedPathName;
  }

  /**
   * @return the trimmedPathDescription
   */
  public String getTrimmedPathDescription() {
    return this.trimmedPathDescription;
  }

  /**
   * @param trimmedPathDescription
   *          the trimmedPathDescription to set
   */
  public void setTrimmedPathDescription(String trimmedPathDescription) {
    this.trimmedPathDescription = trimmedPathDescription;
  }

  /**
   * @return the trimmedPathXMLDocument
   */
  public String getTrimmedPathXMLDocument() {
    return this.trimmedPathXMLDocument;
  }

  /**
   * @param trimmedPathXMLDocument
   *          the trimmedPathXMLDocument to set
   */
  public void setTrimmedPathXMLDocument(String trimmedPathXMLDocument) {
    this.trimmedPathXMLDocument = trimmedPathXMLDocument;
  }

  /**
   * 
   * @return String
   */
  public static String getCopyWriteStmt() {
    return TrimmedPathVO.copyWriteStmt;
  }

}
