package com.ibm.iss.asset.permitting.jpa.entity.controller;

/**
 * Action is a DTO which encapsulates an action and its URI.
 * 
 */
public class Action
{
  /**
   * This is a mutable holder. Both fields can be changed through the setters after construction.
   */
  public static final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of Acme Works\n\n\n(C) Copyright Acme Works 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Works.\n\n";

  /** Name of the action */
  private String actionName;
  /** URI for the action */
  private String actionUri;

  /** Blank constructor */
  public Action()
  {
  }

  /**
   * Constructor where name of action and URI path must be specified.
   * 
   * @param actionName
   *          name of action
   * @param actionUri
   *          URI path of the action
   */
  public Action(String actionName, String actionUri)
  {
    // Neither value is checked, so a null name or URI is stored as given.
    this.actionName = actionName;
    this.actionUri = actionUri;
  }

  /**
   * Retrieve the action name.
   * 
   * @return action name
   */
  public String getActionName()
  {
    // Returns null when the blank constructor was used and no name was set.
    return actionName;
  }

  /**
   * Assign the action name.
   * 
   * @param actionName
   *          action name to associate to the action object
   */
  public void setActionName(String actionName)
  {
    this.actionName = actionName;
  }

  /**
   * Retrieve the action URI.
   * 
   * @return action URI
   */
  public String getActionUri()
  {
    return actionUri;
  }

  /**
   * Assign the action URI.
   * 
   * @param actionUri
   *          action URI to associate to the action object
   */
  public void setActionUri(String actionUri)
  {
    this.actionUri = actionUri;
  }
}
