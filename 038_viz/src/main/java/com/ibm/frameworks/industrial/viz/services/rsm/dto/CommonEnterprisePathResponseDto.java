package com.ibm.frameworks.industrial.viz.services.rsm.dto;

import java.io.Serializable;

/**
 * Response to a request for the enterprise path that nodes have in common: the names of the
 * shared ancestors, root first, or null when there are none.
 */
public class CommonEnterprisePathResponseDto extends RequestStatusDto implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String[] m_enterprisePath;

    public String[] getM_enterprisePath()
    {
        return m_enterprisePath;
    }

    public void setM_enterprisePath(String[] enterprisePath)
    {
        this.m_enterprisePath = enterprisePath;
    }
}
