/*
 * Declares the KPI template operations. Create returns the new template's URI, get and update
 * address a single template by URI and return it whole, and the listing calls return lighter
 * references.
 */
package com.ibm.frameworks.industrial.kpi.template.service.api;

import com.ibm.frameworks.industrial.kpi.KpiFilter;
import com.ibm.frameworks.industrial.kpi.template.KpiTemplate;
import com.ibm.frameworks.industrial.kpi.template.KpiTemplateReference;

import java.util.List;

public interface KpiTemplateService {
	public static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of Example Corp.\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	public String create(KpiTemplate dto);
	public KpiTemplate get(String uri);
	public List<KpiTemplateReference> getAll();
	public KpiTemplate update(String uri, KpiTemplate dto);
	/**
	 * The HTTP implementation requires at least one filter and applies only the first.
	 */
	public List<KpiTemplateReference> getAll(KpiFilter... filter);
	public boolean delete(String uri);
}
