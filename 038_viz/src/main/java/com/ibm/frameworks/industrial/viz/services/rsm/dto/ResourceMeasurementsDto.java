/*
 * Per-resource measurement entry that extends RequestStatusDto, so each resource carries its own
 * success flag and message alongside its id and its MeasurementDto array.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.dto;

import java.io.Serializable;

/**
 * The measurements of one resource.
 */
public class ResourceMeasurementsDto extends RequestStatusDto implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * ResourceIdDto compares by string value in equals and hashCode, so this id can serve as a key
     * in hash-based lookups.
     */
    private ResourceIdDto m_resourceId;
    private MeasurementDto[] m_measurementsForResource;

    public ResourceIdDto getResourceId()
    {
        return m_resourceId;
    }

    public void setResourceId(ResourceIdDto resourceId)
    {
        this.m_resourceId = resourceId;
    }

    public MeasurementDto[] getMeasurementsForResource()
    {
        return m_measurementsForResource;
    }

    public void setMeasurementsForResource(MeasurementDto[] measurementsForResource)
    {
        this.m_measurementsForResource = measurementsForResource;
    }
}
