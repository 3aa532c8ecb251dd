package com.ibm.iss.asset.coop;

import com.ibm.iss.common.security.Security;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Static methods for STAT use.
 */
public class Utils
{
    //
    // Constants
    //
    public static final String COPYRIGHT = "Coop_1.0\n\n" +
                                           "Licensed Materials - Property of Examplesoft\n\n\n" +
                                           "(C) Copyright Examplesoft Ltd. 2013 All Rights Reserved\n\n" +
                                           "US Government Users Restricted Rights - Use, duplication or\n" +
                                           "disclosure restricted by GSA ADP Schedule Contract with\n" +
                                           "Examplesoft Ltd.\n\n" ;

    /**
     * Generates a JSON array of strings, representing all the groups/roles known to the security layer.
     * Returns an empty string if the groups cannot be read or serialized.
     */
    public static String getAllGroups()
    {
        // The JSON holds only the map's keys, the group names, in the key set's own order; unlike
        // getAllUsers nothing is sorted here.
        ObjectMapper om = new ObjectMapper();
        Security issSecObj = Security.singleton();      
        om.getSerializationConfig().setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
        
        try{
           return om.writeValueAsString(issSecObj.getGroupsAndUsersMap().keySet());
        } catch(Exception e){
            // Any failure gives an empty string rather than "[]", so callers must tell it apart
            // from a valid empty array.
            return "";
        }
    }
    
    /**
     * Generates a JSON array of strings, representing all the users mapped to any group/role.
     * Returns an empty string if the users cannot be read or serialized.
     */
    public static String getAllUsers()
    {
        ObjectMapper om = new ObjectMapper();
        Security issSecObj = Security.singleton();      
        om.getSerializationConfig().setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
        
        try{
            // The set keeps a user who is in several groups only once, e.g. A={u1,u2} and B={u2}
            // give ["u1","u2"].
            HashSet<String> allUsers = new HashSet<String>();
            Map<String, Set<String>> useGrp = issSecObj.getGroupsAndUsersMap();
            for (String key : useGrp.keySet()) {
                Set<String> users = useGrp.get(key);
                // A null user set for a group throws here, and the catch then makes the whole
                // result an empty string.
                for(String user : users){
                   allUsers.add(user);
                }
            }
            // sorted copy for a stable output order
            return om.writeValueAsString(new TreeSet<String>(allUsers));
        } catch(Exception e){
            return "";
        }
    }
}
