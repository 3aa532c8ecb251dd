/*
 * Response DTO that adds traversal results to the success flag and message it inherits from
 * RequestStatusDto. Its fields are plain bean properties with no checks, so elements may be null,
 * and the getter returns the stored array itself.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.dto;

import java.io.Serializable;

/**
 * Response to the traversal of one association: the element it started from, the elements reached
 * and the association followed.
 */
public class AssociationTraversalResponseDto extends RequestStatusDto implements Serializable
{
    private static final long serialVersionUID = 1L;

    private VisualizerElementDto[] m_elements;
    private String m_associationName;
    /**
     * Kept as a ResourceIdDto, whose equals and hashCode use only the string id, so the start
     * points of two responses compare by value.
     */
    private ResourceIdDto m_fromId;

    public VisualizerElementDto[] getElements()
    {
        return m_elements;
    }

    public void setElements(VisualizerElementDto[] elements)
    {
        this.m_elements = elements;
    }

    public String getAssociationName()
    {
        return m_associationName;
    }

    public void setAssociationName(String associationName)
    {
        this.m_associationName = associationName;
    }

    public ResourceIdDto getFromId()
    {
        return m_fromId;
    }

    public void setFromId(ResourceIdDto fromId)
    {
        this.m_fromId = fromId;
    }
}
