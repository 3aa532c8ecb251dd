package com.ibm.config;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Node;

/**
 * Base of the XML configuration readers: reads the attributes of configuration elements with a
 * default for those that are absent, and reports the nodes a reader does not know.
 */
public class BaseConfig {

    private static final Logger logger = Logger.getLogger(BaseConfig.class.getName());

    /**
     * The value of the attribute of the element, or defaultValue when the node has no such
     * attribute.
     */
    protected String getNamedAttribute(Node node, String name, String defaultValue) {
        if (node == null || node.getAttributes() == null) {
            return defaultValue;
        }
        Node attribute = node.getAttributes().getNamedItem(name);
        if (attribute == null || attribute.getNodeValue() == null) {
            return defaultValue;
        }
        return attribute.getNodeValue();
    }

    /**
     * The attribute read as a boolean ("true" in any case is true), or defaultValue when absent.
     */
    protected boolean getNamedBooleanAttribute(Node node, String name, boolean defaultValue) {
        String value = getNamedAttribute(node, name, null);
        if (value == null) {
            return defaultValue;
        }
        return Boolean.parseBoolean(value.trim());
    }

    /**
     * The attribute read as an integer, or defaultValue when absent or not a number.
     */
    protected int getNamedIntegerAttribute(Node node, String name, int defaultValue) {
        String value = getNamedAttribute(node, name, null);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            logger.log(Level.WARNING, "Attribute " + name + " of " + node.getNodeName() + " is not a number: " + value);
            return defaultValue;
        }
    }

    /**
     * A node the reader skips: white space and comments silently, an unknown element with a
     * warning.
     */
    protected void ignoreNode(Node node) {
        if (node != null && node.getNodeType() == Node.ELEMENT_NODE) {
            logger.log(Level.WARNING, "Unknown configuration element ignored: " + node.getNodeName());
        }
    }
}
