/*
 * Local EJB business view for callers in the same application, declaring switchServer, which
 * returns a String, and isHAEnabled, which returns a flag; neither declares a checked exception.
 */
package com.ibm.iss.iic.model.server.ejb.ha.internal;

import javax.ejb.Local;

@Local
public interface ModelServerHAAccessLocal {

    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example\n\n" +
        "Example Integrated Information Core PID 5724-Y59\n\n" +
        "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "Example Corp.\n\n"; 

    public String switchServer();

    public boolean isHAEnabled();

}
