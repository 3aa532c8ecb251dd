package com.ibm.frameworks.industrial.viz.services;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingEnumeration;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

/**
 * Performs a simple search over LDAP based on a known userid string
 */
public class VizObjectMapperLDAPHelper {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

  private static final Logger logger = 
    Logger.getLogger(VizObjectMapperLDAPHelper.class.getCanonicalName(), 
                     "com.ibm.frameworks.industrial.viz.services.logging.log");

  /**
   * Fetch the groups names for a given uid string and a configuration file Properties Object
   * @param props the LDAP lookup configuration properties
   * @param uid who we need to look up in LDAP
   * @return a NamingEnumeration of SearchResult from LDAP
   * @throws Exception if things go wrong
   */
  public static NamingEnumeration fetchGroups(Properties props, String uid) throws Exception {
    // Since this is called from a property file the variable is basedn do not change to basegrpdn
    String basedn = props.getProperty("basedn");
    // The same Properties object configures the JNDI environment and also carries the basedn key.
    // InitialDirContext receives every entry in it.
    DirContext ctx = new InitialDirContext(props);
    SearchControls control = new SearchControls();

    control.setSearchScope(SearchControls.SUBTREE_SCOPE);
    
    //only return the dn of the object.
    String[] fetch = {"dn"};
    control.setReturningAttributes(fetch);
    
    //look up the entry of the uid; the uid is passed as a filter argument so it gets escaped
    String queryString = "(uid={0})";
    // The uid is passed as the {0} filter argument, so JNDI escapes it. Characters such as '*' or
    // ')' in the uid are matched literally and cannot change the filter.
    NamingEnumeration results = ctx.search(basedn, queryString, new Object[] { uid }, control);
    
    //perform sanity checks on the results
    if(!results.hasMore()) {
      results.close();
      ctx.close();
      throw new Exception("No matching uid found");
    }
    
    // Only the first entry is used. A second match makes the lookup fail below, so a uid must
    // match exactly one entry under basedn.
    SearchResult sr = (SearchResult) results.nextElement();
    
    //assemble DN of uid - the entry name followed by the base DN
    String dn = sr.getName();
    // The entry name is relative to the search base, so basedn is appended to form the full DN.
    // For example, "uid=jdoe,ou=people" and "o=example" give "uid=jdoe,ou=people,o=example".
    dn = dn + "," + basedn;
    
    if(results.hasMore()) {
      results.close();
      ctx.close();
      throw new Exception("uid is not unique");
    }
    
    // Return groups are return as per the fetch array
    SearchControls memberControl = new SearchControls();
    memberControl.setSearchScope(SearchControls.SUBTREE_SCOPE);
    String[] memberFetch = {"cn"};
    memberControl.setReturningAttributes(memberFetch);
   
    //Looks up all the groups that the uid belongs to.
    //This is using the default (member=) but this may work
    //differently on other LDAP products
    String memberQuery = null;
    logger.log(Level.INFO, "CDIVS0089I", basedn);
    // A group matches only when its member value equals this assembled DN exactly.
    memberQuery = "(member={0})";
    logger.log(Level.INFO, "CDIVS0090I", memberQuery);
    // This search reuses the context and base DN of the uid lookup and returns only the cn
    // attribute.
    results.close();
    results = ctx.search(basedn, memberQuery, new Object[] { dn }, memberControl);
    logger.log(Level.INFO, "CDIVS0091I", results.toString());
    // results contains all the groups that the dn is a member of 
    ctx.close();
    return results;
    
  }
  
