package com.ibm.iif.ldap;

import java.security.Principal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import org.apache.openejb.loader.SystemInstance;
import org.apache.openejb.spi.SecurityService;

/**
 * Reads the groups of users from the LDAP directory. A user is the entry (uid=&lt;user&gt;) below
 * the user base; its groups are the groupOfNames entries below the group base whose member is
 * the user's DN, named by their cn.
 * <p>
 * Settings (system properties): iif.ldap.url (default ldap://localhost:10389),
 * iif.ldap.userBase (default ou=users,o=iic), iif.ldap.groupBase (default ou=groups,o=iic);
 * the directory is read with an anonymous bind.
 * <p>
 * The groups read are kept per user until a model delete event clears them.
 */
public class IIFLDAPHelper {

	public static final String URL_PROPERTY = "iif.ldap.url";
	public static final String USER_BASE_PROPERTY = "iif.ldap.userBase";
	public static final String GROUP_BASE_PROPERTY = "iif.ldap.groupBase";

	public static final String DEFAULT_URL = "ldap://localhost:10389";
	public static final String DEFAULT_USER_BASE = "ou=users,o=iic";
	public static final String DEFAULT_GROUP_BASE = "ou=groups,o=iic";

	private static final String CLASSNAME = IIFLDAPHelper.class.getName();
	private static final Logger logger = Logger.getLogger(CLASSNAME);

	private static IIFLDAPHelper instance = null;

	/** user name to the names of the user's groups */
	private final Map<String, List<String>> groupsByUser = new HashMap<String, List<String>>();

	private IIFLDAPHelper() {
	}

	/**
	 * Gives the helper, ready to read the directory.
	 */
	public static IIFLDAPHelper getDefault() {
		return getDefaultNoInitialize();
	}

	/**
	 * Gives the helper without reading anything from the directory; the directory is read at
	 * the first lookup.
	 */
	public static synchronized IIFLDAPHelper getDefaultNoInitialize() {
		if (instance == null) {
			instance = new IIFLDAPHelper();
		}
		return instance;
	}

	/**
	 * Gives the groups of the current caller.
	 *
	 * @return the group names, an empty array when there is no caller or it has no groups
	 */
	public static String[] getGroups() {
		String user = getCallerName();
		if (user == null) {
			return new String[0];
		}
		List<String> groups = getDefault().getUserGroups(user);
		return groups.toArray(new String[groups.size()]);
	}

	/**
	 * Gives the groups of a user.
	 *
	 * @param user the user id (uid)
	 * @return the group names (cn), an empty list when the user is unknown or the directory
	 *         cannot be read
	 */
	public List<String> getUserGroups(String user) {
		if (user == null) {
			return new ArrayList<String>();
		}
		synchronized (groupsByUser) {
			List<String> cached = groupsByUser.get(user);
			if (cached != null) {
				return new ArrayList<String>(cached);
			}
		}
		List<String> groups;
		try {
			groups = readUserGroups(user);
		} catch (NamingException e) {
			logger.logp(Level.SEVERE, CLASSNAME, "getUserGroups", "Cannot read the groups of " + user + ": " + e, e);
			return new ArrayList<String>();
		}
		synchronized (groupsByUser) {
			groupsByUser.put(user, Collections.unmodifiableList(groups));
		}
		return new ArrayList<String>(groups);
	}

	/**
	 * A model resource was deleted: the groups kept so far are dropped, so that the next lookups
	 * read the directory again.
	 *
	 * @param uri the deleted resource
	 */
	public void handleModelDeleteEvent(String uri) {
		if (logger.isLoggable(Level.FINER)) {
			logger.finer("handleModelDeleteEvent " + uri + ": clearing the cached LDAP groups");
		}
		synchronized (groupsByUser) {
			groupsByUser.clear();
		}
	}

	private List<String> readUserGroups(String user) throws NamingException {
		List<String> groups = new ArrayList<String>();
		DirContext ctx = new InitialDirContext(environment());
		try {
			SearchControls userControls = new SearchControls();
			userControls.setSearchScope(SearchControls.SUBTREE_SCOPE);
			userControls.setReturningAttributes(new String[0]);
			String userBase = System.getProperty(USER_BASE_PROPERTY, DEFAULT_USER_BASE);
			NamingEnumeration<SearchResult> users = ctx.search(userBase, "(uid={0})", new Object[] { user }, userControls);
			if (!users.hasMore()) {
				return groups;
			}
			String userDN = users.next().getNameInNamespace();
			users.close();

			SearchControls groupControls = new SearchControls();
			groupControls.setSearchScope(SearchControls.SUBTREE_SCOPE);
			groupControls.setReturningAttributes(new String[] { "cn" });
			String groupBase = System.getProperty(GROUP_BASE_PROPERTY, DEFAULT_GROUP_BASE);
			NamingEnumeration<SearchResult> results = ctx.search(groupBase,
					"(&(objectClass=groupOfNames)(member={0}))", new Object[] { userDN }, groupControls);
			try {
				while (results.hasMore()) {
					Attribute cn = results.next().getAttributes().get("cn");
					if (cn != null && cn.get() != null) {
						groups.add(cn.get().toString());
					}
				}
			} finally {
				results.close();
			}
		} finally {
			ctx.close();
		}
		return groups;
	}

	private static Hashtable<String, String> environment() {
		Hashtable<String, String> env = new Hashtable<String, String>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.PROVIDER_URL, System.getProperty(URL_PROPERTY, DEFAULT_URL));
		return env;
	}

	/** The name of the caller of the current request or EJB call, null when there is none. */
	private static String getCallerName() {
		SecurityService<?> securityService = SystemInstance.get().getComponent(SecurityService.class);
		if (securityService == null) {
			return null;
		}
		Principal caller = securityService.getCallerPrincipal();
		return (caller != null) ? caller.getName() : null;
	}
}
