/*
 * Holds one filter name and its value in final fields set once by the constructor;
 * FilterHelper.createFilters reads both through the getters to build one KpiFilter per pair.
 */
package com.ibm.frameworks.industrial.kpi.rest.filter;

public class NameValuePair {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\n" + "Acme Integrated Information Core PID 5724-Y59IB\n\n"
            + "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n" + "US Government Users Restricted Rights - Use, duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with\n" + "Acme Corp.\n\n";

    private final String filterName;
    private final String filterValue;
    
    /**
     * Neither argument is checked, so a null name or value is stored and later passed to KpiFilter
     * as it is.
     */
    public NameValuePair(String filterName, String filterValue) {
        this.filterName = filterName;
        this.filterValue = filterValue;
    }
    
    public String getFilterName() {
        return filterName;
    }

    public String getFilterValue() {
        return filterValue;
    }
}
