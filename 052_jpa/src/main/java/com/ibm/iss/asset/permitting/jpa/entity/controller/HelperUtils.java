package com.ibm.iss.asset.permitting.jpa.entity.controller;

import com.ibm.iss.icoc.model.jpa.SyspropPK;
import com.ibm.iss.icoc.model.jpa.cache.SyspropCache;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Role helpers. Admin and author roles come from the permitting realm properties, which hold
 * comma-separated lists.
 */
public class HelperUtils
{
  public static final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of Acme Works\n\n\n(C) Copyright Acme Works 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Works.\n\n";

  // Realm name of config property
  private static final String PROP_REALM_PERMITTING = "permitting";
  // Subject name of config property
  private static final String PROP_SUBJECT_PERMITTING = "*";

  //
  // Config property listing the admin roles
  //
  private static final String PROP_PERMITTING_ADMIN_ROLES = "permittingAdminRoles";

  //
  // Config property listing the author roles
  //
  private static final String PROP_PERMITTING_AUTHOR_ROLES = "permittingAuthorRoles";

  /**
   * Converts a Set of roles to a String that can be used in a IN clause of a SQL statement.
   * 
   * @param roles
   *          Set of roles
   * @return String
   */
  public static String rolesToString(Set<String> roles)
  {
    // Each role is quoted and joined with commas, so {a, b} gives 'a','b' in set iteration order.
    // An empty set gives an empty string.
    StringBuffer sb = new StringBuffer();
    boolean first = true;
    for (String role : roles)
    {
      if (!first)
      {
        sb.append(",");
      }
      sb.append("'" + role + "'");
      first = false;
    }
    return sb.toString();
  }

  /**
   * Retrieves an indication of whether any of the given roles is a configured Admin role.
   * 
   * @param roles Set of roles to check
   * @return boolean which is true if one of the roles is an Admin role
   */
  public static boolean isAdmin(Set<String> roles)
  {
    String configRolesStr = "";
    // A missing property falls back to the empty default.
    configRolesStr =  SyspropCache.getSyspropValueByPrimaryKey(new SyspropPK(PROP_REALM_PERMITTING, PROP_SUBJECT_PERMITTING, PROP_PERMITTING_ADMIN_ROLES), "");
    // Entries are not trimmed, so "a, b" yields " b", which matches no role b.
    Set<String> configRoles = new HashSet<String>(Arrays.asList(configRolesStr.split(",")));
    // retainAll changes only the config set and leaves the caller's roles untouched.
    configRoles.retainAll(roles);
    if (configRoles.size() > 0)
    {
      return true;
    }
    else
    {
      return false;
    }
  }
  /**
   * Retrieves an indication of whether any of the given roles is a configured Author role.
   * 
   * @param roles Set of roles to check
   * @return boolean which is true if one of the roles is an Author role
   */
  public static boolean isAuthor(Set<String> roles)
  {
    Set<String> configRoles = null;
    String configRolesStr =  SyspropCache.getSyspropValueByPrimaryKey(new SyspropPK(PROP_REALM_PERMITTING, PROP_SUBJECT_PERMITTING, PROP_PERMITTING_AUTHOR_ROLES), "");
    // Same parsing as isAdmin, using the author roles property. " b" still fails to match b.
    configRoles = new HashSet<String>(Arrays.asList(configRolesStr.split(",")));
    
    configRoles.retainAll(roles);
    if (configRoles.size() > 0)
    {
      return true;
    }
    else
    {
      return false;
    }
  }
}
