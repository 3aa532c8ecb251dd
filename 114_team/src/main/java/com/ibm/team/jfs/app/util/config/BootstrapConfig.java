package com.ibm.team.jfs.app.util.config;

import com.ibm.team.jfs.app.ConfigUtil;
import com.ibm.team.jfs.app.IAppStaticContext;
import com.ibm.team.jfs.app.oauth.OAuthConsumerProperties;
import com.ibm.team.jfs.internal.app.util.nls.Messages;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Properties;

/**
 * Provides access to the properties contained in the bootstrap config file. The properties file contains 
 * <ul>
 *    <li>the discovery service URL
 *    <li>the application root URL
 *    <li>the OAuth consumer credentials and
 *    <li>the feature-specific properties.
 * </ul>
 *
 * The cached mandatory values are refreshed when the properties are committed via {@linkplain #saveProperties()}. 
 * <p>
 * The class acts as a singleton; first instance instantiation requires access to the {@link IAppStaticContext}.
 * 
 * @see ConfigUtil
 */
public class BootstrapConfig {

	private static BootstrapConfig INSTANCE;
	
	private final IAppStaticContext appContext;
	private final String propertiesFilename;
	private Properties properties;
	
	// cached values for mandatory properties
	private String discoveryUrl;
	private String appRootUrl;
	private OAuthConsumerProperties consumer;
	
	// === file-specific configuration ===
	private BootstrapConfigPropertyNames pNames;
		
	/**
	 * Initializes BootstrapConfig singleton, loading the feature specific properties from the file system.
	 * 
	 * @param context the <code>{@link IAppStaticContext}</code> (must not be <code>null</code>).
	 * @param filename the properties file name (must not be <code>null</code> or empty)
	 * @param propertyNames specifies names of properties used by the bootstrap configuration. May be <code>null</code>.
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public static synchronized BootstrapConfig getInstance(IAppStaticContext context, String filename, BootstrapConfigPropertyNames propertyNames) throws FileNotFoundException, IOException {
		// Only the first call builds the instance. Later calls return it and ignore their
		// arguments, so a different filename or property names passed afterwards have no effect.
		if (INSTANCE == null) {
			INSTANCE = new BootstrapConfig(context, filename, propertyNames);
		}
		return INSTANCE;
	}
	
	/**
	 * Returns initialized singleton.
	 * 
	 * @throws IllegalStateException if object was not initialized.
	 */
	public static synchronized BootstrapConfig getInstance() {
		if (INSTANCE == null) {
			throw new IllegalStateException("BootstrapConfig.ErrorNotInitialized");
		}
		return INSTANCE;		
	}
	
	/**
	 * Returns the live Properties object held by this instance. Changes made through it reach the
	 * file and the cached getters only when saveProperties is called.
	 */
	public Properties getProperties() {
		return properties;
	}

	/** Writes the properties managed by this class and refreshes the cached mandatory values. */
	public void saveProperties() throws IOException {
		ConfigUtil.writeAppConfigProps(appContext, properties, propertiesFilename);
		// The cached values are re-read only after the write. If a mandatory property was removed
		// or never set, this throws IllegalStateException after the file has already been written.
		discoveryUrl = getMandatoryProperty(pNames.getPropNameForDiscoveryUrl());
		appRootUrl = getMandatoryProperty(pNames.getPropNameForApplicationRootUrl());
		consumer = new OAuthConsumerProperties(getMandatoryProperty(pNames.getPropNameConsumerKey()), getMandatoryProperty(pNames.getPropNameConsumerSecret()));
	}

	/** Returns the trimmed property setting for <code>name</code> or <code>null</code> if not set. */
	public String getProperty(String name) {
		String val = properties.getProperty(name);
		if (val != null) {
			// A value made only of whitespace comes back as an empty string, not null.
			// getMandatoryProperty therefore accepts it.
			val = val.trim();
		}
		return val;
	}
	
	/** Returns non-null discovery service URL */
	public String getDiscoveryServiceUrl() {
		return discoveryUrl;
	}
	
	/** Returns non-null application root URL */
	public String getApplicationRootUrl() {
		return appRootUrl;
	}
	
	/** Returns non-null OAuth consumer properties */
	public OAuthConsumerProperties getOAuthConsumerProperties() {
		return consumer;
	}
	
	private BootstrapConfig(IAppStaticContext context, String filename, BootstrapConfigPropertyNames propertyNames) throws FileNotFoundException, IOException {
		if (context == null) {
			throw new IllegalArgumentException("context must not be null");
		}
		if (filename == null || filename.length() == 0) {
			throw new IllegalArgumentException("filename must not be null or empty");
		}

		this.appContext = context;
		this.propertiesFilename = filename;

		// A null result is fatal here; there is no fallback to an empty property set.
		properties = ConfigUtil.getAppConfigProps(context, filename);
		if (properties == null) {
			throw new IllegalStateException(Messages.getServerString("BootstrapConfig.ErrorAppProperties"));
		}
		
		// A null propertyNames selects the default property names rather than failing.
		if (propertyNames != null) {
			pNames = propertyNames;
		} else {
			// fall back to a default property name container
			pNames = new BootstrapConfigPropertyNames();
		}		
		
		// All four mandatory properties are read during construction, so a missing one makes
		// construction throw and leaves INSTANCE null for a later attempt.
		discoveryUrl = getMandatoryProperty(pNames.getPropNameForDiscoveryUrl());
		appRootUrl = getMandatoryProperty(pNames.getPropNameForApplicationRootUrl());
		consumer = new OAuthConsumerProperties(getMandatoryProperty(pNames.getPropNameConsumerKey()), getMandatoryProperty(pNames.getPropNameConsumerSecret()));
	}
	
	/**
	 * Only an absent property fails. A blank value passes as an empty string.
	 */
	private String getMandatoryProperty(String name) {
		String prop = getProperty(name);
		if (prop != null) {
			return prop;
		}
		throw new IllegalStateException(MessageFormat.format(Messages.getServerString("BootstrapConfig.ErrorMandatoryProperty"), name));
	}	
}
