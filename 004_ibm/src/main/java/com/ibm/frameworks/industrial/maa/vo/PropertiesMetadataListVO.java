/*
 * Serializable container for PropertiesMetadataVO entries. It starts with an empty list and offers
 * a linear, case-insensitive lookup by resource ID. The setter replaces the list and the getter
 * returns it as is, so the lookup searches whichever list is held at that moment.
 */
package com.ibm.frameworks.industrial.maa.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class PropertiesMetadataListVO implements Serializable {
  private static final String copyWriteStmt = "/** \n"
      + "\t * (C)Copyright Example Vendor 2004, 2003 \n" + "\t * ALL RIGHTS RESERVED \n"
      + "\t */";

  /**
   * Same value as the serialVersionUID in ModelMappingListVO.
   */
  private static final long serialVersionUID = -4854632861698252129L;
  
  private ArrayList<PropertiesMetadataVO> propertiesMetadataList;
  
  /**
   * the constructor
   */
  public PropertiesMetadataListVO() {
    super();
    this.propertiesMetadataList = new ArrayList<PropertiesMetadataVO>();
  }

  /**
   * @return the propertiesMetadataList
   */
  public ArrayList<PropertiesMetadataVO> getPropertiesMetadataList() {
    return this.propertiesMetadataList;
  }

  /**
   * @param propertiesMetadataList the propertiesMetadataList to set
   */
  public void setPropertiesMetadataList(
      ArrayList<PropertiesMetadataVO> propertiesMetadataList) {
    this.propertiesMetadataList = propertiesMetadataList;
  }

  /**
   * 
   * @return String
   */
  public static String getCopyWriteStmt() {
    return PropertiesMetadataListVO.copyWriteStmt;
  }
  
  /**
  * Returns the first entry whose resource ID matches, ignoring case, or null.
  *
  * @param propertiesResourceId
  */
  public PropertiesMetadataVO getPropertiesMetadataVO(
   String propertiesResourceId) {
   PropertiesMetadataVO propertyMetadataObj = null;
   for (PropertiesMetadataVO property : this.propertiesMetadataList) {
      // Because of equalsIgnoreCase, an ID of Abc matches abc. A null argument never matches, but
      // an entry whose resource ID is null throws NullPointerException.
      if (property.getResourceID().equalsIgnoreCase(propertiesResourceId)) {
        propertyMetadataObj = property;
         // Stops at the first match, so any later entry with the same ID is never returned.
         break;
       } // if
   } // for
   return propertyMetadataObj;
  }

}
