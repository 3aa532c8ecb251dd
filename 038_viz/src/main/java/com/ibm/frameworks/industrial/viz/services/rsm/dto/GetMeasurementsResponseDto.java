package com.ibm.frameworks.industrial.viz.services.rsm.dto;

import java.io.Serializable;

/**
 * Response to a request for the measurements of nodes: one entry per node.
 */
public class GetMeasurementsResponseDto extends RequestStatusDto implements Serializable
{
    private static final long serialVersionUID = 1L;

    private ResourceMeasurementsDto[] m_measurements;

    public ResourceMeasurementsDto[] getMeasurements()
    {
        return m_measurements;
    }

    public void setMeasurements(ResourceMeasurementsDto[] measurements)
    {
        this.m_measurements = measurements;
    }
}
