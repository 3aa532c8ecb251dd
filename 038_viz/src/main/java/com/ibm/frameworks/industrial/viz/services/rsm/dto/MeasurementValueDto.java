/*
 * Java-serializable bean for one value of a measurement, pairing a ResourceIdDto with a raw Map of
 * properties. It has the same shape as KpiInstanceDto, and neither setter copies or checks what it
 * is given.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.dto;

import java.io.Serializable;
import java.util.Map;

/**
 * One value of a measurement: its id and its properties by name.
 */
public class MeasurementValueDto implements Serializable
{
    private static final long serialVersionUID = 1L;

    private ResourceIdDto m_valueId;
    private Map m_properties;

    public ResourceIdDto getValueId()
    {
        return m_valueId;
    }

    public void setValueId(ResourceIdDto valueId)
    {
        this.m_valueId = valueId;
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
