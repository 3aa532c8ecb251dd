package com.ibm.frameworks.industrial.kpi.rest.filter;

import com.ibm.frameworks.industrial.kpi.KpiFilter;

import java.util.LinkedList;
import java.util.List;

public class FilterHelper {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\n" + "Acme Integrated Information Core PID 5724-Y59IB\n\n"
            + "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n" + "US Government Users Restricted Rights - Use, duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with\n" + "Acme Corp.\n\n";

    /**
     * Simple helper to detect if a filter set has been set. True is returned
     * if at least one filter string is not null.
     */
    public static boolean isFilterSet(String... filterStrings) {
        // An empty string counts as set here but not in isValidFilterSet. So ("") gives true here
        // and false there.
        if (filterStrings != null) {
            for (String filterString : filterStrings) {
                if (filterString != null) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Checks if a filter set of strings is valid, that means there must at
     * least be one non blank filter string. All null and all empty sets are
     * not valid.
     */
    public static boolean isValidFilterSet(String... filterStrings) {
        if (filterStrings != null) {
            for (String filterString : filterStrings) {
                if (!isBlank(filterString)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * A null or true exactMatch gives EQUALS, and false gives LIKE. The one operator applies to
     * every pair, and an empty pair list gives an empty array.
     */
    public static KpiFilter[] createFilters(Boolean exactMatch, NameValuePair... filterValuePairs) {
        final KpiFilter.OPERATOR operator;
        if (exactMatch == null || exactMatch) {
            operator = KpiFilter.OPERATOR.EQUALS;
        } else {
            operator = KpiFilter.OPERATOR.LIKE;
        }

        final List<KpiFilter> filters = new LinkedList<KpiFilter>();
        for (NameValuePair filterValuePair : filterValuePairs) {
            KpiFilter filter = new KpiFilter(filterValuePair.getFilterName(), filterValuePair.getFilterValue(), operator);
            filters.add(filter);
        }

        // The array is sized exactly, so toArray fills and returns this same array.
        KpiFilter[] result = new KpiFilter[filters.size()];
        return filters.toArray(result);
    }

    /**
     * Valid when nothing is set and exactMatch is null. Otherwise exactly one non-empty string is
     * allowed and the rest must be null. ("a", null) is true, while ("a", "") and ("a", "b") are
     * false. All-null strings with exactMatch set give false.
     */
    public static boolean areFiltersValid(Boolean exactMatch, String... filterStrings) {
        // if nothing is set we are good
        if (!isFilterSet(filterStrings) && exactMatch == null) {
            return true;
        } else {
            int validCount = 0;
            int nullCount = 0;

            // A null array reaches this point only when exactMatch is non-null, and it then throws
            // NullPointerException.
            for (String filterString : filterStrings) {
                if (filterString == null) {
                    nullCount++;
                } else if (!isBlank(filterString)) {
                    validCount++;
                }
            }

            // Only true if exactly one string is not blank and all others
            // are null
            if (validCount == 1 && validCount + nullCount == filterStrings.length) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Only null and "" count as blank. A whitespace string such as " " is not blank.
     */
    private static boolean isBlank(String filterString) {
        if (filterString == null || filterString.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

}
