/*
 * Java-serializable bean pairing a ResourceIdDto with a Map of properties.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.dto;

import java.io.Serializable;
import java.util.Map;

/**
 * One KPI instance: its id and its properties by name.
 */
public class KpiInstanceDto implements Serializable
{
    private static final long serialVersionUID = 1L;

    private ResourceIdDto m_kpiInstanceId;
    /**
     * A raw Map with no key or value types, so callers must cast what they read from it. The map
     * is stored and returned as given, not copied.
     */
    private Map m_properties;

    public ResourceIdDto getKpiInstanceId()
    {
        return m_kpiInstanceId;
    }

    public void setKpiInstanceId(ResourceIdDto kpiInstanceId)
    {
        this.m_kpiInstanceId = kpiInstanceId;
    }

    public Map getProperties()
    {
        return m_properties;
    }

    public void setProperties(Map properties)
    {
        this.m_properties = properties;
    }
}
