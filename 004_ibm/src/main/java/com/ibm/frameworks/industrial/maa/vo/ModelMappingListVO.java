/*
 * Serializable container for ModelMappingVO entries. The list starts empty and the setter can
 * replace it whole. The getter hands out the held list itself, so callers add to it directly.
 */
package com.ibm.frameworks.industrial.maa.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelMappingListVO implements Serializable {
  private static final String copyWriteStmt = "/** \n"
      + "\t * (C)Copyright Example Vendor 2004, 2003 \n" + "\t * ALL RIGHTS RESERVED \n"
      + "\t */";

  private static final long serialVersionUID = -4854632861698252129L;
  
  private ArrayList<ModelMappingVO> modelMappingList;
  
  /**
   * the constructor
   */
  public ModelMappingListVO() {
    super();
    // Starting with an empty list means the getter returns a non-null list unless
    // setModelMappingList is given null.
    this.modelMappingList = new ArrayList<ModelMappingVO>();
  }

  /**
   * @return the modelMappingList
   */
  public ArrayList<ModelMappingVO> getModelMappingList() {
    return this.modelMappingList;
  }

  /**
   * @param modelMappingList
   *          the modelMappingList to set
   */
  public void setModelMappingList(ArrayList<ModelMappingVO> modelMappingList) {
    this.modelMappingList = modelMappingList;
  }

  /**
   * 
   * @return String
   */
  public static String getCopyWriteStmt() {
    return ModelMappingListVO.copyWriteStmt;
  }

}
