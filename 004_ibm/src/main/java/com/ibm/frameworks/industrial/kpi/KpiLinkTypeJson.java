package com.ibm.frameworks.industrial.kpi;

import com.ibm.lang.HashCode;
import com.ibm.lang.ObjectUtil;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlTransient;

/**
 * The JSON representation of a KPI link type
 */
public class KpiLinkTypeJson implements Serializable {
	private static final long serialVersionUID = -2522432309464736995L;
    
	/**
	 * KPI link type value
	 */
    @XmlTransient
    @HashCode
    private KpiLinkType linkType;
    
    /**
     * value and linkType are kept in step only by setValue.
     */
    private String value;

    /**
     * Two wrappers are equal when they hold the same link type, whatever their value strings.
     */
    @Override
    public boolean equals(Object other) {
        return ObjectUtil.isEqual(KpiLinkTypeJson.class, this, other);
    }

    @Override
    public int hashCode() {
        return ObjectUtil.hashCode(KpiLinkTypeJson.class, this);
    }

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		// The link type is parsed first, so if fromString throws, value keeps its old content.
		this.linkType = KpiLinkType.fromString(value);
		this.value = value;
	}

	public KpiLinkType getLinkType() {
		return linkType;
	}

	public void setLinkType(KpiLinkType linkType) {
		this.linkType = linkType;
	}
	
	/**
	 * Updates only linkType; value keeps whatever it held before.
	 */
	public void setLinkType(String linkType) {
		this.linkType = KpiLinkType.fromString(linkType);
	}
}
