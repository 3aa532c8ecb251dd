package com.ibm.iss.iic.opcua.modelserver;

import java.util.List;

import org.seltevex.ua.common.ServiceResultException;

/**
 * This is the Model access interface.
 * 
 *
 */
public interface IModelAccess {

  /**
   * Interface fields are implicitly public static final, so every implementing class inherits this
   * text.
   */
  String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\n" +
      "Example Integrated Information Core PID 5724-Y59IB\n\n" +
  "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n" +
  "US Government Users Restricted Rights - Use, duplication or\n" +
  "disclosure restricted by GSA ADP Schedule Contract with\n" +
  "Example Corp.\n\n";


  /**
   * Gets a list of instances names based on a property and its value 
   * @param propertyName the property name
   * @param value the property value
   * @return list of instances names
   * @throws ServiceResultException 
   */
  public List<String> getInstanceURIFromPropertyValue(String propertyName, String value) throws ServiceResultException;

}
