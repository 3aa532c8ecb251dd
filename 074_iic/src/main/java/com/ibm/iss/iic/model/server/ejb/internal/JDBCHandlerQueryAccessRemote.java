/*
 * Remote EJB view that inherits every JDBCHandlerQueryAccess operation unchanged and adds only a
 * constant, so remote and local clients call the same methods with the same ModelAccessException.
 */
package com.ibm.iss.iic.model.server.ejb.internal;

import javax.ejb.Remote;

@Remote
public interface JDBCHandlerQueryAccessRemote extends JDBCHandlerQueryAccess {

    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example\n\n" +
        "Example Integrated Information Core PID 5724-Y59\n\n" +
        "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "Example Corp.\n\n"; 
}
