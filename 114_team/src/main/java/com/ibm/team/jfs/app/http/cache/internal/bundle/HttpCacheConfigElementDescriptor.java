/*
 * Reads the four optional settings of a plugin.xml httpCacheConfig element (enabled, maxSize,
 * defaultExpirationInMs, maxContentLengthInBytes) through the base descriptor's attribute lookup
 * and validates them. Each getter works only when its matching ...AttributeDefined method returns
 * true; otherwise it throws IllegalArgumentException rather than returning a default. Callers must
 * therefore test the Defined method first. checkElement applies the same parse each getter uses,
 * so a value it accepts will not fail later when the getter parses it.
 */
package com.ibm.team.jfs.app.http.cache.internal.bundle;

import com.ibm.team.jfs.app.util.registry.AbstractElementDescriptor;

import org.eclipse.core.runtime.IConfigurationElement;

class HttpCacheConfigElementDescriptor extends AbstractElementDescriptor implements IHttpCacheConfigElementDescriptor
    {
        /**
         * The first placeholder receives the name of the method that was called and the second the
         * name of the guard method that should have returned true.
         */
        private static final String ILLEGAL_METHOD_ERROR =  "The IHttpCacheConfigElementDescriptor objects's <%s> method can not be " +
                                                            "called unless the <%s> method returns true.";

        /**
         * Constructor.
         *
         * @param configurationElement this configuration element
         *                             represents this descriptor's element.
         */
        HttpCacheConfigElementDescriptor (final IConfigurationElement configurationElement)
            {
            super (configurationElement,
                   "httpCacheConfig");
            }

        @Override
        public boolean isEnabled()
            {
            // No default is supplied when the attribute is absent, so callers must check
            // isEnabledAttributeDefined before calling this.
            if (!isEnabledAttributeDefined())
                {
                final String message = String.format (ILLEGAL_METHOD_ERROR, "isCachingEnabled", "isCachingEnabledAttributeDefinted");
                throw new IllegalArgumentException (message);
                }
            final String sValue = getAttribute ("enabled");
            // parseBoolean ignores case: "TRUE" gives true, and any other text such as "yes" gives
            // false. checkElement rejects anything other than true or false, so silent false
            // results come only from unvalidated elements.
            return Boolean.parseBoolean (sValue);
            }

        @Override
        public boolean isEnabledAttributeDefined()
            {
            // Each Defined method checks the same attribute name that its getter reads. Renaming
            // an attribute means changing both strings, or the guard and the getter will disagree.
            return checkAttributeIsSet (getAttribute ("enabled"), "enabled", false);
            }

        @Override
        public int getSize()
            {
            if (!isMaxSizeAttributeDefined())
                {
                final String message = String.format (ILLEGAL_METHOD_ERROR, "getMaxItems", "isMaxItemsAttributeDefinted");
                throw new IllegalArgumentException (message);
                }
            final String sValue = getAttribute ("maxSize");
            // parseInt throws NumberFormatException for text outside the int range, e.g.
            // "2147483648", or for non-digits such as "10MB".
            return Integer.parseInt (sValue);
            }

        @Override
        public boolean isMaxSizeAttributeDefined()
            {
            return checkAttributeIsSet (getAttribute ("maxSize"), "maxSize", false);
            }

        @Override
        public long getDefaultExpirationInMs()
            {
            if (!isDefaultExpirationAttributeDefined())
                {
                final String message = String.format (ILLEGAL_METHOD_ERROR, "getDefaultExpirationInMs", "isDefaultExpirationAttributeDefined");
                throw new IllegalArgumentException (message);
                }
            final String sValue = getAttribute ("defaultExpirationInMs");
            // The value must be a plain whole number of milliseconds: "30000" gives 30000, while
            // "30s" or "1.5" throws NumberFormatException.
            return Long.parseLong (sValue);
            }

        @Override
        public long getMaxContentLengthInBytes()
            {
            if (!isMaxContentLengthAttributeDefined())
                {
                final String message = String.format (ILLEGAL_METHOD_ERROR, "getMaxContentLengthInBytes", "isMaxContentLengthAttributeDefined");
                throw new IllegalArgumentException (message);
                }
            final String sValue = getAttribute ("maxContentLengthInBytes");
            return Long.parseLong (sValue);
            }

        @Override
        public boolean isDefaultExpirationAttributeDefined()
            {
            return checkAttributeIsSet (getAttribute ("defaultExpirationInMs"), "defaultExpirationInMs", false);
            }

        @Override
        public boolean isMaxContentLengthAttributeDefined()
            {
            return checkAttributeIsSet (getAttribute ("maxContentLengthInBytes"), "maxContentLengthInBytes", false);
            }

        @Override
        protected void checkElement()
            {
            // The base class checks run before the attribute values are examined here.
            super.checkElement();

            //  Check that each defined attribute has a legal value.
            final String bundleSymbolicName = getBundleSymbolicName();
            final String elementName = getElementName();

            if (isEnabledAttributeDefined())
                {
                final String sValue = getAttribute ("enabled");
                // Case-insensitive comparison, so "True" passes and isEnabled later returns true;
                // "1" or "yes" is rejected here with the bundle and element named in the message.
                if (!sValue.equalsIgnoreCase(Boolean.TRUE.toString()) &&
                    !sValue.equalsIgnoreCase(Boolean.FALSE.toString()) )
                    {
                    final String message = String.format ("The %s bundle's plugin.xml file contains a <%s> element that has an illegal '%s' attribute value '%s'.",
                                                          bundleSymbolicName,
                                                          elementName,
                                                          "enabled",
                                                          sValue);
                    throw new IllegalArgumentException (message);
                    }
                }

            if (isMaxContentLengthAttributeDefined())
                {
                final String sValue = getAttribute ("maxContentLengthInBytes");
                try
                    {
                    // The parsed result is discarded because only a parse failure matters here. No
                    // range is checked, so "-1" or "0" is accepted.
                    Long.valueOf (sValue);
                    }
                catch (final NumberFormatException nfe)
                    {
                    final String message = String.format ("The %s bundle's plugin.xml file contains a <%s> element that has an illegal '%s' attribute value '%s'.",
                                                          bundleSymbolicName,
                                                          elementName,
                                                          "maxContentLengthInBytes",
                                                          sValue);
                    throw new IllegalArgumentException (message);
                    }
                }

            if (isDefaultExpirationAttributeDefined())
                {
                final String sValue = getAttribute ("defaultExpirationInMs");
                try
                    {
                    // Same check as for the content length: any value that parses as a long
                    // passes, including negative values.
                    Long.valueOf (sValue);
                    }
                catch (final NumberFormatException nfe)
                    {
                    final String message = String.format ("The %s bundle's plugin.xml file contains a <%s> element that has an illegal '%s' attribute value '%s'.",
                                                          bundleSymbolicName,
                                                          elementName,
                                                          "defaultExpirationInMs",
                                                          sValue);
                    throw new IllegalArgumentException (message);
                    }
                }

            if (isMaxSizeAttributeDefined())
                {
                final String sValue = getAttribute ("maxSize");
                try
                    {
                    // This uses Integer rather than Long so that it matches the parseInt call in
                    // getSize. For example, "3000000000" is rejected here instead of failing later
                    // in the getter.
                    Integer.valueOf (sValue);
                    }
                catch (final NumberFormatException nfe)
                    {
                    final String message = String.format ("The %s bundle's plugin.xml file contains a <%s> element that has an illegal '%s' attribute value '%s'.",
                                                          bundleSymbolicName,
                                                          elementName,
                                                          "maxSize",
                                                          sValue);
                    throw new IllegalArgumentException (message);
                    }
                }


            //  This element doesn't have any children.
            checkHasNoChildren();
            }

    }
