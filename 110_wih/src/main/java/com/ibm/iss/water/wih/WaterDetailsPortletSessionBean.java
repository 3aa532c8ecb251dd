package com.ibm.iss.water.wih;

/**
 * Session bean for the Water Details Portlet.
 */
public class WaterDetailsPortletSessionBean {

  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\n5725D71\n\n(C) Copyright Example Vendor 2012. All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor.\n\n";

}
