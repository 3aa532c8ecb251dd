/*
 * Holds one connection of a primary element: the id of the element it connects to and the
 * resources along the path to it. The id is kept as a plain string taken from a ResourceIdDto, and
 * each non-null get wraps it in a new ResourceIdDto. A null id marks the element as free.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.dto;

import java.io.Serializable;

public class ConnectedPrimaryElementDto implements Serializable
{
    private static final long serialVersionUID = 1L;
    private String m_connectedToId;
    private ResourceInfoDto[] m_connectionPath;


    public String toString()
    {
        StringBuffer buff = new StringBuffer("ConnectedPrimaryElementDto");
        buff.append("connected to ");
        buff.append(m_connectedToId);
        buff.append("Path { ");
        // connectionPath may be unset, for example on a free element.
        for (int i=0; m_connectionPath != null && i<m_connectionPath.length; i++)
        {
            buff.append("{");
            buff.append(m_connectionPath[i]);
            buff.append("}");
        }
     
        return buff.toString();
    }

    /**
     * True exactly when no connected id is set, so setConnectedToId(null) makes the element free.
     */
    public boolean isFree()
    {
        if (m_connectedToId == null)
        {
            return true;
        }
        
        return false;
    }

    public ResourceIdDto getConnectedToId()
    {
        if (m_connectedToId == null)
        {
            return null;
        }
        
        return new ResourceIdDto(m_connectedToId);
    }

    /**
     * A null argument clears the id; otherwise only the argument's id string is kept, not the
     * object.
     */
    public void setConnectedToId(ResourceIdDto connectedToId)
    {
        if (connectedToId == null)
        {
            m_connectedToId = null;
        }
        else
        {
            m_connectedToId = connectedToId.getId();
        }
    }

    /**
     * Returns the stored array itself, not a copy; it may be null.
     */
    public ResourceInfoDto[] getConnectionPath()
    {
        return m_connectionPath;
    }

    public void setConnectionPath(ResourceInfoDto[] connectionPath)
    {
        m_connectionPath = connectionPath;
    }

}
