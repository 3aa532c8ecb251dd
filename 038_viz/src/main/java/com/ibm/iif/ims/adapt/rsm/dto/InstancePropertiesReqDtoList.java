package com.ibm.iif.ims.adapt.rsm.dto;

import java.util.ArrayList;

/**
 * List of {@link InstancePropertiesReqDto}: the instances and properties requested in one call.
 */
public class InstancePropertiesReqDtoList extends ArrayList {

	private static final long serialVersionUID = 1L;
}
