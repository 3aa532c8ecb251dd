package com.ibm.frameworks.industrial.kpi.template;

import java.io.Serializable;

public class KpiTemplateJson extends KpiTemplate implements Serializable {
		
	/**
	 * Transfers each value through the accessors (the deprecated flag, which has no setter, directly)
	 * into a fresh instance. A null template throws NullPointerException.
	 */
	public static KpiTemplateJson copyFrom(KpiTemplate template){
		KpiTemplateJson ret = new KpiTemplateJson();
    	ret.setAlgorithm(template.getAlgorithm());
    	ret.setConstants(template.getConstants());
    	ret.setDescription(template.getDescription());
    	ret.setInputs(template.getInputs());
    	ret.setLinkType(template.getLinkType());
    	ret.setName(template.getName());
    	ret.setUri(template.getUri());
    	ret.deprecated = template.isDeprecated();
    	
    	return ret;
	}
}
