package com.ibm.frameworks.industrial.viz.services.rsm.dto;

import java.io.Serializable;

/**
 * Response to a request for the names of resources: the uris asked for and their names, by index.
 */
public class URIToClassNameResponseDto extends RequestStatusDto implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String[] m_uri;
    private String[] m_name;

    public String[] getUri()
    {
        return m_uri;
    }

    public void setUri(String[] uri)
    {
        this.m_uri = uri;
    }

    public String[] getName()
    {
        return m_name;
    }

    public void setName(String[] name)
    {
        this.m_name = name;
    }
}
