// Stand-in for the outside console's navigator model API (com.ibm.usmi.console.navigator.model): the base of a model; reads the "name=value" collection parameters.
package com.ibm.usmi.console.navigator.model;

import java.util.HashMap;
import java.util.Map;

public abstract class NavModelAdapter implements INavModel {

    /** The parameters "name=value" as a map (a parameter without "=" maps to ""); an empty map for none. */
    public Map<String, String> getCollectionParms(String[] parms) {
        Map<String, String> result = new HashMap<String, String>();
        if (parms != null) {
            for (String parm : parms) {
                if (parm != null) {
                    int eq = parm.indexOf('=');
                    if (eq < 0) {
                        result.put(parm, "");
                    } else {
                        result.put(parm.substring(0, eq), parm.substring(eq + 1));
                    }
                }
            }
        }
        return result;
    }

    public void destroy() {
    }
}
