package com.ibm.frameworks.industrial.maa.vo;

import java.io.Serializable;

/**
 * Plain bean of three strings, all null until set. No field is checked or trimmed.
 */
public class ModelMappingVO implements Serializable {
  private static final String copyWriteStmt = "/** \n"
      + "\t * (C)Copyright Example Vendor 2004, 2003 \n" + "\t * ALL RIGHTS RESERVED \n"
      + "\t */";

  private static final long serialVersionUID = 911491660517407178L;
  
  private String resourceID;
  private String path;
  private String property;
  
  /**
   * the constructor
   */
  public ModelMappingVO() {
    super();
  }

  /**
   * @return the resourceID
   */
  public String getResourceID() {
    return this.resourceID;
  }

  /**
   * @param resourceID the resourceID to set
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
   * @param path the path to set
   */
  public void setPath(String path) {
    this.path = path;
  }

  /**
   * @return the property
   */
  public String getProperty() {
    return this.property;
  }

  /**
   * @param property the property to set
   */
  public void setProperty(String property) {
    this.property = property;
  }

  /**
   * 
   * @return String
   */
  public static String getCopyWriteStmt() {
    // Static access to the statement string. Being static, it is shared by every instance and not
    // serialized.
    return ModelMappingVO.copyWriteStmt;
  }

}
