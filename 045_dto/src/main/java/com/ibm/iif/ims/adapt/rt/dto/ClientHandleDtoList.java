package com.ibm.iif.ims.adapt.rt.dto;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The Client handle dto list composed of the client handle dto.
 *
 */
public class ClientHandleDtoList implements Serializable   
{
    
    private static final String CLASS_NAME = ClientHandleDtoList.class.getCanonicalName();
    
    private static Logger logger = Logger.getLogger(CLASS_NAME);
    private static final long serialVersionUID = 1L;
    
    /**
     * Created on the first add. Null means empty, and size and index lookup treat it so.
     */
    private Vector cliendHandles;


    /**
     * Adds a client handle dto to the list.
     * 
     * @param clientHandleDto the client handle dto to add.
     */
    public void addClientHandleDto(ClientHandleDto clientHandleDto)
    {
        if (cliendHandles == null)
            cliendHandles = new Vector();
        
        // Null and duplicate entries are appended as given.
        cliendHandles.addElement(clientHandleDto);
    }
    
    /**
     * Gets size of the Client handle dto vector.
     * 
     * @return the size of the vector.
     */
    public int size()
    {
        if(cliendHandles != null)
            return cliendHandles.size();
        else
            return 0;
    }
    
    /**
     * Gets the client handle of the dto at the specified index.
     * 
     * @param index of the client handle.
     * @return the client handle dto at the specified index.
     */
    public ClientHandleDto getClientHandleDto(int index)
    {
        // An index outside 0..size-1 throws once the vector exists. A stored null returns null.
        if(cliendHandles != null && cliendHandles.get(index) != null)
                return (ClientHandleDto)cliendHandles.get(index);
        else
            return null;
    }
    
    /**
     * Logs the held client handle dtos; no match is made against the instance name.
     * 
     * @param instanceName the search Instance name.
     * @return always null.
     */
    public ClientHandleDto getClientHandleDto(String instanceName)
    {
        String METHOD = "getClientHandleDto";
        
        if (cliendHandles != null)
        {
            Iterator itr = cliendHandles.iterator();
            // The loop only logs each entry and selects none, so every path returns null.
            while (itr.hasNext())
            {
                 Object next = itr.next();
                 if (logger.isLoggable(Level.FINE))
                     logger.logp (Level.FINE, CLASS_NAME, METHOD, next.toString());
            }
            return null;
        }
        else
        {
            return null;
        }
    }
}
