package com.ibm.frameworks.industrial.maa.vo;

import java.io.Serializable;

/**
 * Resource ID, path and name, all null until set, and nothing here checks or normalizes them.
 * equals is not overridden, so two instances compare by identity only.
 */
public class TrimmedModelInstanceVO implements Serializable {
  private static final String copyWriteStmt = "/** \n"
      + "\t * (C)Copyright Example Vendor 2004, 2003 \n" + "\t * ALL RIGHTS RESERVED \n"
      + "\t */";

  private static final long serialVersionUID = -3245384370141524013L;
  
  private String resourceID;
  private String path;
  private String name;
  
  /**
   * the constructor
   */
  public TrimmedModelInstanceVO() {
    super();
  }

  /**
   * @return the resourceID
   */
  public String getResourceID() {
    return this.resourceID;
  }

  /**
   * @param resourceID
   *          the resourceID to set
   */
  public void setResourceID(String resourceID) {
    this.resourceID = resourceID;
  }

  /**
   * @return the path
   */
  public String getPath() {
    return this.path;
  }

  /**
   * @param path
   *          the path to set
   */
  public void setPath(String path) {
    this.path = path;
  }

  /**
   * @return the name
   */
  public String getName() {
    return this.name;
  }

  /**
   * @param name
   *          the name to set
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * 
   * @return String
   */
  public static String getCopyWriteStmt() {
    return TrimmedModelInstanceVO.copyWriteStmt;
  }

}
