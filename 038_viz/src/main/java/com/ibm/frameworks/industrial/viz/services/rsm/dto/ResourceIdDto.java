package com.ibm.frameworks.industrial.viz.services.rsm.dto;

import java.io.Serializable;

/**
 * Wrapper around a string id. equals and hashCode depend only on that string.
 */
public class ResourceIdDto implements Serializable 
{
    private static final long serialVersionUID = 1L;
    private String m_id;

    /** 
    * Compares ResourceIdDtos based on string ids.
    * 
    *  equals() returns true if:
    *   1. both this and that contain null for the string id or
    *   2. both have the same non-null string id.
    *  
    *  ResourceIdDto is used in HashMapS and HashSetS,
    *  so it is important to have an accurate equals method.
    *  
    *  @see hashCode()
    *  
    *  @param   that Object to compare with.
    *  @return  Whether or not the two ResourceIdDto are equal.
    */
    public boolean equals(Object that)
    {
        if ( this == that )
        {
            return true;
        }
        
        // Rejects null, and accepts subclasses as well.
        if (!(that instanceof ResourceIdDto) )
        {
            return false;
        }
        
        ResourceIdDto rhs = (ResourceIdDto) that;
        
        if (this.m_id == null) 
        {
            if (rhs.m_id == null) 
            {
                return true;
            } 
            else 
            {
                return false;
            }
        }
                
        return this.m_id.equals(rhs.m_id);
    }

    /** 
    * When equals() returns true, hashCode returns the
    * hashcode of the string id, or 0 for a null id.
    * 
    * @see equals()
    * 
    */
    public int hashCode()
    {
        return (m_id == null ? 0 : m_id.hashCode());
    }

    /** 
    * Returns the string id for the ResourceIdDto.
    *  
    *  @return Object's String id.
    */
    public String toString()
    {
        // Returns null when the id is null.
        return getId();
    }

    /**
     * Starts with an empty id rather than null, so it is not equal to new ResourceIdDto(null).
     */
    public ResourceIdDto()
    {
        m_id="";
    }
    
    public ResourceIdDto(String idString)
    {
        setId(idString);
    }

    public String getId()
    {
        return m_id;
    }

    /**
     * Do not change the id while the object is a key in a hash-based collection. Its hash changes
     * with the id, so lookups would miss it.
     */
    public void setId( String stringId )
    {
        m_id = stringId;
    }
}
