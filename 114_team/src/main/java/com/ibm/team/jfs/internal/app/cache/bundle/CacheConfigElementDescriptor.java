package com.ibm.team.jfs.internal.app.cache.bundle;

import com.ibm.team.jfs.app.util.registry.AbstractElementDescriptor;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Subclass of the AbstractElementDescriptor object which implements the
 * ICacheConfigElementDescriptor interface
 * 
 */
class CacheConfigElementDescriptor extends AbstractElementDescriptor implements ICacheConfigElementDescriptor {
	
	/** Format string used to create an <code>IllegalArgumentException</code>. */
	private static final String ILLEGAL_METHOD_ERROR = "The ICacheConfigElementDescriptor objects's <%s> method can not be called unless the <%s> method returns true."; //$NON-NLS-1$
	
	/**
	 * Constructor
	 */
	CacheConfigElementDescriptor(IConfigurationElement configurationElement) {
		// "cacheConfig" is the element name passed to the superclass and used in its checks and
		// messages.
		super(configurationElement, "cacheConfig"); //$NON-NLS-1$
	}

	/**
	 * Returns a flag which indicates whether or not the scrubbing is enabled.
	 */
	@Override
	public boolean isScrubbingEnabled() {
		// Ensure that the scrubbing enabled attribute is defined.
		if (!isScrubbingEnabledAttributeDefined()) {
			// Each getter requires its matching is...Defined method to return true. An undefined
			// attribute throws IllegalArgumentException rather than yielding a default.
			String message = String.format(ILLEGAL_METHOD_ERROR,
					"isScrubbingEnabled", "isScrubbingEnabledAttributeDefined"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalArgumentException(message);
		}

		// Get the scrubbing enabled flag value.
		String sValue = getAttribute("scrubberEnabled"); //$NON-NLS-1$
		// parseBoolean yields true only for "true" in any case. checkElement rejects every value
		// other than true or false, so no other text reaches this line silently.
		return Boolean.parseBoolean(sValue);
	}
	
	/**
	 * Returns a flag which indicates whether or not the scrubbing state is
	 * defined.
	 */
	@Override
	public boolean isScrubbingEnabledAttributeDefined() {
		String sValue = getAttribute("scrubberEnabled"); //$NON-NLS-1$
		return checkAttributeIsSet(sValue, "scrubberEnabled", false); //$NON-NLS-1$
	}
	
	/**
	 * Returns the maximum size for the backing cache.
	 */
	@Override
	public int getMaxSize() {
		if (!isMaxSizeAttributeDefined()) {
			String message = String.format(ILLEGAL_METHOD_ERROR,
					"getMaxItems", "isMaxItemsAttributeDefined"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalArgumentException(message);
		}

		// Get the max size value.
		String sValue = getAttribute("maxSize"); //$NON-NLS-1$
		// The value must fit an int, so "3000000000" is rejected. checkElement applies the same
		// parse, so a checked element does not fail here.
		return Integer.parseInt(sValue);
	}

	/**
	 * Returns a flag which indicates whether or not the max size attribute is
	 * defined.
	 */
	@Override
	public boolean isMaxSizeAttributeDefined() {
		String sValue = getAttribute("maxSize"); //$NON-NLS-1$
		return checkAttributeIsSet(sValue, "maxSize", false); //$NON-NLS-1$
	}

	/**
	 * Returns the default expiration value.
	 */
	@Override
	public long getDefaultExpirationInMs() {
		if (!isDefaultExpirationAttributeDefined()) {
			String message = String.format(ILLEGAL_METHOD_ERROR,
					"getDefaultExpirationInMs", "isDefaultExpirationAttributeDefined"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalArgumentException(message);
		}

		// Get the default expiration value.
		String sValue = getAttribute("defaultExpirationInMs"); //$NON-NLS-1$
		// Parsed as a long with no range check, so zero and negative values are returned as
		// written.
		return Long.parseLong(sValue);
	}

	/**
	 * Returns the scrubbing delay value.
	 */
	@Override
	public long getScrubbingDelayInMs() {
		if (!isScrubbingDelayAttributeDefined()) {
			String message = String.format(ILLEGAL_METHOD_ERROR,
					"getScrubbingDelayInMs", "isScrubbingDelayAttributeDefined"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalArgumentException(message);
		}

		// Get the scrubbing delay value.
		String sValue = getAttribute("scrubberDelayInMs"); //$NON-NLS-1$
		return Long.parseLong(sValue);
	}

	/**
	 * Returns a flag which indicates whether or not the default expiration is
	 * defined.
	 */
	@Override
	public boolean isDefaultExpirationAttributeDefined() {
		String sValue = getAttribute("defaultExpirationInMs"); //$NON-NLS-1$
		return checkAttributeIsSet(sValue, "defaultExpirationInMs", false); //$NON-NLS-1$
	}

	/**
	 * Returns a flag which indicates whether or not the scrubbing delay is
	 * defined.
	 */
	@Override
	public boolean isScrubbingDelayAttributeDefined() {
		String sValue = getAttribute("scrubberDelayInMs"); //$NON-NLS-1$
		return checkAttributeIsSet(sValue, "scrubberDelayInMs", false); //$NON-NLS-1$
	}

	/**
	 * Validates this element to ensure that it is well formed.
	 * 
	 * @throws IllegalArgumentException
	 *             if this is not a well formed element
	 */
	@Override
	protected void checkElement() {
		// The superclass checks run first; the attribute-specific checks follow.
		super.checkElement();

		// Setup.
		String bundleSymbolicName = getBundleSymbolicName();
		String elementName = getElementName();

		// Process the scrubbing enabled attribute.
		if (isScrubbingEnabledAttributeDefined()) {
			String sValue = getAttribute("scrubberEnabled"); //$NON-NLS-1$
			// Only "true" or "false" in any case are accepted. Without this check, "yes" or "1"
			// would be read by parseBoolean as false without any error.
			if (!(sValue.equalsIgnoreCase(Boolean.TRUE.toString()) || sValue
					.equalsIgnoreCase(Boolean.FALSE.toString()))) {
				String message = String
						.format(
								"The %s bundle's plugin.xml file contains a <%s> element that has an illegal '%s' attribute value '%s'.", //$NON-NLS-1$
								bundleSymbolicName, elementName,
								"scrubberEnabled", //$NON-NLS-1$
								sValue);
				throw new IllegalArgumentException(message);
			}
		}

		// Process the scrubbing delay attribute.
		if (isScrubbingDelayAttributeDefined()) {
			String sValue = getAttribute("scrubberDelayInMs"); //$NON-NLS-1$
			try {
				// The result is discarded. The call exists only to throw on text that is not a
				// long, such as "10s". Negative values like "-5" still pass.
				Long.valueOf(sValue);
			} catch (NumberFormatException e) {
				String message = String
						.format(
								"The %s bundle's plugin.xml file contains a <%s> element that has an illegal '%s' attribute value '%s'.", //$NON-NLS-1$
								bundleSymbolicName, elementName,
								"scrubberDelayInMs", //$NON-NLS-1$
								sValue);
				throw new IllegalArgumentException(message);
			}
		}

		// Process the default expiration attribute.
		if (isDefaultExpirationAttributeDefined()) {
			String sValue = getAttribute("defaultExpirationInMs"); //$NON-NLS-1$
			try {
				// Same parse-only check as the delay. Sign and size within the long range are not
				// restricted.
				Long.valueOf(sValue);
			} catch (NumberFormatException e) {
				String message = String
						.format(
								"The %s bundle's plugin.xml file contains a <%s> element that has an illegal '%s' attribute value '%s'.", //$NON-NLS-1$
								bundleSymbolicName, elementName,
								"defaultExpirationInMs", //$NON-NLS-1$
								sValue);
				throw new IllegalArgumentException(message);
			}
		}

		// Process the max size attribute.
		if (isMaxSizeAttributeDefined()) {
			String sValue = getAttribute("maxSize"); //$NON-NLS-1$
			try {
				// Integer.valueOf matches the later parseInt in getMaxSize, so values above the
				// int range fail here at load time.
				Integer.valueOf(sValue);
			} catch (NumberFormatException e) {
				String message = String
						.format(
								"The %s bundle's plugin.xml file contains a <%s> element that has an illegal '%s' attribute value '%s'.", //$NON-NLS-1$
								bundleSymbolicName, elementName,
								"maxSize", sValue); //$NON-NLS-1$
				throw new IllegalArgumentException(message);
			}
		}

		// Check if the element has children.
		checkHasNoChildren();
	}

}
