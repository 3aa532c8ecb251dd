/*
 * Reads group membership from an LDAP directory through JNDI, either as a full map of group names
 * to member ids or as the groups of one user. The shared instance loads its JNDI environment and
 * base DNs once, in the constructor. Each public call then opens its own directory context,
 * searches with subtree scope and closes the context in a finally block. Helper methods turn
 * attribute values and member DNs into plain strings. Directory errors are logged and rethrown as
 * ISSSecurityException.
 */
package com.ibm.iss.common.security;

import com.ibm.iss.common.exceptions.ISSSecurityException;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.common.logger.core.CommonLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

/**
 * Reads users and groups from the LDAP directory. Groups are groupOfNames entries below the group
 * base DN, their members are user DNs whose first RDN (uid=...) holds the user id.
 * <p>
 * The directory is set in security.properties beside this class: the JNDI environment
 * (java.naming.*) plus "basedn" (users) and "basegrpdn" (groups).
 */
public class Security {

    private static final String PROPERTIES = "security.properties";
    private static final String BASE_DN = "basedn";
    private static final String BASE_GROUP_DN = "basegrpdn";

    private static final ISSLogger logger = CommonLogger.singleton();

    private static Security singleton;

    private final Properties props;

    protected Security() {
        props = new Properties();
        // A name without a leading slash resolves against this class's package. If the file is
        // absent, props stays empty; if loading fails, the error is only logged.
        InputStream is = Security.class.getResourceAsStream(PROPERTIES);
        if (is != null) {
            try {
                props.load(is);
            } catch (IOException e) {
                logger.exception(this, "Security", e);
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    // nothing to do
                }
            }
        }
    }

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static synchronized Security singleton() {
        if (singleton == null) {
            singleton = new Security();
        }
        return singleton;
    }

    /**
     * Returns each group name (cn) with the ids of its member users; a group without members has
     * an empty set.
     */
    public Map<String, Set<String>> getGroupsAndUsersMap() throws ISSSecurityException {
        final String methodName = "getGroupsAndUsersMap";
        logger.traceEntry(this, methodName);
        Map<String, Set<String>> map = new HashMap<String, Set<String>>();
        DirContext ctx = null;
        try {
            ctx = new InitialDirContext(props);
            SearchControls controls = new SearchControls();
            // Subtree scope finds groups nested at any depth below the group base DN, not just its
            // direct children.
            controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
            controls.setReturningAttributes(new String[] { "cn", "member" });
            NamingEnumeration<SearchResult> results =
                    ctx.search(props.getProperty(BASE_GROUP_DN, ""), "(objectclass=groupOfNames)", controls);
            while (results.hasMore()) {
                Attributes attrs = results.next().getAttributes();
                String group = firstValue(attrs.get("cn"));
                // Entries without a cn have no key to file them under, so they are skipped.
                if (group == null) {
                    continue;
                }
                Set<String> users = new HashSet<String>();
                Attribute members = attrs.get("member");
                if (members != null) {
                    for (NamingEnumeration<?> e = members.getAll(); e.hasMore();) {
                        // Member values that are not parsable DNs yield null and are dropped, so a
                        // group can end up with fewer ids than member values.
                        String user = userIdOf(String.valueOf(e.next()));
                        if (user != null) {
                            users.add(user);
                        }
                    }
                }
                // Two entries with the same cn are not merged: the later one replaces the earlier
                // set.
                map.put(group, users);
            }
        } catch (NamingException e) {
            logger.exception(this, methodName, e);
            throw new ISSSecurityException("Cannot read the groups from the directory", e);
        } finally {
            // Runs on both success and failure, so every context opened here is closed before the
            // method returns or throws.
            close(ctx);
            logger.traceExit(this, methodName);
        }
        return map;
    }

    /**
     * Returns the names (cn) of the groups the user belongs to; an unknown user has none.
     */
    public Set<String> getUserGroups(String user) throws ISSSecurityException {
        final String methodName = "getUserGroups";
        logger.traceEntry(this, methodName);
        Set<String> groups = new HashSet<String>();
        if (user == null || user.trim().length() == 0) {
            // Exit is traced by hand because this return comes before the try whose finally does
            // it.
            logger.traceExit(this, methodName);
            return groups;
        }
        DirContext ctx = null;
        try {
            ctx = new InitialDirContext(props);
            SearchControls controls = new SearchControls();
            controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
            // Only the entry's DN is needed here, so only the uid attribute is requested.
            controls.setReturningAttributes(new String[] { "uid" });
            NamingEnumeration<SearchResult> users =
                    ctx.search(props.getProperty(BASE_DN, ""), "(uid={0})", new Object[] { user }, controls);
            // Only the first matching user is used; any further entries with the same uid are
            // ignored.
            if (users.hasMore()) {
                // The full DN is needed because group member values hold complete DNs, and the
                // second search matches on them exactly.
                String userDn = users.next().getNameInNamespace();
                // The first enumeration is closed before the same context runs the group search.
                users.close();
                SearchControls groupControls = new SearchControls();
                groupControls.setSearchScope(SearchControls.SUBTREE_SCOPE);
                groupControls.setReturningAttributes(new String[] { "cn" });
                NamingEnumeration<SearchResult> results = ctx.search(props.getProperty(BASE_GROUP_DN, ""),
                        "(&(objectclass=groupOfNames)(member={0}))", new Object[] { userDn }, groupControls);
                while (results.hasMore()) {
                    String group = firstValue(results.next().getAttributes().get("cn"));
                    if (group != null) {
                        groups.add(group);
                    }
                }
            }
        } catch (NamingException e) {
            logger.exception(this, methodName, e);
            throw new ISSSecurityException("Cannot read the groups of user " + user + " from the directory", e);
        } finally {
            close(ctx);
            logger.traceExit(this, methodName);
        }
        return groups;
    }

    private static String firstValue(Attribute attr) throws NamingException {
        if (attr == null || attr.size() == 0) {
            return null;
        }
        // For a multi-valued attribute only the first value is returned.
        return String.valueOf(attr.get());
    }

    /** The value of the first (leftmost) RDN of a member DN, e.g. "jdoe" of "uid=jdoe,ou=people,o=x". */
    private static String userIdOf(String dn) {
        try {
            LdapName name = new LdapName(dn);
            if (name.size() == 0) {
                return null;
            }
            // LdapName numbers RDNs from the right, so the leftmost one is at size - 1. For
            // "uid=jdoe,ou=people,o=x" the size is 3, and index 2 holds uid=jdoe.
            Rdn rdn = name.getRdn(name.size() - 1);
            return String.valueOf(rdn.getValue());
        } catch (NamingException e) {
            return null;
        }
    }

    private static void close(DirContext ctx) {
        if (ctx != null) {
            try {
                // A failure while closing is ignored so that it cannot hide the result or the
                // exception of the caller.
                ctx.close();
            } catch (NamingException e) {
                // nothing to do
            }
        }
    }
}
