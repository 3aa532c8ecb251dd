/*
 * Static helpers that check string arguments and turn bracketed, comma-separated text into a list.
 * createListFromString first rejects null or empty input, then requires a leading "[" and a
 * trailing "]", strips both and splits the rest on commas. Each check throws with a message naming
 * the calling method and the argument.
 */
package com.ibm.iss.trans.vap.service.util;

import java.util.ArrayList;
import java.util.List;
import java.util.MissingFormatArgumentException;

public abstract class Common {

	public static void validateJPIdsStr(String jpIdsStr, String parentMethodStr, String parentErrVarStr) {
    	if(!jpIdsStr.startsWith("[") || !jpIdsStr.endsWith("]")) {
    		throw new MissingFormatArgumentException(parentErrVarStr + 
    				" is not well formed: [jp_1, jp_2, ..., jp_n] in" + parentMethodStr);
    	}
    }

    public static void guardByString(String string, String parentMethodStr, String parentErrVarStr) {
        if (string == null) {
            throw new IllegalArgumentException(parentErrVarStr + " is null in " + parentMethodStr);
        }
        if (string.isEmpty()){
            throw new IllegalArgumentException(parentErrVarStr + " is empty in " + parentMethodStr);
        }
    }
    
    public static List<String> createListFromString(String jpIdsStr) {

        List<String> jpIds = new ArrayList<String> ();
        String jpIdNoBrackets = null;

        guardByString(jpIdsStr, "createListFromString", "jpIdsStr");
        validateJPIdsStr(jpIdsStr, "createListFromString", "jpIdsStr");
        jpIdNoBrackets = jpIdsStr.substring(1, jpIdsStr.length()-1);

        // Spaces are kept, so "[a, b]" gives "a" and " b". "[]" gives one empty string. Trailing
        // empty parts are dropped, so "[a,]" gives just "a".
        String[] jpIdArray = jpIdNoBrackets.split(",");
        for (String jpId: jpIdArray) { jpIds.add(jpId); }
        return jpIds;
    }


}
