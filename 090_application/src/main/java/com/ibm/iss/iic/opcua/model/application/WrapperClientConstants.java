/*
 * Defines the string constants shared by the wrapper client code: property names for key files and
 * the key password, endpoint and security settings, names for data type, value rank and array
 * dimension attributes, and default prefixes with the property names that can hold a prefix. All
 * members are public static final strings, so callers read them without creating an instance.
 */
package com.ibm.iss.iic.opcua.model.application;

/**
 * Constants for the UA Wrapper Client.
 */

public class WrapperClientConstants {

    public static final String COPYRIGHT = "\n\n" //$NON-NLS-1$
            + "Licensed Materials - Property of Examplesoft\n\n" //$NON-NLS-1$
            + "Examplesoft Integrated Information Core PID 5724-Y59IB\n\n" //$NON-NLS-1$
            + "(C) Copyright Examplesoft Ltd. 2011, All Rights Reserved\n\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
            + "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
            + "Examplesoft Ltd.\n\n"; //$NON-NLS-1$

    /**
     * Names under which the public key file path, the private key file path and the private key
     * password are looked up.
     */
    public static final String FILEPATH_PUBLICKEY 	 			= "filepath_publickey"; //$NON-NLS-1$ 
    public static final String FILEPATH_PRIVATEKEY 				= "filepath_privatekey"; //$NON-NLS-1$ 
    public static final String PRIVATEKEY_PASSWORD				= "privatekey_password"; //$NON-NLS-1$
    
    /*
     * UA Optimization properties
     */
    public static final String ENDPOINT_URL                 	= "endpoint_url"; //$NON-NLS-1$
    /**
     * The string values are shorter lowercase names than the constants, so "username" and
     * "password" are the keys actually matched, not the constant names.
     */
    public static final String ENDPOINT_USERNAME            	= "username"; //$NON-NLS-1$
    public static final String ENDPOINT_PASSW0RD            	= "password"; //$NON-NLS-1$
    public static final String MESSAGE_SECURITY_MODE        	= "message_security_mode"; //$NON-NLS-1$
    public static final String SECURITY_POLICY               	= "security_policy"; //$NON-NLS-1$
    public static final String USERIDENTITYTOKEN_TYPE        	= "useridentitytoken_type"; //$NON-NLS-1$
    public static final String NAMESPACE                               = "namespace"; //$NON-NLS-1$

    /**
     * Each value here is spelled exactly like its constant name, for example AttributeId_DataType.
     */
    public static final String AttributeId_DataType 		= "AttributeId_DataType";//$NON-NLS-1$
    
    public static final String AttributeId_ValueRank 		= "AttributeId_ValueRank"; //$NON-NLS-1$	
    public static final String AttributeId_ArrayDimensions 	= "AttributeId_ArrayDimensions"; //$NON-NLS-1$	

    /**
     * Default prefix strings, paired with the da_prefix and hda_prefix property names declared
     * below.
     */
    public static final String DEFAULT_DA_PREFIX = "0:"; //$NON-NLS-1$
    public static final String DEFAULT_HDA_PREFIX = "2:"; //$NON-NLS-1$
     //property names to hold prefix
     public final static String PROPERTY_DA_PREFIX = "da_prefix"; //$NON-NLS-1$
     public final static String PROPERTY_HDA_PREFIX = "hda_prefix"; //$NON-NLS-1$
}
