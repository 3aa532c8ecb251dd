/*
 * Local EJB contract for model content handled under transaction ids. Content is loaded by type
 * system, id, version and table type under a transaction, cleared by URI or deleted by content
 * type. A remote transaction's outcome is reported back as a success flag with error text. Every
 * operation may fail with ModelAccessException.
 */
package com.ibm.iss.iic.model.server.ejb.internal;

import com.ibm.iss.iic.model.server.ejb.ModelAccessException;

import java.net.URI;

import javax.ejb.Local;

/**
 * Local interface for ModelManagement session Bean.  
 *
 */
@Local
public interface ModelManagementLocal {

    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example\n\n" +
        "Example Integrated Information Core PID 5724-Y59\n\n" +
        "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "Example Corp.\n\n"; 

    public String loadContent(String typeSystemId, String contentId, String contentVersion, String tableType, long transactionId) throws ModelAccessException;
    
    public String clear(URI contentUri) throws ModelAccessException;

    public boolean deleteInstance(String contentType) throws ModelAccessException;

    public void handleRemoteTrans(long transactionID, boolean status,
            String errorMessage) throws ModelAccessException;
}
