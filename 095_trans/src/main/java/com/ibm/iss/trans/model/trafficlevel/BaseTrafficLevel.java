/*
 * Base for traffic-level records that carries only a type tag, SINGLE or CHAINED, set once in the
 * constructor and read through a getter; equality and hashing depend on that tag and the exact
 * runtime class alone.
 */
package com.ibm.iss.trans.model.trafficlevel;

import java.io.Serializable;

public class BaseTrafficLevel implements Serializable {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n\n5725D70\n\n(C) Copyright Sample Vendor <YEAR1>, <YEAR2> All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nSample Vendor.\n\n";

	private static final long serialVersionUID = -8038729515708418496L;

	private TRAFFIC_LEVEL_TYPE trafficLevelType;

	public enum TRAFFIC_LEVEL_TYPE {
		SINGLE, CHAINED
	};

	/**
	 * @param type
	 */
	public BaseTrafficLevel(TRAFFIC_LEVEL_TYPE type) {
		this.trafficLevelType = type;
	}

	/**
	 * @return the trafficLevelType
	 */
	public TRAFFIC_LEVEL_TYPE getTrafficLevelType() {
		return trafficLevelType;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null type contributes 0, giving 31 as the hash.
		result = prime * result + ((trafficLevelType == null) ? 0 : trafficLevelType.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BaseTrafficLevel other = (BaseTrafficLevel) obj;
		// Enum constants are singletons, so identity comparison is enough, and two nulls count as
		// equal.
		if (trafficLevelType != other.trafficLevelType)
			return false;
		return true;
	}



}
