/*
 * Wraps one KpiFilter and sorts it into one of two kinds. A filter on the owner URI becomes an
 * association lookup through RSM_ASSOC_OWNER_INSTANCE. Any other field becomes a FilterNodeDto
 * built by KpiDtoTransformer and stamped with the target class name. Callers check getFilterType
 * first, because getFilterNodeDto and getAssociationClass each return null for the other kind.
 */
package com.ibm.frameworks.industrial.kpi.service.rsm;

import com.ibm.frameworks.industrial.kpi.KpiFilter;
import com.ibm.iif.ims.adapt.rsm.dto.FilterNodeDto;

/**
 * Converts a KpiFilter into a FilterNodeDto.
 * A filter on the owner URI is an association filter and yields no FilterNodeDto.
 */
public class KpiRsmFilterMapper {
	
	public static final String COPYRIGHT = 
			"\n\nLicensed Materials - Property of Example Corp.\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	public enum FILTERTYPE {PROPERTYVALUE, ASSOCIATION};
		
	private KpiFilter kpiFilter;
	private KpiDtoTransformer kpiDtoTransformer;
	private String className;
	
	public KpiRsmFilterMapper(String className, KpiFilter kpiFilter, KpiDtoTransformer kpiDtoTransformer) {
		this.className = className;
		this.kpiFilter = kpiFilter;
		this.kpiDtoTransformer = kpiDtoTransformer;
	}
	
	public FILTERTYPE getFilterType() {
		// The match ignores case, so both "ownerURI" and "OwnerUri" give ASSOCIATION.
		if (kpiFilter.getFieldName().equalsIgnoreCase("owneruri")) {
			return FILTERTYPE.ASSOCIATION;
		}
		else 
			return FILTERTYPE.PROPERTYVALUE;
	}
	
	public String getAssociationClass() {
		String associationClass=null;
		
		if (kpiFilter.getFieldName().equalsIgnoreCase("owneruri")) {
			associationClass = KpiRsmConstants.RSM_ASSOC_OWNER_INSTANCE;		 
		}
		
		return associationClass;
	}
	
	public FilterNodeDto getFilterNodeDto() {
		if (getFilterType()==FILTERTYPE.PROPERTYVALUE) {
			FilterNodeDto filterDto = kpiDtoTransformer.transform(this.kpiFilter);
			filterDto.setClassName(this.className);
			// Leaves the node with no child filters, held as an empty array rather than null.
			filterDto.setFNodes(new FilterNodeDto[] {});
			return filterDto;
		}
		else
			return null;
	}

	public String getFieldValue() {
		return kpiFilter.getFieldValue();
	}

	
	public String getRsmFieldName() {
		// Translates the KPI field name into its RSM property name through the transformer.
		return kpiDtoTransformer.getRsmFieldName(kpiFilter.getFieldName());
	}
	
	
}
