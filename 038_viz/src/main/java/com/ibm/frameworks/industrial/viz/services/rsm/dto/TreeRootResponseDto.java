package com.ibm.frameworks.industrial.viz.services.rsm.dto;

import java.io.Serializable;

/**
 * Response to a request for tree nodes: the elements found and the class they were read for.
 */
public class TreeRootResponseDto extends RequestStatusDto implements Serializable
{
    private static final long serialVersionUID = 1L;

    private VisualizerElementDto[] m_elements;
    private String m_className;

    public VisualizerElementDto[] getElements()
    {
        return m_elements;
    }

    public void setElements(VisualizerElementDto[] elements)
    {
        this.m_elements = elements;
    }

    public String getClassName()
    {
        return m_className;
    }

    public void setClassName(String className)
    {
        this.m_className = className;
    }
}
