/*
 * String constants: property keys for the connector endpoint URLs and credentials, plus fixed
 * error texts.
 */
package com.ibm.iss.iic.das.adapter.ws.endpoint;

/**
 * Constants used by the adapter are declared here
 */
public class WSAdapterConstants
{
    /** name of the property to store the DAConnector endpoint URL */
    public static final String PROPERTY_DACONNECTOR_ENDPOINT_URL = "daconnector_endpoint_url";

    public static final String PROPERTY_HDACONNECTOR_ENDPOINT_URL = "hdaconnector_endpoint_url";
    
    public static final String PROPERTY_USERNAME = "username";

    public static final String PROPERTY_PASSWORD = "password";

    /**
     * Write credentials have their own keys. ConnectorFactory's five-argument methods use the
     * write pair unless both write values are null or blank, and otherwise use the read pair.
     */
    public static final String PROPERTY_WRITE_USERNAME = "write_username";

    public static final String PROPERTY_WRITE_PASSWORD = "write_password";
    
    /**
     * The read and write texts differ.
     */
    public static final String ERR_NOCONNECTOR_WRITE = "Unable to get Connector instance. Cannot write.";
    
    public static final String ERR_NOCONNECTOR_READ = "Unable to get Connector instance. Returning RETURN_ADAPTER_NOT_READY";
    
    public static final String ERR_NODATA = "No measurement data for the item. Returning RETURN_NOTFOUND";
    
    public static final String ERR_TIMESTAMP = "Error parsing the timestamp. Check the Timezone or Timeformat setting for this adapter";
}