  /**
   * Return the User Groups from a LDAP server
   * If none can be found return an empty string array
   * @param uid the userid to look for in LDAP
   * @return the UserGroups for uid or an empty array
   */
  public String[] findUserGroups(String uid) {
    //List to store the group names and results
    ArrayList<String> groups = new ArrayList <String>();
    //Query the results
    try {
      //If the uid is empty just return an empty string array
      if ((null == uid) || (uid.trim().length() < 1)) {
        // A null or blank uid returns an empty array before the properties file is read or LDAP is
        // contacted.
        return new String[0];
      }
      //Read the property file
      InputStream is = VizObjectMapperLDAPHelper.class.getResourceAsStream("ldapgroups.properties");
      Properties props = new Properties();
      // ldapgroups.properties is resolved relative to this class's package. If it is absent, load
      // fails and the catch below yields an empty result.
      try {
        props.load(is);
      } finally {
        if (is != null) {
          is.close();
        }
      }
      NamingEnumeration results = fetchGroups(props,uid);
      logger.log(Level.INFO, "CDIVS0091I", results.toString());
      while (results.hasMore()) {
        // Each group is stored by its entry name relative to the base DN, not by its cn value.
        groups.add(((SearchResult) results.nextElement()).getName());
        logger.finer("CDIVS0092I");
      }
      logger.finer("CDIVS0093I");
    } catch (Exception e) {
      // A missing file, no matching uid or a duplicate uid is only logged. The groups gathered so
      // far are still returned, so callers never see these exceptions.
      logger.log(Level.WARNING, "CDIVS0094W", e);
    }
    logger.log(Level.INFO, "CDIVS0095I", (null == groups ? "null" : groups.size()));
    return groups.toArray(new String[groups.size()]);    
  }

  /**
   * Fetch all groups that match the groupOfNames object 
   * below the configured group base DN.
   * @return a String[] of all groups found
   */
  public static String[] fetchGroups() throws Exception {
    ArrayList <String> list = new ArrayList<String>();
    try {
      InputStream is = VizObjectMapperLDAPHelper.class.getResourceAsStream("ldapgroups.properties");
      Properties props = new Properties();
      try {
        props.load(is);
      } finally {
        if (is != null) {
          is.close();
        }
      }
      NamingEnumeration results = fetchGroups(props);
      logger.finer("CDIVS0096I");
      // The first result is read separately only so that an empty result logs its own message. The
      // loop below continues from the second result.
      if (results.hasMore()) {
        String groupName = ((SearchResult) results.nextElement()).getName();
        list.add(groupName);
        logger.log(Level.INFO, "CDIVS0097I", groupName);
      } else {
        logger.finer("CDIVS0098I");
      }
      while (results.hasMore()) {
        logger.finer("CDIVS0099I");
        String groupName = ((SearchResult) results.nextElement()).getName();
        list.add(groupName);
        logger.log(Level.INFO, "CDIVS0097I", groupName);
      }
    } catch (Exception e) {
      // Exceptions are logged rather than thrown, and the groups gathered so far are returned.
      logger.log(Level.WARNING, "CDIVS0094W", e);
    }
    return list.toArray(new String[0]);
  }

  /**
   * Fetch the groups names for a given directory of a Properties Object
   * @param props the LDAP lookup configuration properties
   * @return a NamingEnumeration of SearchResult from LDAP
   * @throws Exception if things go wrong
   */
  public static NamingEnumeration fetchGroups(Properties props) throws Exception {
    //basegrpdn defined in the properties file containing your top level context
    String basedn = props.getProperty("basegrpdn");
    
    // This lookup uses basegrpdn rather than basedn. Both keys come from the same properties file.
    DirContext ctx = new InitialDirContext(props);
    SearchControls control = new SearchControls();

    control.setSearchScope(SearchControls.SUBTREE_SCOPE);
    
    //only return the dn of the object.
    String[] fetch = {"dn"};
    control.setReturningAttributes(fetch);
    
    //Look up all groups objects defined as type group of names
    String queryGroupStr = "(objectclass=groupOfNames)";
    // The filter has no arguments and matches every groupOfNames entry in the subtree.
    NamingEnumeration results = ctx.search(basedn, queryGroupStr, control);
    ctx.close();
    return results;
  }
}
