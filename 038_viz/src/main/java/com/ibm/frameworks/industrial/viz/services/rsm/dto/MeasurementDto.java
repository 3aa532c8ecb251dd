/*
 * Java-serializable bean for one measurement: a ResourceIdDto, a raw Map of properties, and
 * MeasurementValueDto entries for its values. The accessors only store and return references, with
 * no copying or checks.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.dto;

import java.io.Serializable;
import java.util.Map;

/**
 * One measurement: its id, its properties by name and the ids of its values.
 */
public class MeasurementDto implements Serializable
{
    private static final long serialVersionUID = 1L;

    private ResourceIdDto m_measurementId;
    private Map m_properties;
    /**
     * Each entry carries a value's id together with its own properties map, not the id alone.
     */
    private MeasurementValueDto[] m_valueIds;

    public ResourceIdDto getMeasurementId()
    {
        return m_measurementId;
    }

    public void setMeasurementId(ResourceIdDto measurementId)
    {
        this.m_measurementId = measurementId;
    }

    public Map getProperties()
    {
        return m_properties;
    }

    public void setProperties(Map properties)
    {
        this.m_properties = properties;
    }

    public MeasurementValueDto[] getValueIds()
    {
        return m_valueIds;
    }

    public void setValueIds(MeasurementValueDto[] valueIds)
    {
        this.m_valueIds = valueIds;
    }
}
