/*
 * Serializable holder of a single property string, set either through the one-argument constructor
 * or the setter. The no-argument constructor leaves it null.
 */
package com.ibm.frameworks.industrial.maa.vo;

import java.io.Serializable;

public class PropertyVO implements Serializable {
  private static final String copyWriteStmt = "/** \n"
      + "\t * (C)Copyright Example Vendor 2004, 2003 \n" + "\t * ALL RIGHTS RESERVED \n"
      + "\t */";

  private static final long serialVersionUID = 903564933404418866L;
  
  private String property;
  
  /**
   * the constructor
   */
  public PropertyVO() {
    super();
  }
  
  /**
   * the constructor
   * 
   * @param property
   */
  public PropertyVO(String property) {
    // The explicit super() on Object adds nothing; the only work here is storing the argument.
    super();
    this.property = property;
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
    return PropertyVO.copyWriteStmt;
  }

}
