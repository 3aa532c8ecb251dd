package com.ibm.frmwks.industrial.ldap.helper;

import com.ibm.frameworks.industrial.role.ConfigArea;
import com.ibm.frameworks.industrial.role.ConfigEquipment;
import com.ibm.frameworks.industrial.role.ConfigRole;
import com.ibm.iif.ldap.IIFLDAPHelper;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

/**
 * Reads the visualizer's roles from the LDAP directory. A role is an entry (cn=&lt;role&gt;) below
 * the role base; its name is the name of the LDAP group whose members hold it. Each area the role
 * may see is an entry below the role: its cn is the area's name, vizAreaId the id of its node in
 * the RSM tree, and each vizEquipment value "&lt;equipment type&gt;;&lt;view connections&gt;;&lt;view
 * measurements&gt;" a type of work equipment visible in it.
 * <p>
 * Settings (system properties): iif.ldap.url (as {@link IIFLDAPHelper}), iif.ldap.vizRoleBase
 * (default ou=vizroles,o=iic); the directory is read with an anonymous bind.
 */
public class IndFrwksLdapHelper {

	public static final String ROLE_BASE_PROPERTY = "iif.ldap.vizRoleBase";
	public static final String DEFAULT_ROLE_BASE = "ou=vizroles,o=iic";
	public static final String AREA_ID_ATTRIBUTE = "vizAreaId";
	public static final String EQUIPMENT_ATTRIBUTE = "vizEquipment";

	private static final String CLASS_NAME = IndFrwksLdapHelper.class.getName();
	private static final Logger logger = Logger.getLogger(CLASS_NAME);

	private IndFrwksLdapHelper() {
	}

	/**
	 * The names of the visualizer roles that the given groups hold, in the order of the groups.
	 *
	 * @param groups the names of a user's LDAP groups
	 * @return the role names, empty when no group holds a role
	 */
	public static String[] findRoleNames(String[] groups) {
		ArrayList<String> names = new ArrayList<String>();
		if (groups == null) {
			return new String[0];
		}
		ArrayList<ConfigRole> roles = getRoleData();
		for (String group : groups) {
			for (ConfigRole role : roles) {
				if (role.getName().equalsIgnoreCase(group) && !names.contains(role.getName())) {
					names.add(role.getName());
				}
			}
		}
		return names.toArray(new String[names.size()]);
	}

	/**
	 * The visualizer's roles with their areas and equipment.
	 *
	 * @return the roles, empty when none are defined or the directory cannot be read
	 */
	public static ArrayList<ConfigRole> getRoleData() {
		ArrayList<ConfigRole> roles = new ArrayList<ConfigRole>();
		try {
			DirContext ctx = new InitialDirContext(environment());
			try {
				String roleBase = System.getProperty(ROLE_BASE_PROPERTY, DEFAULT_ROLE_BASE);
				SearchControls oneLevel = new SearchControls();
				oneLevel.setSearchScope(SearchControls.ONELEVEL_SCOPE);
				NamingEnumeration<SearchResult> roleEntries = ctx.search(roleBase, "(cn=*)", oneLevel);
				try {
					while (roleEntries.hasMore()) {
						SearchResult roleEntry = roleEntries.next();
						ConfigRole role = new ConfigRole();
						role.setName(value(roleEntry.getAttributes(), "cn"));
						NamingEnumeration<SearchResult> areaEntries = ctx.search(roleEntry.getNameInNamespace(), "(cn=*)", oneLevel);
						try {
							while (areaEntries.hasMore()) {
								role.getAreas().add(area(areaEntries.next().getAttributes()));
							}
						} finally {
							areaEntries.close();
						}
						roles.add(role);
					}
				} finally {
					roleEntries.close();
				}
			} finally {
				ctx.close();
			}
		} catch (NamingException e) {
			logger.logp(Level.SEVERE, CLASS_NAME, "getRoleData", "Cannot read the visualizer roles: " + e, e);
		}
		return roles;
	}

	private static ConfigArea area(Attributes attributes) throws NamingException {
		ConfigArea area = new ConfigArea();
		area.setName(value(attributes, "cn"));
		area.setId(value(attributes, AREA_ID_ATTRIBUTE));
		Attribute equipment = attributes.get(EQUIPMENT_ATTRIBUTE);
		if (equipment != null) {
			for (int i = 0; i < equipment.size(); i++) {
				String[] fields = equipment.get(i).toString().split(";");
				ConfigEquipment configEquipment = new ConfigEquipment();
				configEquipment.setName(fields[0].trim());
				configEquipment.setAreaid(area.getId());
				configEquipment.setViewConnections(fields.length > 1 ? Integer.parseInt(fields[1].trim()) : 0);
				configEquipment.setViewMeasurements(fields.length > 2 ? Integer.parseInt(fields[2].trim()) : 0);
				area.getEquipment().add(configEquipment);
			}
		}
		return area;
	}

	private static String value(Attributes attributes, String name) throws NamingException {
		Attribute attribute = attributes.get(name);
		return (attribute == null || attribute.get() == null) ? null : attribute.get().toString();
	}

	private static Hashtable<String, String> environment() {
		Hashtable<String, String> env = new Hashtable<String, String>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.PROVIDER_URL, System.getProperty(IIFLDAPHelper.URL_PROPERTY, IIFLDAPHelper.DEFAULT_URL));
		return env;
	}
}
