package com.ibm.iss.water.wih.navmodel;

@SuppressWarnings("javadoc")
public class AssetConstants {
    
    /**
     * Licence notice held as a string constant in the class.
     */
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\n5725-D71\n\n(C) Copyright Example Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
    
}
