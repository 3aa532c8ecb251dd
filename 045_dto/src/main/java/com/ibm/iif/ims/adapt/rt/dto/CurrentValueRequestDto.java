package com.ibm.iif.ims.adapt.rt.dto;

import java.io.Serializable;

/**
 * The Current Value request information holding the instance and the property information for which the current data is sought.
 *
 */
public class CurrentValueRequestDto implements Serializable  
{
     
    /**
     * Changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    
    private String instance;
    
    public static long getSerialVersionUID() 
    {
        return serialVersionUID;
    }

    private String property;

    public boolean isAysncUpdate() 
    {
        return aysncUpdate;
    }

    public void setAysncUpdate(boolean aysncUpdate)
    {
        this.aysncUpdate = aysncUpdate;
    }

    /**
     * The async update flag.
     */
    private boolean aysncUpdate = false;

    /**
     * The server Id.
     */
    private String serverId;

    public String getInstance()
    {
        return instance;
    }

    public void setInstance(String instance) 
    { 
        this.instance = instance;
    }


    public String getProperty() 
    {
        return property;
    }

    public void setProperty(String property) 
    {
        this.property = property;
    }

    public String getServerId() 
    {
        return serverId;
    } 

    public void setServerId(String serverId) 
    {
        this.serverId = serverId;
    }
}
