package com.ibm.frameworks.industrial.viz.services.rsm.dto;

import java.io.Serializable;

/**
 * An object of this class is a Data Transfer Object
 * that contains the response to an inverse association traversal.
 * 
 * @see VisualizerElementDto
 */
public class InverseAssociationTraversalResponseDto 
        extends RequestStatusDto implements Serializable    
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Holds a single element. Success and message come from RequestStatusDto.
	 */
	private VisualizerElementDto m_elements;
	/**
	 * Name of the inverse association that was traversed.
	 */
	private String m_inverseAssociationName;
	
    public VisualizerElementDto getElements()
    {
        return m_elements;
    }
    
    public void setElements( VisualizerElementDto element )
    {
        this.m_elements = element;
    }

	public String getInverseAssociationName() {
		return m_inverseAssociationName;
	}

	public void setInverseAssociationName(String inverseAssociationName) {
		this.m_inverseAssociationName = inverseAssociationName;
	}
    
    
}
