package com.ibm.iif.viz.services.rsm.dto;

import java.io.Serializable;

/**
 * An object of this class is a Data Transfer Object
 * that contains information about an RSM resource.
 * 
 * @see VisualizerElementDto
 */
public class ResourceInfoDto implements Serializable 
{
    private static final long serialVersionUID = 1L;

    /**
    * Returns a display string for the ResourceInfoDto.
    *  @return display string for object.
    */
    public String toString()
    {
        // Fields print in the order id, label, type, class.
        StringBuffer buff = new StringBuffer("ResourceInfoDto;");
        buff.append(" id = "); buff.append(m_id);
        buff.append(", label = "); buff.append(m_label);
        buff.append(", type = "); buff.append(m_type);
        buff.append(", class = "); buff.append(m_class);
        return buff.toString();
    }
    
    /** 
    * Compares ResourceInfoDtos based on their id.
    * 
    * equals() returns true if:
    *  1. that is a ResourceInfoDto and
    *  2. both have null or
    *  3. both have the same non-null id.
    *  
    *  ResourceInfoDto is used in HashMapS and HashSetS,
    *  so it is important to have an accurate equals method.
    *  
    *  @see hashCode()
    *  
    *  @param   that Object to compare with.
    *  @return  Whether or not the two ResourceInfoDto are equal.
    */
    public boolean equals(Object that)
    {
        // Identity is the id alone. Label, type and class do not affect equals or hashCode.
        if ( this == that )
        {
            return true;
        }
        
        if (!(that instanceof ResourceInfoDto) )
        {
            return false;
        }

        if (that == null) return false;
        
        ResourceInfoDto rhs = (ResourceInfoDto) that;
        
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
    * hashcode of the String id.
    * 
    * @see equals()
    * 
    */
    public int hashCode()
    {
        // A null id hashes to 0, which keeps this consistent with equals.
        return (m_id == null ? 0 : m_id.hashCode());
    }
    
    /**
     * Fields start as empty strings, so they are non-null until a setter passes null.
     */
    private String m_id        = "";
    private String m_label     = "";
    private String m_type      = "";
    private String m_class     = "";

    /**
    *  Returns the resource type of the ResourceInfoDto.
    *  @see setType()
    *  @return resource type the resource.
    */
    public String getType()
    {
        return m_type;
    }

    /**
    * Sets the resource type of the ResourceInfoDto.
    * @see getType()
    * @param  resource type the resource.
    */
    public void setType( String type )
    {
        m_type = type;
    }

    /**
    * Returns the id of the ResourceInfoDto.
    *  @see setId()
    *  @return id of the resource.
    */
    public ResourceIdDto getId() {
        // Returns a new wrapper on each call. Changing it does not change this object, and a null
        // id gives a wrapper holding null.
        return new ResourceIdDto(m_id);
    }

    /**
    *  Sets the id of the ResourceInfoDto.
    *  @see getId()
    *  @param   id the id of the ResourceInfoDto.
    */
    public void setId( ResourceIdDto id )
    {
        // The argument must be non-null. Only its string id is kept.
        this.m_id = id.getId();
    }

    /**
    * Returns the label of the ResourceInfoDto.
    *  @see setLabel()
    *  @return label for the ResourceInfoDto
    */
    public String getLabel() {
        return m_label;
    }

    /**
    * Sets the label of the ResourceInfoDto.
    * @see getLabel()
    * @param  label for the ResourceInfoDto
    */
    public void setLabel( String label )
    {
        this.m_label = label;
    }
    
    /**
    * Sets the id of the ResourceInfoDto.
    * @see getId()
    * @param  id Visualizer ID for the ResourceInfoDto
    */
    public void setId(String id)
    {
        // Passing null makes this object equal to any other ResourceInfoDto with a null id.
        m_id = id;
    }

    /**
    * Returns the class of the ResourceInfoDto.
    *  @see setResourceClass()
    *  @return class for the resource.
    */
    public String getResourceClass() 
    {
        return m_class;
    }

    /**
    *  Sets the resource class of the ResourceInfoDto. 
    *  @see getResourceClass()
    *  @param   resourceClass class of the ResourceInfoDto.
    */
    public void setResourceClass( String resourceClass )
    {
        m_class = resourceClass;
    }
}
