package com.ibm.frameworks.industrial.viz.services.rsm.dto;

import java.io.Serializable;

/**
 * An object of this class is a Data Transfer Object
 * that contains the response to a method call to the RSM
 */
public class RequestStatusDto
        implements Serializable    
{
	/**
	 * transient has no effect on a static field, so this value is still used as the serial version
	 * UID.
	 */
	private static final transient long serialVersionUID = 1L;
	/**
	 * False until setSuccess is called.
	 */
	private boolean m_success;
	private String  m_message;

    public String getMessage()
    {
        return m_message;
    }

    public void setMessage(String message)
    {
        this.m_message = message;
    }
    
    public boolean isSuccess()
    {
        return m_success;
    }

    public void setSuccess(boolean success)
    {
        this.m_success = success;
    }
    
}
