package com.ibm.frameworks.industrial.viz.services.rsm.dto;

import java.io.Serializable;

/**
 * Wraps several KpiInstancesDto results. Each of them carries its own resourceId besides this one.
 * The instances array is stored and returned as given, not copied.
 */
public class KpiInstancesResponseDto extends RequestStatusDto implements Serializable {
    private static final long serialVersionUID = 1325141370597374111L;
    private ResourceIdDto resourceId;
    private KpiInstancesDto[] instances;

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
	public KpiInstancesDto[] getInstances() {
		return instances;
	}

	/**
	 * @param instances The instances to set.
	 */
	public void setInstances(KpiInstancesDto[] instances) {
		this.instances = instances;
	}

}
