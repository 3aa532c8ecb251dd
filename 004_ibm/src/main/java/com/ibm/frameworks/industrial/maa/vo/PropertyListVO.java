/*
 * Serializable wrapper around a list of PropertyVO values, created empty and replaceable through
 * the setter. The getter returns the held list itself, so changes made through it are seen by this
 * object.
 */
package com.ibm.frameworks.industrial.maa.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class PropertyListVO implements Serializable {
  private static final String copyWriteStmt = "/** \n"
      + "\t * (C)Copyright Example Vendor 2004, 2003 \n" + "\t * ALL RIGHTS RESERVED \n"
      + "\t */";

  private static final long serialVersionUID = -7407173902693825936L;
  
  private ArrayList<PropertyVO> propertyList;
  
  /**
   * the constructor
   */
  public PropertyListVO() {
    super();
    // Ensures a non-null list for instances that are never passed to the setter.
    this.propertyList = new ArrayList<PropertyVO>();
  }

  /**
   * @return the propertyList
   */
  public ArrayList<PropertyVO> getPropertyList() {
    return this.propertyList;
  }

  /**
   * @param propertyList the propertyList to set
   */
  public void setPropertyList(ArrayList<PropertyVO> propertyList) {
    this.propertyList = propertyList;
  }

  /**
   * 
   * @return String
   */
  public static String getCopyWriteStmt() {
    return PropertyListVO.copyWriteStmt;
  }

}
