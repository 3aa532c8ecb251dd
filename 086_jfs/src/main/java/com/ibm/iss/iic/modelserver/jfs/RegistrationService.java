/*
 * Stores a JFS registration's Properties as MODELMGMT configuration rows keyed
 * "jfs.<key>.<index>", so several registrations can exist side by side. saveProperties picks the
 * index: it reuses the slot whose discoveryService value matches the incoming one, otherwise it
 * takes the lowest index with no jfs.secret row. It then writes a per-slot timestamp, sets a
 * single global jfs.register.timestamp row through raw SQL, and refreshes the properties cache.
 * The constructor registers FriendsConfigStorage with FriendsConfig.
 */
package com.ibm.iss.iic.modelserver.jfs;

import com.ibm.exception.CommandException;
import com.ibm.frameworks.industrial.config.ConfigurationProperties;
import com.ibm.frameworks.industrial.properties.IndFrwksPropertiesRemote;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.server.ejb.internal.JDBCHandlerQueryAccess;
import com.ibm.team.jfs.app.friendsconfig.FriendsConfig;
import com.ibm.team.jfs.app.servlet.util.BaseRegistrationService;
import com.ibm.util.EncodeString;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Registration service that stores JFS registration data as configuration properties
 */
public class RegistrationService extends BaseRegistrationService
{
	public static final String COPYRIGHT =
			"\n\nLicensed Materials - Property of Acme\n\n"
					+ "Acme Integrated Information Core PID 5724-Y59\n\n"
					+ "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n"
					+ "US Government Users Restricted Rights - Use, duplication or\n"
					+ "disclosure restricted by GSA ADP Schedule Contract with\n"
					+ "Acme Corp.\n\n";

	/**
	 * Remote properties facade, used for the category lookup, for creating or updating rows and
	 * for refreshing the cache.
	 */
	private IndFrwksPropertiesRemote iicProperties;

	/**
	 * Used only to read and write the global jfs.register.timestamp row through SQL.
	 */
	private JDBCHandlerQueryAccess jdbcHandler = null;

	/**
	 * Constructor
	 */
	public RegistrationService(IndFrwksPropertiesRemote iicProperties,
		JDBCHandlerQueryAccess jdbcHandler)
	{
		super();

		// associate our storage implementation
		FriendsConfig.getFriendsConfig(new FriendsConfigStorage());
		this.iicProperties = iicProperties;
		this.jdbcHandler = jdbcHandler;
	}

	/**
	 * Save the configuration information to the CDI Properties table
	 * 
	 * @param properties
	 * @throws IOException
	 */
	protected void saveProperties(Properties properties) throws IOException
	{

		String catname = "MODELMGMT";
		// -1 means no slot found yet; it stays -1 unless a matching discoveryService row exists.
		int index = -1;
		try
		{
		ConfigurationProperties aproperty = new ConfigurationProperties();
		aproperty.setCategory(catname);
			List<ConfigurationProperties> allProps = new ArrayList<ConfigurationProperties>(iicProperties.findAllPropertiesByCategory(aproperty));
		ArrayList<String> keyNames = null;

		if (allProps != null && allProps.size() > 0)
		{
			keyNames = new ArrayList<String>(allProps.size());
			for (ConfigurationProperties cp:allProps)
			{
				String keyname = cp.getKeyname();
				keyNames.add(keyname);
				// Takes the index from the key suffix, e.g. "jfs.discoveryService.3" (prefix of 21
				// characters) gives 3. If several rows match, the last one wins.
				if (keyname.contains("discoveryService") && cp.getValue().equals(properties.get("discoveryService"))) {
					index = Integer.parseInt(keyname.substring("jfs.discoveryService.".length()));
				}
			}

		}

		// Find next unused index
		if (index == -1) {
			// Lowest free slot, judged only by jfs.secret keys: with secret.0 and secret.2
			// present, the result is 1.
			index = 0;
			String keyname = null;
			while(true)
			{
				keyname = "jfs.secret." + index;
				if (keyNames != null && keyNames.contains(keyname)) {
					index++;
				}
				else
				{
					break;
				}
			}
		}

			// Each entry becomes one row, e.g. key "secret" at index 2 becomes "jfs.secret.2", and
			// its value is encoded with EncodeString before storing.
			for (Map.Entry<Object, Object> entry : properties.entrySet())
		{
			ConfigurationProperties property = new ConfigurationProperties();
			property.setCategory(catname);
			String keyname =
					"jfs." + entry.getKey() + "." + index;
			property.setKeyname(keyname);
				String value = (String)entry.getValue();
				if (entry.getKey().equals("secret"))
				{
					value = EncodeString.encodeString(value);
				}
				property.setValue(value);
				// A key that already exists is updated rather than created, so reusing a matched
				// slot overwrites its earlier values.
				if (keyNames != null && keyNames.contains(keyname))
			{
				iicProperties.updateTheProperty(property);
			}
			else
			{
				iicProperties.createTheProperty(property);
			}
		}

			// Add timestamp property
			String keyname =
					"jfs.timestamp." + index;
			// Records the save time for this slot in milliseconds since the epoch.
			ConfigurationProperties property = new ConfigurationProperties();
			property.setCategory(catname);
			property.setKeyname(keyname);
			property.setValue(String.valueOf(System.currentTimeMillis()));
			if (keyNames != null && keyNames.contains(keyname))
			{
				iicProperties.updateTheProperty(property);
			}
			else
			{
				iicProperties.createTheProperty(property);
			}

			// Also refreshes the single registration timestamp shared by all slots.
			setJfsRegistrationTimestamp();

			// update the Cache
			iicProperties.findAndCacheAllProperties();
		}
		catch (CommandException e)
		{
			// Only the message carries over into the IOException.
			throw new IOException(e.getMessage());
		}
		catch (ModelAccessException e)
		{
			throw new IOException(e.getMessage());
		}

	}

	/**
	 * Returns the VALUE of the first jfs.register.timestamp row, or null when no such row exists.
	 */
	private String getJfsRegistrationTimestamp() throws ModelAccessException
	{
		String timestamp = null;
		String sql =
				"SELECT VALUE FROM IIC.CDI_PROPERTIES WHERE NAME IN ('jfs.register.timestamp')";

		List<String> outputFields = new ArrayList<String>();
		outputFields.add("VALUE");
		List<Map<String, String>> propertyList =
				jdbcHandler.getEntries(sql, null, outputFields);
		if (propertyList.size() > 0)
			{
			timestamp = propertyList.get(0).get("VALUE");
			}

		return timestamp;

	}

	private void setJfsRegistrationTimestamp() throws ModelAccessException
	{
		String sql = null;
		// Acts as an upsert: update the row if it exists, insert it otherwise.
		if (getJfsRegistrationTimestamp() != null)
		{

			sql =
					"UPDATE IIC.CDI_PROPERTIES SET VALUE = ? WHERE NAME = ?";

		}
		else
		{
			sql =
					"INSERT INTO IIC.CDI_PROPERTIES (VALUE, NAME) VALUES(?,?)";
		}

		List<List<Object>> parameters = new ArrayList<List<Object>>();
		List<Object> param = new ArrayList<Object>();
		// The order VALUE then NAME matches the placeholders of both the UPDATE and the INSERT
		// statement.
		param.add(System.currentTimeMillis());
		param.add("jfs.register.timestamp");
		parameters.add(param);

		jdbcHandler.updateBatch(sql, parameters);

	}

}
