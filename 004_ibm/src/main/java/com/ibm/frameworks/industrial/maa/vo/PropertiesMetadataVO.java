package com.ibm.frameworks.industrial.maa.vo;

import java.io.Serializable;

/**
 * The metadata of a set of properties, known by its resource id.
 */
public class PropertiesMetadataVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String resourceID;

    public String getResourceID() {
        return resourceID;
    }

    public void setResourceID(String resourceID) {
        this.resourceID = resourceID;
    }
}
