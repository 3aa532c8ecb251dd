package com.ibm.frameworks.industrial.viz.services.rsm.dto;

import java.io.Serializable;

/**
 * Holds one resource id and its KPI instances. The getter returns the stored array itself, so
 * changes a caller makes to its elements are seen here too.
 */
public class KpiInstancesDto extends RequestStatusDto implements Serializable {
    private static final long serialVersionUID = 1325141370597374111L;
    private ResourceIdDto resourceId;
    private KpiInstanceDto[] instances;

    /**
      * @return Returns the resourceId.
     */
    public ResourceIdDto getResourceId() {
        return resourceId;
    }

    /**
     * @param resourceId The resourceId to set.
     */
    public void setResourceId(ResourceIdDto resourceId) {
        this.resourceId = resourceId;
    }

    /**
      * @return Returns the instances.
     */
    public KpiInstanceDto[] getInstances() {
        return instances;
    }

    /**
     * @param instances The instances to set.
     */
    public void setInstances(KpiInstanceDto[] instances) {
        this.instances = instances;
    }

}
